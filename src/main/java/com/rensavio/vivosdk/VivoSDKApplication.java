/*
 * Initialises the Vivo ad and pay SDKs with this app's ids when onCreate is called.
 */
package com.rensavio.vivosdk;

import android.app.Application;

import com.ralrenor.mainlibrary.CommonAppInterface;
import com.vivo.ad.VivoAd;
import com.vivo.pay.VivoPay;

/**
 * CommonAppInterface 的 Vivo 实现,由 UnityApplication 通过 CommonSDKMediator 反射创建
 */
public class VivoSDKApplication extends CommonAppInterface {
    /**
     * Kept from the constructor because onCreate takes no argument but both init calls need the
     * Application.
     */
    private Application mApplication;

    public VivoSDKApplication(Application mApplication) {
        super(mApplication);
        this.mApplication = mApplication;
    }

    @Override
    public void onCreate() {
        //Vivo 广告与支付 appid
        VivoAd.init(mApplication, "YOUR_VIVO_MEDIA_ID");
        VivoPay.init(mApplication, "YOUR_VIVO_PAY_APPID");
    }
}
