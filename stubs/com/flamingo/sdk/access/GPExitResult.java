// Stand-in for the game platform's SDK (com.flamingo.sdk.access): a plain replacement, not the SDK.
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;

    public GPExitResult(int code) {
        mResultCode = code;
    }
}
