/*
 * Gives the native game static entry points that forward to one BaseSdk built by reflection.
 * initContext must run first: the constructor instantiates the stored class with the stored
 * activity, and entry points post to that activity's UI thread. onDestroy only drops the
 * singleton, so the next call builds a fresh BaseSdk from the last initContext values.
 */
package com.bellabex.sdk;

import android.app.Activity;
import android.widget.LinearLayout;

import com.bellabex.sdklib.BaseSdk;

/** Joins the native game to the BaseSdk of the running activity. */
public class Sdk {

    private static Activity sActivity;
    private static Class<? extends BaseSdk> sSdkClass;
    private static LinearLayout sLayout;
    private static Sdk sInstance;

    private final BaseSdk mBaseSdk;

    private Sdk() {
        try {
            // Needs a public constructor taking only an Activity; BaseSdk's own takes an extra
            // int, so each subclass must declare one.
            mBaseSdk = sSdkClass.getConstructor(Activity.class).newInstance(sActivity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void initContext(Activity activity, Class<? extends BaseSdk> sdkClass, LinearLayout layout) {
        sActivity = activity;
        sSdkClass = sdkClass;
        sLayout = layout;
    }

    public static Sdk getInstance() {
        if (sInstance == null) {
            sInstance = new Sdk();
        }
        return sInstance;
    }

    public void onCreate() {
        mBaseSdk.SDKInit();
    }

    public void onDestroy() {
        sInstance = null;
    }

    // Called by the native game through JNI.
    public static void SDKLogin(String openId) {
        sActivity.runOnUiThread(() -> getInstance().mBaseSdk.SDKLogin(openId));
    }

    public static void SDKPay(String orderInfo) {
        sActivity.runOnUiThread(() -> getInstance().mBaseSdk.SDKPay(orderInfo));
    }

    public static void SDKCommonHandle(String args) {
        sActivity.runOnUiThread(() -> getInstance().mBaseSdk.SDKCommonHandle(args));
    }
}
