package com.appsflyer;

import android.content.Context;
import android.util.Log;

/** Stand-in for AppsFlyer's tracking: logs each event, sends nothing. */
public class AppsFlyerLib {

    /**
     * Ignores the key, which real AppsFlyer needs to report.
     */
    public static void setAppsFlyerKey(String key) {
    }

    public static void setCurrencyCode(String currencyCode) {
    }

    public static void sendTracking(Context context) {
        sendTrackingWithEvent(context, "install", "");
    }

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
        Log.i("AppsFlyerLib", "event " + eventName + " " + eventValue);
    }
}
