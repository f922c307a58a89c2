/*
 * Carries a context, ad id, request builder and listener so one ad load can run later as a
 * Runnable; run builds the request and passes it with the listener to dc0's d method, and any
 * IllegalStateException is handed to p80 with a fixed label instead of propagating.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.dc0;
import com.google.android.gms.internal.ads.p80;

import adrequest.AdRequestBuilder;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adId;
    public final AdRequestBuilder request;
    public final RewardedAdLoadListener callback;

    public AdLoadTask(Context context, String adId, AdRequestBuilder request, RewardedAdLoadListener callback){
        this.context = context;
        this.adId = adId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run(){
        try {
            new dc0(context, adId).d(request.build(), callback);
        }catch (IllegalStateException exception){
            p80.c(context).a(exception, "RewardedInterstitialAd.load");
        }
    }
}
