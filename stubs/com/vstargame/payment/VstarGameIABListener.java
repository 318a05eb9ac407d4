package com.vstargame.payment;

import com.vstargame.define.GPOrder;

/** Stand-in for the publisher SDK's billing listener. */
public interface VstarGameIABListener {

    void setupHelperFailed();

    void paymentStart(String purchaseData);

    void paymentFailed(String purchaseData);

    void paymentSuccess(GPOrder gpOrder);

    void onPayType(int type);

    void otherPaymentFinish();
}
