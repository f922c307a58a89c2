/*
 * Shows an app-open ad when the whole process comes back to the foreground, and holds at most one
 * loaded ad, which stays usable for four hours. The constructor registers the instance for
 * per-activity callbacks, which track the activity to show on, and as a process lifecycle
 * observer, whose ON_START calls showAdIfAvailable. When no usable ad is held, showAdIfAvailable
 * starts loadAd instead. After an ad is dismissed or fails to show, the reference is cleared and a
 * new load begins, so each loaded ad is shown once.
 */
package com.torvelix.shradhanjalidigitalcardmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The constructor replaces this with the app_open_id_adm string resource; because it is
     * static, every instance shares the last value set.
     */
    private static String adUnitId = "abc";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback = null;

    private final MyApplication application;
    private Activity currentActivity;

    /**
     * Static flag that is true while an ad is on screen; it stops a second ON_START from showing
     * another ad over one that is already visible.
     */
    private static boolean isShowingAd = false;

    private long loadTime = 0;

    public AppOpenManager(MyApplication application){
        this.application = application;
        adUnitId = application.getString(R.string.app_open_id_adm);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Compares the wall-clock milliseconds since loadTime against numhours converted to
     * milliseconds; for 4 hours the limit is 4 * 3600000 = 14400000 ms, so an ad loaded 14400001
     * ms ago counts as stale.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numhours){
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long nHoursInMillisec = numhours * 3600000;
            return dateDifference < nHoursInMillisec;
    }

    /**
     * The ad arrives later through the callback, so isAdAvailable stays false until onAdLoaded
     * runs; a failed load leaves appOpenAd unchanged and is only retried by the next
     * showAdIfAvailable call.
     */
    public void loadAd(){
        if(isAdAvailable()){
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("AppOpenManager", "failed to load");
            }
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };
        AdRequest request  = createAdRequest();
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable(){
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    public void showAdIfAvailable() {
        // Both a visible ad and a missing or stale ad fall through to loadAd, which itself returns
        // early when a fresh ad is already held.
        if(!isShowingAd && isAdAvailable()){
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the reference before reloading makes loadAd's isAdAvailable check
                    // fail, so a new request really goes out.
                    appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.d("AppOpenManager", "failed to show: " + adError.getMessage());
                    appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }else{
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    /**
     * The process lifecycle reports ON_START only when the app as a whole enters the foreground,
     * so moving between the app's own activities does not trigger an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }
}
