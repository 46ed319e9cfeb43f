/*
 * Sets up the application-level SDK when the process starts: it gives itself to CommonSDKMediator,
 * registers two candidate class names, and calls onCreate on the object the mediator returns.
 */
package com.ralrenor.mainlibrary;

import android.app.Application;

public class UnityApplication extends Application {

    private CommonAppInterface mCommonApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        InitCommonApplication(this);

    }

    private void InitCommonApplication(Application mainApplication) {
        CommonSDKMediator.mainApplication = mainApplication;
        CommonSDKMediator.RegisterApp("com.rensavio.vivosdk.VivoSDKApplication");
        CommonSDKMediator.RegisterApp("com.rensavio.opposdk.OppoSDKApplication");
        mCommonApplication = CommonSDKMediator.GetValidCommonApp();
        mCommonApplication.onCreate();
    }
}
