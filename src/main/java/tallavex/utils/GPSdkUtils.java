/*
 * Wraps the SDK in static methods and static state, so other classes can log in, log out, pay,
 * upload role data, exit and query certification without holding an SDK instance. Init stores the
 * activity, handler and credentials, builds one observer per SDK result type, then asks the
 * factory for the API object. When that object arrives it is configured, and tryInit checks
 * permissions before calling initSdk. Success results for init, login and exit become Message
 * objects with fixed what codes, posted to the stored handler; other results are only logged. The
 * public action methods dereference iGPApi directly, so they depend on the factory callback having
 * run.
 */
package tallavex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import org.json.JSONObject;

/**
 * 安卓端这边直接通过sdk发送操作的权限
 */
public class GPSdkUtils {
    /**
     * Set only when the SDK reports init success; while it is false, each Init call rebuilds the
     * observers and requests the API again.
     */
    private static boolean isInited = false;
    private static final String TAG = "SdkUtils";
    /**
     * Stored by Init and read later by the observers and by Login, SwitchAccount and Pay.
     */
    private static Activity activity = null;
    private static String appId = null;
    private static String appKey = null;

    /**
     * Receiver for the what-coded messages; when it is null, sendMessage drops them.
     */
    private static Handler handler = null;
	private static IGPApi iGPApi = null;
    private static IGPSDKInitObsv iGPSdkInitObsv = null;
    private static IGPUserObsv iGPUserObsv = null;
    private static IGPUploadPlayerInfoObsv iGPUploadPlayerInfoObsv = null;
    private static IGPExitObsv iGPExitObsv = null;
    private static IGPPayObsv iGPPayObsv = null;
    private static IGPQueryCertInfoObsv iGPQueryCertInfoObsv = null;

    /**
     * Selects the what code for the next login success: false gives 3 and true gives 8. Init
     * resets it, and the first successful login sets it.
     */
    private static boolean isSwitch = false;

    // 初始化sdk,注册一些登录，注册
	public static void Init(final Activity activity, final Handler handler, final String appId, final String appKey) {
        GPSdkUtils.handler = handler;
        GPSdkUtils.activity = activity;
        GPSdkUtils.appId = appId;
        GPSdkUtils.appKey = appKey;
        // Resetting here makes the first login after each Init report as a plain login rather than
        // an account switch.
        isSwitch = false;

        //接口初始化
        sdkInterfaceInit(activity, appId, appKey);
	}

    /**
     * Builds every observer before requesting the API, so the factory callback and initSdk can
     * hand them over. Once isInited is true, a repeat Init only refreshes the stored fields.
     */
    private static void sdkInterfaceInit(final Activity activity, final String appId, final String appKey)
    {
        if(!isInited)
        {
            //用户登录
              iGPUserObsv = new IGPUserObsv() {
                @Override
                public void onFinish(GPUserResult result) {
                    // Code 0 is success and 1 is failure; any other code does nothing.
                    switch (result.mErrCode) {
                        case 0: // 登录成功
                            LogUtils.d(TAG, "登录回调:登录成功");
                            LogUtils.d(TAG, "可通过getLoginUin获取用户唯一uid");
                            LogUtils.d(TAG, "可通过getLoginToken获取用户的令牌");
                            try {
                                Message msg = new Message();
                                LogUtils.d(TAG, "本次登录是否为切换账号登录？" + isSwitch);
                                // Example: the first success after Init sends what 3. After
                                // isSwitch is set below, every later success sends what 8,
                                // including a login shown again after an SDK-side logout.
                                if (isSwitch) {
                                    msg.what = 8;//js中为切换账号登录成功
								}else {
									msg.what = 3;//js中为登录成功
								}
                               JSONObject obj = new JSONObject();
                                // uid and token are read from the API when the callback fires and
                                // sent as a JSON string in msg.obj; if building the JSON fails,
                                // the error is printed and nothing is sent.
                                obj.put("uid" , iGPApi.getLoginUin());
                                obj.put("token",iGPApi.getLoginToken());
                                msg.obj = obj.toString();

                                sendMessage(msg);

                                isSwitch = true;//首次登陆之后，将切换账号登录之后的登录置为true，避免登录接口内的判断出现问题
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            LogUtils.d(TAG, "登录回调:登录失败");
                            break;
                    }
                }
            };

            //sdk初始化
            iGPSdkInitObsv = new IGPSDKInitObsv() {
                @Override
                public void onInitFinish(GPSDKInitResult initResult) {
                    LogUtils.d(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
                    // Only code 0 marks the SDK as initialised and sends what 1. Codes 1 to 3 are
                    // logged and isInited stays false, so a later Init starts over.
                    switch (initResult.mInitErrCode) {
                        case 0: {
                            LogUtils.d(TAG, "初始化回调:初始化成功");
                            isInited = true;
                            Message msg = new Message();
                            msg.what = 1;//js中为sdk初始化成功
                            sendMessage(msg);
                            break;
                        }
                        case 1:
                            LogUtils.d(TAG, "初始化回调:初始化网络错误");

                            break;

                        case 2:
                            LogUtils.d(TAG, "初始化回调:初始化配置错误");
                            break;

                        case 3:
                            LogUtils.d(TAG, "初始化回调:游戏需要更新");
                            break;
                    }
                }
            };

            //数据导流
            iGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
                @Override
                public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
                    // The upload outcome is logged on the UI thread through the stored activity.
                    GPSdkUtils.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gpUploadPlayerInfoResult.mResultCode == 0) {
                                LogUtils.d(TAG, "上报数据回调:成功");
                            } else {
                                LogUtils.d(TAG, "上报数据回调:失败");
                            }
                        }
                    });
                }
            };

            //用户退出
            iGPExitObsv = new IGPExitObsv() {

                @Override
                public void onExitFinish(GPExitResult exitResult) {
                    // Result 1 asks the app to run its exit logic and sends what 14 to the
                    // handler; 6 and 7 are only logged.
                    switch (exitResult.mResultCode) {
                        case 1:
                            LogUtils.d(TAG, "退出回调:调用退出游戏，请执行退出逻辑");
                            Message msg = new Message();
                            msg.what = 14;//JS中为退出
                            sendMessage(msg);
                            break;
                        case 6:
                            LogUtils.d(TAG, "退出回调:调用退出弹框失败");
                            break;
                        case 7:
                            LogUtils.d(TAG, "退出回调:调用关闭退出弹框");
                            break;
                    }
                }
            };

            //支付回调
            iGPPayObsv = new IGPPayObsv() {
                // 订单的支付状态可能有多种，具体参考errCode字段
                @Override
                public void onPayFinish(GPPayResult payResult) {
                    // A null result is ignored; otherwise handlePayResult only logs the code, and
                    // no message reaches the handler.
                    if(payResult!=null) {
                        handlePayResult(payResult);
                    }
                }
            };

            //查询是否实名认证
           iGPQueryCertInfoObsv = new IGPQueryCertInfoObsv()
            {
                @Override
                public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult, GPQueryCertInfo gpQueryCertInfo) {
                    // gpQueryCertInfo is read only when mErrCode is 0.
                    if (gpQueryCertResult.mErrCode == 0 ) {
                        LogUtils.d(TAG, "玩家是否已实名：" + gpQueryCertInfo.mHasCertified);
                        LogUtils.d(TAG, "玩家的年龄：" + gpQueryCertInfo.mAge);
                    }else
                    {
                        LogUtils.d(TAG, "查询实名信息失败，可能是未登录或发行关系的三方sdk未支持");
                    }
                }
            };

            // The API object arrives asynchronously; everything that uses iGPApi here, including
            // initSdk through tryInit, waits for this callback.
            GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
                @Override
                public void onCallBack(IGPApi igpApi) {
                    iGPApi = igpApi;
                    iGPApi.setLogOpen(false);
                    // The stored activity and the activity parameter are the same object, since
                    // Init sets the field just before this call.
                    iGPApi.onCreate(GPSdkUtils.activity);
                    //设置sdk内部注销事件的处理逻辑
                    iGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                        @Override
                        public void onSdkSwitchAccount() {
                        }

                        @Override
                        public void onSdkLogout() {
                            LogUtils.d(TAG, "sdk登出回调:登录成功");
                            // Shows login again after a logout raised inside the SDK; because
                            // isSwitch is true by then, its success is sent as what 8.
                            iGPApi.login(GPSdkUtils.activity.getApplication(), iGPUserObsv);//用户注销,需要跳转到登录处
                        }

                    });

                    // appId and appKey are the values captured from this call's parameters.
                    tryInit(GPSdkUtils.activity, appId, appKey);
                }

            });
        }
    }

    /**
     * initSdk runs only if both permissions are already granted. Otherwise the permissions are
     * requested with request code 1, and nothing in this class calls initSdk again after the user
     * answers.
     */
    private static void tryInit(Activity activity, String appId, String appKey)
    {
        try {
            //检查权限获取情况，未授权时申请权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                iGPApi.initSdk(activity, appId, appKey, iGPSdkInitObsv);
            }else
            {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }catch (Exception e)
        {
            // An exception from the permission check or from initSdk also falls back to asking for
            // the permissions.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }


    // 触发sdk内退出弹出框
    public static void OnPressExitBtn()
    {
        // Makes the same call as Exit; the outcome arrives in iGPExitObsv.
        iGPApi.exit(iGPExitObsv);
    }


    // 支付结果信息处理
    private static void handlePayResult(final GPPayResult payResult) {
        // Every code is only logged; 0 and 7 are the success outcomes, and any code not listed is
        // logged with the result's toString.
        switch (payResult.mErrCode) {
            case -1:

                LogUtils.d(TAG, "支付回调:无登陆");

                break;
            case -2:

                LogUtils.d(TAG, "支付回调:参数错误");
                break;
            case 1:

                LogUtils.d(TAG, "支付回调:用户被限制");

                break;
            case 5:

                LogUtils.d(TAG, "支付回调:服务器错误");

                break;
            case 6:

                LogUtils.d(TAG, "支付回调:后台正在轮循购买");

                break;  //后台正在轮循购买
            case 4:

                LogUtils.d(TAG, "支付回调:用户取消");

                break;
            case 8:

                LogUtils.d(TAG, "支付回调:后台购买超时");

                break;
            case 2:

                LogUtils.d(TAG, "支付回调:余额不足");

                break;
            case 3:

                LogUtils.d(TAG, "支付回调:该订单已经完成");

                break;// 该订单已经完成
            case 0:
                LogUtils.d(TAG, "支付回调:购买成功");

                break;  //购买成功
            case 7://后台支付成功

                LogUtils.d(TAG, "支付回调:后台购买成功");

                break;// 后台购买成功
            case 9:

                LogUtils.d(TAG, "支付回调:登录态失效");

                break;
            case 1000:

                LogUtils.d(TAG, "支付回调:其他错误");

                break;
            default:

                LogUtils.d(TAG, "支付回调:未知错误 " + payResult.toString());
        }
    }


    // *********************  以下为封装sdk方法后的自定义方法，这些方法等同于单独在活动内写在特定的跳转内的操作  ****************************

    public static void Login()
    {
        // The result goes to iGPUserObsv, which picks what 3 or 8 from isSwitch.
        iGPApi.login(activity.getApplication(), iGPUserObsv);
    }

    // 触发sdk内退出弹出框
    public static void Exit()
    {
        iGPApi.exit(iGPExitObsv);
    }

    // 调用注销方法
    public static void Logout()
    {
        // No observer is passed here, so this class gets no result for this call.
        iGPApi.logout();
    }

    // 切换账号方法
    public static void SwitchAccount()
    {
        // reLogin reports to the same iGPUserObsv as Login, so its success code also depends on
        // isSwitch.
        iGPApi.reLogin(activity.getApplication(), iGPUserObsv);
    }

    // 触发实名认证方法
    public static void QueryCert()
    {
        // Uses GPApiFactory.getGPApi() rather than the stored iGPApi; iGPQueryCertInfoObsv only
        // logs the answer.
        GPApiFactory.getGPApi().queryCertInfo(iGPQueryCertInfoObsv);
    }

    // 角色数据上报触发方法
    public static void Role(int roleType,
                            String roleLv,String roleId, String roleName,
                            String serverId, String serverName,String balance,String vipLv,String guildName) {
        // roleType arrives already mapped by IAndroid.Role. Integer.valueOf(balance) throws for
        // text such as "12.5", and the catch then prints the error and skips the upload.
        try {
            final GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();

            gpsdkPlayerInfo.mType = roleType;
            gpsdkPlayerInfo.mGameLevel = roleLv;
            gpsdkPlayerInfo.mPlayerId = roleId;
            gpsdkPlayerInfo.mPlayerNickName = roleName;
            gpsdkPlayerInfo.mServerId = serverId;
            gpsdkPlayerInfo.mServerName = serverName;

            // 可拓展信息
            gpsdkPlayerInfo.mBalance = Integer.valueOf(balance);
            gpsdkPlayerInfo.mGameVipLevel = vipLv;
            gpsdkPlayerInfo.mPartyName = guildName;

            LogUtils.d(TAG, "上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";" + gpsdkPlayerInfo.mPlayerId + ";" + gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";" + gpsdkPlayerInfo.mServerName);
            // The upload outcome is delivered to iGPUploadPlayerInfoObsv, which only logs it.
            iGPApi.uploadPlayerInfo(gpsdkPlayerInfo, iGPUploadPlayerInfoObsv);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 支付操作
    public static void Pay(String itemName,
                           String itemDes,String price, String count ,
                           String cpOrder,
                           String itemId, String extra,
                           String roleId, String roleName,
                           String serverId, String serverName,
                           String rate)
    {
        try {
            GPSDKGamePayment payParam = new GPSDKGamePayment();
            payParam.mItemName = itemName;
            payParam.mPaymentDes = itemDes;
            // Float.valueOf and Integer.valueOf throw on malformed text, e.g. count "2.0" fails,
            // and the catch then skips buy.
            payParam.mItemPrice = Float.valueOf(price);
            payParam.mItemCount = Integer.valueOf(count);
            // The payment runs against the activity stored by Init.
            payParam.mCurrentActivity = activity;
            //账单号
            payParam.mSerialNumber = cpOrder;

            payParam.mItemId = itemId;
            payParam.mReserved = extra;

            //用户信息
            payParam.mPlayerId = roleId;
            payParam.mPlayerNickName = roleName;
            payParam.mServerId = serverId;
            payParam.mServerName = serverName;

            //游戏货币和人民币的比例
            payParam.mRate = Float.valueOf(rate);

            LogUtils.d(TAG, payParam.mReserved);

            // The outcome goes to iGPPayObsv and from there to handlePayResult.
            iGPApi.buy(payParam, iGPPayObsv);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


 // *********************  工具自带方法  ************************

    // 消息发送
    private static void sendMessage(Message msg){
            // Messages are dropped when Init was given a null handler.
            if(handler != null )
            {
                handler.sendMessage(msg);
            }
    }
}
