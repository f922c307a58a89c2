// Stand-in for Google Mobile Ads: the internal exception reporter AdLoadTask calls; it logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class p80 {

    public static p80 c(Context context) {
        return new p80();
    }

    public void a(Throwable throwable, String tag) {
        Log.e("Ads", tag, throwable);
    }
}
