package com.vstargame.sdks.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.vstargame.account.po.MobUser;
import com.vstargame.define.PaymentParam;
import com.vstargame.payment.VstarGameIABListener;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the publisher's sign-in and billing SDK: sign-in makes a guest; with no Google Play
 * here, billing setup fails and every payment answers unpaid.
 */
public class VstarGameSDK {

    private static final String TAG = "VstarGameSDK";
    private static VstarGameSDK instance;

    private VstarGameSDKListener listener;
    private VstarGameIABListener iabListener;
    private MobUser user;

    public static VstarGameSDK initSDK(Activity activity, boolean a, boolean b, boolean c) {
        return instance = new VstarGameSDK();
    }

    public static VstarGameSDK getInstance() {
        return instance;
    }

    public void setVstarGameSDKListener(VstarGameSDKListener listener) {
        this.listener = listener;
    }

    public void initPayment(List<String> skus, String rsa, boolean flag, VstarGameIABListener iabListener) {
        Log.i(TAG, "initPayment " + skus);
        this.iabListener = iabListener;
        iabListener.setupHelperFailed();
    }

    public void popLoginView() {
        if (user != null) {
            listener.didLogout();
        }
        user = new MobUser("guest-" + UUID.randomUUID(), UUID.randomUUID().toString());
        listener.didLoginSuccess(user);
    }

    public void paymentDefault(PaymentParam param) {
        Log.i(TAG, "paymentDefault " + param.text);
        String purchaseData = "{\"productId\":\"" + param.productId + "\",\"orderId\":\"" + param.orderNo + "\"}";
        iabListener.paymentStart(purchaseData);
        iabListener.paymentFailed(purchaseData);
    }

    public void roleReport(String type, String serverId, String serverName, String roleId, String roleName, int level) {
        Log.i(TAG, String.join(" ", "roleReport", type, serverId, serverName, roleId, roleName, "" + level));
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public boolean handlerResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
