// Stand-in for Google Mobile Ads: the request builder AdLoadTask takes.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder extends AdRequest.Builder {
}
