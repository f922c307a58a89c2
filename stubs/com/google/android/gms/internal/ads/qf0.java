// Stand-in for Google Mobile Ads: the internal error log BannerAdView calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class qf0 {

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
