// Stand-in for Google Mobile Ads: the rewarded-interstitial load callback AdLoadTask takes.
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadListener extends AdLoadCallback<Object> {
}
