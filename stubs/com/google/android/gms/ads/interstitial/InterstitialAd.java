/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. It carries only what the app
 * calls and shows no ads: every load hands the callback a loaded ad at once.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Calls onAdLoaded at once on the caller's thread; the SDK loads over the network and may
        // report a failure instead.
        callback.onAdLoaded(new InterstitialAd());
    }
}
