package com.umeng.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for Umeng's share SDK: logs what it is given, shares nothing. */
public class CCUMSocialController {

    public static void initSocialSDK(Activity activity, String descriptor) {
        Log.i("CCUMSocialController", "init " + descriptor);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("CCUMSocialController", "result " + requestCode + " " + resultCode);
    }
}
