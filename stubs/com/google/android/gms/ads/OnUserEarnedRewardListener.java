/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. It carries only what the app
 * calls and shows no ads: every load hands the callback a loaded ad at once.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
