// Stand-in for the game platform's SDK (com.flamingo.sdk.access): a plain replacement, not the SDK.
package com.flamingo.sdk.access;

import android.content.Context;

public class GPApiFactory {
    private static final IGPApi API = new StandInGPApi();

    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        callback.onCallBack(API);
    }

    public static IGPApi getGPApi() {
        return API;
    }
}
