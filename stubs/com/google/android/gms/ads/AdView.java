// Stand-in for Google Mobile Ads (play-services-ads 20-23), which the registry does not serve: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AdListener getAdListener() { return adListener; }

    /**
     * Size and unit id go unchecked here; the SDK throws if either is unset when loadAd is called.
     */
    public void loadAd(AdRequest request) {
        AdRequest.noFill(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        removeAllViews();
    }
}
