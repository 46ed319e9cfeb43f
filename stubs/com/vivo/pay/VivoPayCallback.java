package com.vivo.pay;

/** Stand-in for the Vivo channel's billing service: the answer to one order. */
public interface VivoPayCallback {
    void onPayResult(boolean paid, String message);
}
