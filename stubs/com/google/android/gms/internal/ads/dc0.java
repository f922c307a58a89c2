// Stand-in for Google Mobile Ads: the internal rewarded-interstitial loader AdLoadTask calls; it answers "no fill".
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads.RewardedAdLoadListener;

public class dc0 {

    public dc0(Context context, String adUnitId) {
    }

    public void d(AdRequest adRequest, RewardedAdLoadListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
