package com.vivo.ad;

/** Stand-in for the Vivo channel's ad service: what one ad reports. */
public interface VivoAdListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClose();

    void onAdFailed(String reason);

    void onReward();
}
