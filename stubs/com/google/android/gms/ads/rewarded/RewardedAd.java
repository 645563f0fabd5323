/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. It carries only what the app
 * calls and shows no ads: every load hands the callback a loaded ad at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static boolean rewardsGranted;
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** Only a test calls this: until then a shown ad grants no reward. */
    public static void setRewardsGranted(boolean granted) {
        rewardsGranted = granted;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Loads synchronously and never fails, unlike the SDK.
        callback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        // Rewards only after setRewardsGranted(true), not for watching; all callbacks run
        // immediately, unlike the SDK.
        if (rewardsGranted) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
