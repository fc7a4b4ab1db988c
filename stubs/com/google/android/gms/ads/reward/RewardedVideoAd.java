/*
 * Stand-in for the Google Mobile Ads rewarded video (see MobileAds); the app only declares one.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
