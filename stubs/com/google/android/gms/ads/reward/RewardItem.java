// Stand-in for the Mobile Ads SDK, which no registry here serves: the reward of a rewarded ad.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
