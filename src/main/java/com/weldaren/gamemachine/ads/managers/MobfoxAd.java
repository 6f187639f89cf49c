/*
 * Shows a MobFox banner inside a given layout. init only stores the activity, and initBannerView
 * does the real work: it resolves the inventory hash, reuses or inflates the banner view, attaches
 * a listener that toggles its visibility and starts a load. onResume and onPause pass lifecycle
 * events to the most recent banner and do nothing while it is null.
 */
package com.weldaren.gamemachine.ads.managers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.TextUtils;

public class MobfoxAd extends IAd {

	private String mobfoxInventoryHash;
	private Banner banner;
	private Activity activity;

	public MobfoxAd(String mobfoxInventoryHash) {
		this.mobfoxInventoryHash = mobfoxInventoryHash;
	}

	@Override
	public void init(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void initBannerView(Class clazz, final LinearLayout bannerLayout) {
		// If init was never called, nothing happens and the layout is left as it is.
		if (activity != null) {
			if (TextUtils.isEmpty(mobfoxInventoryHash)) {
				// The resolved hash is stored back, so the resource is read only once.
				mobfoxInventoryHash = activity.getString(R.string.mobfox_inventory_hash);
			}
			if (TextUtils.isEmpty(mobfoxInventoryHash)) {
				// Cleared so that onResume and onPause stop touching an earlier banner.
				banner = null;
			} else {
				banner = bannerLayout.findViewById(R.id.adview);
				if (banner == null) {
					banner = (Banner) addBanner(bannerLayout, R.layout.banner_view_mobfox);
				}
				// Each call replaces the listener on the reused banner.
				banner.setListener(new BannerListener() {
					@Override
					public void onBannerError(View banner, Exception e) {
						L.e("Mobfox onBannerError: " + e.getMessage());
						// A hidden banner becomes visible again only through onBannerLoaded.
						banner.setVisibility(View.GONE);
					}

					@Override
					public void onBannerLoaded(View banner) {
						banner.setVisibility(View.VISIBLE);
						L.e("Mobfox onBannerLoaded");
					}

					@Override
					public void onBannerClosed(View banner) {
						L.e("Mobfox onBannerClosed");
					}

					@Override
					public void onBannerFinished() {
						L.e("Mobfox onBannerFinished");
					}

					@Override
					public void onBannerClicked(View banner) {
						L.e("Mobfox onBannerClicked");
					}

					@Override
					public void onNoFill(View banner) {
						L.e("Mobfox onNoFill");
						banner.setVisibility(View.GONE);
					}
				});
				// The hash must be set before load is called.
				banner.setInventoryHash(mobfoxInventoryHash);
				banner.load();
			}
		}
	}

	@Override
	public void onResume() {
		if (banner != null) {
			banner.onResume();
		}
	}

	@Override
	public void onPause() {
		if (banner != null) {
			banner.onPause();
		}
	}

}
