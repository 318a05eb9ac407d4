/*
 * Subclasses implement init, login, pay and generic handling; the callback methods pass their
 * codes straight to static native methods, so the native library must be loaded before any
 * callback runs.
 */
package com.bellabex.sdklib;

import android.app.Activity;
import android.content.Intent;

/** The SDK layer a game shell extends; its answers reach the native game through libzxmod. */
public abstract class BaseSdk {

    private final Activity mActivity;
    protected final int appNameId;

    public BaseSdk(Activity activity, int appNameId) {
        this.mActivity = activity;
        this.appNameId = appNameId;
    }

    public Activity GetActivity() {
        return mActivity;
    }

    public abstract void SDKInit();

    public abstract void SDKLogin(String openId);

    public abstract void SDKPay(String orderInfo);

    public abstract void SDKCommonHandle(String args);

    /**
     * Does nothing by default; a subclass that starts activities overrides it to see their
     * results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void SDKInitFinishCallBack(int code) {
        nativeInitFinish(code);
    }

    public void SDKLoginPanelCallBack(int code) {
        // Sends an empty message, so the game gets the code with no text.
        SDKLoginPanelCallBack(code, "");
    }

    public void SDKLoginPanelCallBack(int code, String msg) {
        nativeLoginPanel(code, msg);
    }

    // Implemented by the native game in libzxmod.
    private static native void nativeInitFinish(int code);

    private static native void nativeLoginPanel(int code, String msg);
}
