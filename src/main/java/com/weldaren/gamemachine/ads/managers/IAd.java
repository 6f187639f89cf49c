/*
 * Base for ad providers: each must set itself up with an activity and fill a banner layout, while
 * the video, interstitial and lifecycle hooks default to doing nothing or reporting false.
 * Subclasses share one progress dialog through showProgress and dismissProgressDialog.
 */
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

public abstract class IAd {

	private ProgressDialog progressDialog;

	public abstract void init(Activity activity);

	public abstract void initBannerView(Class clazz, LinearLayout bannerLayout);

	public void destroyBanner(Class clazz) {
	}

	public boolean hasVideoAd() {
		return false;
	}

	public boolean playVideoAd() {
		return false;
	}

	public void showInterstitial() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Inflates the layout with no parent, then appends it as the last child of bannerLayout and
	 * returns it.
	 */
	protected View addBanner(LinearLayout bannerLayout, int layoutId) {
		View banner = View.inflate(bannerLayout.getContext(), layoutId, null);
		bannerLayout.addView(banner);
		return banner;
	}

	protected void showProgress(Activity activity) {
		progressDialog = ProgressDialog.show(activity, null, null);
	}

	protected void dismissProgressDialog(Activity activity) {
		// Clearing the field makes a second call, or a call with no dialog shown, do nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
