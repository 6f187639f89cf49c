// Stand-in for the Appodeal ad SDK: the ad types it is initialized with load at once.
package com.appodeal.ads;

import android.app.Activity;
import android.view.View;

public class Appodeal {

	public static final int INTERSTITIAL = 3;
	public static final int BANNER_VIEW = 4;
	public static final int REWARDED_VIDEO = 128;

	private static int loaded;
	private static int bannerViewId;
	private static InterstitialCallbacks interstitialCallbacks;
	private static RewardedVideoCallbacks rewardedVideoCallbacks;

	public static void disableNetwork(Activity activity, String network) {
	}

	public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
		rewardedVideoCallbacks = callbacks;
	}

	public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
		interstitialCallbacks = callbacks;
	}

	/**
	 * This stub marks every requested type as loaded at once and show runs the callbacks inline,
	 * whereas the real SDK loads ads in the background and reports them later.
	 */
	public static void initialize(Activity activity, String appKey, int adTypes) {
		loaded = adTypes;
	}

	public static void setBannerViewId(int id) {
		bannerViewId = id;
	}

	public static boolean isLoaded(int adType) {
		return (loaded & adType) == adType;
	}

	public static void show(Activity activity, int adType) {
		if (!isLoaded(adType)) {
			return;
		}
		if (adType == BANNER_VIEW) {
			activity.findViewById(bannerViewId).setVisibility(View.VISIBLE);
		} else if (adType == INTERSTITIAL) {
			interstitialCallbacks.onInterstitialShown();
			interstitialCallbacks.onInterstitialClosed();
		} else {
			rewardedVideoCallbacks.onRewardedVideoShown();
			rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
			rewardedVideoCallbacks.onRewardedVideoClosed(true);
		}
	}

	public static void hide(Activity activity, int adType) {
		activity.findViewById(bannerViewId).setVisibility(View.GONE);
	}

}
