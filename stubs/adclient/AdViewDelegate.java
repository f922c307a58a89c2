// Stand-in for Google Mobile Ads: the banner delegate BannerAdView reads and writes.
package adclient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * Only stores the listener, size and unit id it is given.
 */
public class AdViewDelegate {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
}
