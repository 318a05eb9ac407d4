/*
 * Adapts BaseSdk's hooks to VstarGameSDK, and SDKInit has to run first. It stores the activity in
 * a static field and configures AppsFlyer. It then creates the game SDK, registers a login
 * listener that reports the token and user id as JSON, registers the product ids with a payment
 * listener, and reports that init has finished. SDKCommonHandle keeps server and role fields from
 * a SetRoleInfo message. SDKPay sends those fields, the user id from login and the parsed order to
 * the payment call. The static lifecycle hooks forward to the SDK only once it exists.
 */
package com.bellabex.zx;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.evdetia.herosaga.R;
import com.bellabex.contant.SdkContants;
import com.bellabex.sdklib.BaseSdk;
import com.bellabex.sdklib.PayInfo;
import com.vstargame.account.po.MobUser;
import com.vstargame.define.GPOrder;
import com.vstargame.define.PaymentParam;
import com.vstargame.payment.VstarGameIABListener;
import com.vstargame.sdks.game.VstarGameSDK;
import com.vstargame.sdks.game.VstarGameSDKListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZxSdk extends BaseSdk {

    private static final String TAG = "ZxSdk";
    /**
     * Set only in SDKInit. The listeners' toasts and tracking calls and SDKPay's toast all read
     * it.
     */
    private static Activity mActivity;

    public ZxSdk(Activity activity) {
        super(activity, R.string.app_name);
    }

    public ZxSdk(Activity activity, int appNameId) {
        super(activity, appNameId);
    }

    /**
     * Static so Zx can reach lifecycle hooks and handlerResult without an instance. It stays null
     * until SDKInit runs.
     */
    public static VstarGameSDK vstarGameSDK;
    /**
     * userid comes from didLoginSuccess and the server and role fields from SDKCommonHandle.
     * SDKPay passes them as they stand, so they are null if those steps have not happened.
     */
    private String userid; // 统一用户ID
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String rsa = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    private List<String> skus = new ArrayList<String>();
    private int payType;

    @Override
    public void SDKInit() {
        Log.i(TAG, "----SDKInit-------");
        mActivity = GetActivity();

        AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_KEY");
        AppsFlyerLib.setCurrencyCode("USD");

        // 添加监听
        vstarGameSDK = VstarGameSDK.initSDK(mActivity,false,false,false);
        VstarGameSDK.getInstance().setVstarGameSDKListener(new VstarGameSDKListener() {
            @Override
            public void didLoginSuccess(MobUser user) {
                String token = user.getToken();
                userid = user.getUserid();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token",token);
                    jsonObject.put("userid", userid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 0 carries JSON such as {"token":"t","userid":"u"}. If a put fails, the
                // callback still fires with whatever keys were added.
                SDKLoginPanelCallBack(0, jsonObject.toString());
                AppsFlyerLib.sendTrackingWithEvent(mActivity, "registration", "");
            }

            @Override
            public void didLogout() {
                SDKLoginPanelCallBack(SdkContants.LOGOUT_CODE);
                // 切换账号监听,此监听接口返回的只是进行登出操作,不做 登入注册 的操作  didLoginSuccess 监听接口对应登入注册
            }
        });

        skus.add("com.animearena.60");
        skus.add("com.animearena.300");
        skus.add("com.animearena.600");
        skus.add("com.animearena.1200");
        skus.add("com.animearena.3000");
        skus.add("com.animearena.6000");
        skus.add("com.animearena.vip");
        // Registers the seven product ids listed above. Only setup failure, a successful payment
        // and the pay type change anything in the listener.
        VstarGameSDK.getInstance().initPayment(skus, rsa, true, new VstarGameIABListener() {

            @Override
            public void setupHelperFailed() {
                Toast.makeText(mActivity, "Google Play 初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void paymentStart(String purchaseData) {

            }

            @Override
            public void paymentFailed(String purchaseData) {

            }

            @Override
            public void paymentSuccess(GPOrder gpOrder) {
                // price holds the amount from the latest SDKPay in hundredths, so 499 is sent as
                // "4.99" and 600 as "6.0".
                AppsFlyerLib.sendTrackingWithEvent(mActivity, "purchase", price/100.0 + "");
            }

            @Override
            public void onPayType(int type) {
                payType = type;
            }

            @Override
            public void otherPaymentFinish() {

            }
        });

        // Success is reported once the listeners are registered. A later setupHelperFailed only
        // shows a toast and does not undo this.
        SDKInitFinishCallBack(0);
    }

    // SDK登录业务逻辑
    @Override
    public void SDKLogin(String openId) {
        try {
        Log.i(TAG, "----SDKLogin-------" + openId);
            // Uses the stored instance and falls back to getInstance before SDKInit has stored
            // one. A RuntimeException is printed, not passed on.
            if (vstarGameSDK != null) {
                vstarGameSDK.popLoginView();
            } else {
                VstarGameSDK.getInstance().popLoginView();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // 支付业务逻辑
    private int price;
    @Override
    public void SDKPay(String order_info) {
        Log.i(TAG, "----SDKPay-------" + order_info);
        PayInfo order = new PayInfo().parseOrderInfo(order_info);
        // intValue drops any fraction, and the value is kept in a field for paymentSuccess to
        // report. For example, 499 gives an f_price of 4.99f.
        price = order.getPrice().intValue();
        float f_price = (float) (price/100.0);
        String orderNo = order.getOrderNo();
        // The same order string is read again for consume_code. If it is not JSON or the key is
        // missing, the code falls back to com.animearena.60.
        String payCode = getConsumeCode(order_info);
        Toast.makeText(mActivity,  "payCode:" + payCode, Toast.LENGTH_SHORT).show();
        PaymentParam param = new PaymentParam(serverId,serverName,userid,roleId,roleName,payCode,"钻石",f_price,"USD",orderNo);
        VstarGameSDK.getInstance().paymentDefault(param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs. Zx sends results straight to vstarGameSDK.handlerResult instead.
        Log.i(TAG,"requestCode:" + requestCode + " resultCode:" + resultCode);
    }

    /**
     * Called from Zx.onResume. It is a no-op until SDKInit has set vstarGameSDK.
     */
    public static void onResume() {
        if (vstarGameSDK != null) {
            vstarGameSDK.onResume();
        }
    }

    public static void onPause() {
        if (vstarGameSDK != null) {
            vstarGameSDK.onPause();
        }
    }

    public static void destroy() {
        if (vstarGameSDK != null) {
            vstarGameSDK.destroy();
        }
    }
    @Override
    // 用户角色登录逻辑
    public void SDKCommonHandle(String args) {
        Log.i(TAG,"----SDKCommonHandle-------111111111111" + args);
        try {
            JSONObject jsonObject = new JSONObject(args);
            // Only the SetRoleInfo type is acted on. A missing key or a non-string value throws,
            // leaving any fields already assigned changed. role_level is read with getInt, so 10
            // or "10" both give a level of 10.
            if (jsonObject.get("type").equals("SetRoleInfo")) {
                serverId = (String) jsonObject.get("server_id");
                roleId = (String) jsonObject.get("role_id");
                serverName = (String) jsonObject.get("server_name");
                roleName = (String) jsonObject.get("role_name");
                int level = jsonObject.getInt("role_level");
                VstarGameSDK.getInstance().roleReport("profession",serverId,serverName,roleId,roleName,level);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getConsumeCode(String order_info) {
        String payCode = "com.animearena.60";
        try {
            JSONObject extrasJsonObject = new JSONObject(order_info);
            payCode = (String) extrasJsonObject.get("consume_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payCode;
    }
}
