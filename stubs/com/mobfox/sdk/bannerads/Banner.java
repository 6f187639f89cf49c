// Stand-in for the MobFox SDK's banner: it loads at once, with no fill while paused.
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {

	private BannerListener listener;
	private boolean paused;

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(BannerListener listener) {
		this.listener = listener;
	}

	public void setInventoryHash(String inventoryHash) {
	}

	/**
	 * Replies at once; MobFox loads asynchronously.
	 */
	public void load() {
		if (paused) {
			listener.onNoFill(this);
		} else {
			listener.onBannerLoaded(this);
		}
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

}
