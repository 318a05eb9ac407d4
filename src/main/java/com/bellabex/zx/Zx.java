/*
 * Runs the Cocos2d-x game activity and wires its lifecycle into the SDK layer. The static block
 * loads the native library before any instance is created. onCreate sets up crash reporting and
 * social sharing, keeps the screen on, forces landscape, then registers ZxSdk as the
 * implementation class with Sdk and starts it. Resume, pause and destroy are forwarded to ZxSdk's
 * static hooks, and activity results go to the social controller first and then to the game SDK.
 */
package com.bellabex.zx;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.appsflyer.AppsFlyerLib;
import com.bellabex.sdk.Sdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.social.CCUMSocialController;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Zx extends Cocos2dxActivity {

    static {
        System.loadLibrary("zxmod");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 集成SDK
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
        // 设置友盟
        CCUMSocialController.initSocialSDK(this, "com.umeng.social.share");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Sdk.getInstance is only used after initContext, which receives the ZxSdk class and a new
        // empty layout.
        Sdk.initContext(this, ZxSdk.class, new LinearLayout(this));
        Sdk.getInstance().onCreate();

        AppsFlyerLib.sendTracking(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ZxSdk.destroy does nothing if SDKInit never stored the game SDK.
        Sdk.getInstance().onDestroy();
        ZxSdk.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZxSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZxSdk.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        CCUMSocialController.onActivityResult(requestCode, resultCode, data);
        // The superclass only sees the result when the game SDK reports that it did not handle it.
        if (!ZxSdk.vstarGameSDK.handlerResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
