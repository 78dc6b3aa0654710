// Stand-in for the game platform's SDK (com.flamingo.sdk.access): a plain replacement, not the SDK.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

/** Signs in made-up accounts, confirms exit, and leaves every purchase unpaid unless a test sets a code. */
public class StandInGPApi implements IGPApi {
    private static final String TAG = "GPSdkStandIn";
    private static int payResultCode = 4;

    private IGPSDKInnerEventObserver innerEventObserver;
    private int accounts = 0;
    private String uin;
    private String token;

    /** For tests only: the code that buy answers while someone is signed in. */
    public static void setPayResultCode(int code) {
        payResultCode = code;
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerEventObserver = observer;
    }

    @Override
    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        obsv.onInitFinish(new GPSDKInitResult(0));
    }

    @Override
    public void login(Context context, IGPUserObsv obsv) {
        uin = String.valueOf(++accounts);
        token = UUID.randomUUID().toString();
        obsv.onFinish(new GPUserResult(0));
    }

    @Override
    public void reLogin(Context context, IGPUserObsv obsv) {
        login(context, obsv);
    }

    @Override
    public String getLoginUin() {
        return uin;
    }

    @Override
    public String getLoginToken() {
        return token;
    }

    @Override
    public void logout() {
        uin = null;
        token = null;
        if (innerEventObserver != null) {
            innerEventObserver.onSdkLogout();
        }
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        obsv.onExitFinish(new GPExitResult(1));
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        Log.d(TAG, "uploadPlayerInfo mType=" + info.mType + " level=" + info.mGameLevel + " player=" + info.mPlayerId
                + " name=" + info.mPlayerNickName + " server=" + info.mServerId + " balance=" + info.mBalance);
        obsv.onUploadFinish(new GPUploadPlayerInfoResult(uin != null ? 0 : 1));
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        obsv.onQueryCertInfoFinish(new GPQueryCertResult(uin != null ? 0 : 1), new GPQueryCertInfo());
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        Log.d(TAG, "buy item=" + payment.mItemName + " price=" + payment.mItemPrice + " count=" + payment.mItemCount
                + " order=" + payment.mSerialNumber + " rate=" + payment.mRate);
        obsv.onPayFinish(new GPPayResult(uin != null ? payResultCode : -1));
    }
}
