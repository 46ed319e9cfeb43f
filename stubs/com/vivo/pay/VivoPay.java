package com.vivo.pay;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the Vivo channel's billing service: nothing is charged and every order answers
 * unpaid. Only a test's own call to setPaidForTest makes it answer paid.
 */
public class VivoPay {
    private static String appId;
    private static boolean paidForTest;

    public static void init(Application application, String payAppId) {
        appId = payAppId;
        System.out.println("[vivo-pay stand-in] initialised with " + payAppId);
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void pay(Activity activity, String productId, VivoPayCallback callback) {
        System.out.println("[vivo-pay stand-in] order for " + productId);
        if (appId == null) {
            callback.onPayResult(false, "pay service not initialised");
        } else {
            callback.onPayResult(paidForTest, paidForTest ? "paid" : "unpaid");
        }
    }
}
