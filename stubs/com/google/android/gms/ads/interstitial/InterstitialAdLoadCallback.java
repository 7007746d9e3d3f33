// Stand-in for Google Mobile Ads (play-services-ads 20-23), which the registry does not serve: no ad is ever filled.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
