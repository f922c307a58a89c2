/*
 * Starts the Mobile Ads SDK when the process starts, then creates the AppOpenManager, which
 * registers itself for activity and process lifecycle events. The completion listener is empty, so
 * nothing waits for initialization to finish.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
         appOpenManager = new AppOpenManager(this);

    }

}
