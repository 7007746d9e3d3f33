// Stand-in for Google Mobile Ads (play-services-ads 20-23), which the registry does not serve: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** There are no mediation adapters here: initialization completes at once with an empty status map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // With no listener this stub does nothing, unlike the real SDK, which still initializes.
        if (listener == null) return;
        InitializationStatus status = Collections::emptyMap;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
