/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. It carries only what the app
 * calls and shows no ads: every load hands the callback a loaded ad at once.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
