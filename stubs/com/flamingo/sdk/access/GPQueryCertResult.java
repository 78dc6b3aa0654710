// Stand-in for the game platform's SDK (com.flamingo.sdk.access): a plain replacement, not the SDK.
package com.flamingo.sdk.access;

public class GPQueryCertResult {
    public int mErrCode;

    public GPQueryCertResult(int code) {
        mErrCode = code;
    }
}
