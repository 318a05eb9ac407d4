/*
 * Turns the game's JSON order string into price and order number without ever failing.
 */
package com.bellabex.sdklib;

import org.json.JSONException;
import org.json.JSONObject;

/** An order as the game sends it: price in hundredths and the order number. */
public class PayInfo {

    private Double price = 0d;
    private String orderNo;

    /**
     * Fills a new object and leaves this one unchanged; malformed JSON is only logged, giving
     * price 0.0 and a null order number.
     */
    public PayInfo parseOrderInfo(String orderInfo) {
        PayInfo info = new PayInfo();
        try {
            JSONObject json = new JSONObject(orderInfo);
            info.price = json.optDouble("price", 0);
            info.orderNo = json.optString("order_no", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public Double getPrice() {
        return price;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
