// Stand-in for the game platform's SDK (com.flamingo.sdk.access): a plain replacement, not the SDK.
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;

    public GPPayResult(int code) {
        mErrCode = code;
    }

    @Override
    public String toString() {
        return "GPPayResult{mErrCode=" + mErrCode + "}";
    }
}
