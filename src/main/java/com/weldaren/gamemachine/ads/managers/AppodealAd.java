/*
 * Wraps the Appodeal SDK as an IAd so the game can show banners, interstitials and rewarded
 * videos. init resolves the app key, keeps the activity, registers rewarded-video and interstitial
 * callbacks and only then initializes the SDK. A null activity field marks a failed or missing
 * init, and every show path checks it first. Banner layouts are kept per calling class name so
 * destroyBanner hides the right one. A progress dialog opened before an interstitial is closed by
 * the SDK callbacks.
 */
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.ui.activities.GameActivity;
import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppodealAd extends IAd {

	/**
	 * Maps a calling class's name to the banner layout shown for it; a second call from the same
	 * class overwrites the entry.
	 */
	private final Map<String, View> cache = new HashMap<>();
	private String appKey;
	/**
	 * Stays null until init succeeds, and isInitialized relies on that.
	 */
	private FragmentActivity activity;

	public AppodealAd() {
	}

	public AppodealAd(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public void init(final Activity activity) {
		// A key passed to the constructor wins; the string resource is read only when it is empty.
		if (TextUtils.isEmpty(appKey)) {
			appKey = activity.getString(R.string.appodealAppKey);
		}
		if (TextUtils.isNotEmpty(appKey)) {
			this.activity = (FragmentActivity) activity;
			Appodeal.disableNetwork(activity, "vungle");
			Appodeal.disableNetwork(activity, "flurry");
			Appodeal.disableNetwork(activity, "ogury");

			// Callbacks are registered before Appodeal.initialize so that early load events reach
			// them.
			Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
				@Override
				public void onRewardedVideoLoaded() {
					L.e("AppodealAd: onRewardedVideoLoaded");
				}

				@Override
				public void onRewardedVideoFailedToLoad() {
					dismissProgressDialog(AppodealAd.this.activity);
					L.e("AppodealAd: onRewardedVideoFailedToLoad");
				}

				@Override
				public void onRewardedVideoShown() {
					L.e("AppodealAd: onRewardedVideoShown");
				}

				@Override
				public void onRewardedVideoFinished(int amount, String name) {
					L.e("AppodealAd: onRewardedVideoFinished");
				}

				@Override
				public void onRewardedVideoClosed(boolean finished) {
					L.e("AppodealAd: onRewardedVideoClosed");
					dismissProgressDialog(AppodealAd.this.activity);
					// Assumes the activity given to init is a GameActivity; any other activity
					// makes this cast throw.
					GameActivity gameActivity = (GameActivity) activity;
					// The reward is granted only when the video played to the end, not when it was
					// closed early.
					if (gameActivity.getDoubleRewardListener() != null && finished) {
						gameActivity.getDoubleRewardListener().received();
					}
				}
			});
			Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
				@Override
				public void onInterstitialLoaded(boolean b) {
					L.e("AppodealAd: onInterstitialLoaded " + b);
					dismissProgressDialog(AppodealAd.this.activity);
				}

				@Override
				public void onInterstitialFailedToLoad() {
					L.e("AppodealAd: onInterstitialFailedToLoad");
					dismissProgressDialog(AppodealAd.this.activity);
				}

				@Override
				public void onInterstitialShown() {
					L.e("AppodealAd: onInterstitialShown");
					dismissProgressDialog(AppodealAd.this.activity);
				}

				@Override
				public void onInterstitialClicked() {
					L.e("AppodealAd: onInterstitialClicked");
				}

				@Override
				public void onInterstitialClosed() {
					L.e("AppodealAd: onInterstitialClosed");
					dismissProgressDialog(AppodealAd.this.activity);
				}
			});
			Appodeal.initialize(activity, appKey, 135);
		} else {
			// Resets the field so that later show and banner calls become no-ops.
			this.activity = null;
		}
	}

	private void show(int adType) {
		if (isInitialized()) {
			Appodeal.show(activity, adType);
		}
	}

	private boolean isInitialized() {
		if (activity == null) {
			L.e("Appodeal activity is null!! Call @init() first");
			return false;
		}
		return true;
	}

	@Override
	public void initBannerView(Class clazz, LinearLayout bannerLayout) {
		if (isInitialized()) {
			// The banner view is inflated only once per layout; later calls reuse the existing
			// adview.
			if (bannerLayout.findViewById(R.id.adview) == null) {
				addBanner(bannerLayout, R.layout.banner_view_appodeal);
				Appodeal.setBannerViewId(R.id.adview);
			}
			bannerLayout.setVisibility(View.VISIBLE);
			cache.put(clazz.getName(), bannerLayout);
			show(Appodeal.BANNER_VIEW);
		} else {
			// Without init the layout is hidden rather than left empty.
			bannerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void destroyBanner(Class clazz) {
		if (cache.containsKey(clazz.getName())) {
			// remove returns the cached layout, so it is hidden and dropped in a single step.
			cache.remove(clazz.getName()).setVisibility(View.GONE);
			if (isInitialized()) {
				Appodeal.hide(activity, Appodeal.BANNER_VIEW);
			}
		}
	}

	@Override
	public boolean hasVideoAd() {
		return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO);
	}

	@Override
	public boolean playVideoAd() {
		show(Appodeal.REWARDED_VIDEO);
		// Returns true whether or not anything was shown.
		return true;
	}

	@Override
	public void showInterstitial() {
		if (isInitialized()) {
			// The dialog is dismissed by the interstitial callbacks on load, failure, show or
			// close.
			showProgress(activity);
			show(Appodeal.INTERSTITIAL);
		}
	}

}
