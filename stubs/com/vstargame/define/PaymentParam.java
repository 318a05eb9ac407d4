package com.vstargame.define;

/** Stand-in for the publisher SDK's payment request. */
public class PaymentParam {

    public final String productId, orderNo, text;

    public PaymentParam(String serverId, String serverName, String userid, String roleId, String roleName,
                        String productId, String productName, float price, String currency, String orderNo) {
        this.productId = productId;
        this.orderNo = orderNo;
        text = String.join(" ", serverId, serverName, userid, roleId, roleName, productId, productName,
                String.valueOf(price), currency, orderNo);
    }
}
