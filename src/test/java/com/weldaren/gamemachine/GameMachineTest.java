/*
 * Robolectric tests that launch GameActivity through its lifecycle and check what the ad providers
 * do to banner views, dialogs and the double reward listener. Each test starts its own activity
 * and makes its checks right after each call returns.
 */
package com.weldaren.gamemachine;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;

import com.weldaren.gamemachine.ads.managers.AppodealAd;
import com.weldaren.gamemachine.ads.managers.MobfoxAd;
import com.weldaren.gamemachine.ui.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMachineTest {

	private GameActivity launch() {
		// setup() runs create, start and resume, so the ad has already had init, initBannerView
		// and onResume.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@Test
	public void launchShowsBannerAndDestroyRemovesIt() {
		// Keeps the controller so that destroy() can later run onDestroy, which calls
		// destroyBanner.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		View banner = controller.get().findViewById(R.id.adview);
		View bannerLayout = (View) banner.getParent();
		assertEquals(View.VISIBLE, bannerLayout.getVisibility());
		assertEquals(View.VISIBLE, banner.getVisibility());
		controller.destroy();
		assertEquals(View.GONE, bannerLayout.getVisibility());
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bannerIsHiddenBeforeInit() {
		LinearLayout bannerLayout = new LinearLayout(launch());
		// This provider never gets init, so the layout is expected to stay hidden and to gain no
		// child.
		new AppodealAd("key").initBannerView(getClass(), bannerLayout);
		assertEquals(View.GONE, bannerLayout.getVisibility());
		assertEquals(0, bannerLayout.getChildCount());
	}

	@Test
	public void interstitialLeavesNoDialogShowing() {
		launch().getAd().showInterstitial();
		// Relies on showInterstitial having opened a dialog, such as through showProgress, and
		// expects it to be dismissed by the time the call returns.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void finishedVideoDoublesReward() {
		GameActivity activity = launch();
		// A one-element array lets the lambda count calls, since a lambda may capture only
		// effectively final locals.
		int[] received = new int[1];
		activity.setDoubleRewardListener(() -> received[0]++);
		assertTrue(activity.getAd().hasVideoAd());
		activity.getAd().playVideoAd();
		assertEquals(1, received[0]);
	}

	@Test
	public void mobfoxBannerLoadsAndFollowsPause() {
		GameActivity activity = launch();
		LinearLayout bannerLayout = new LinearLayout(activity);
		MobfoxAd ad = new MobfoxAd(null);
		ad.initBannerView(getClass(), bannerLayout);
		// Before init no banner is inflated, so the layout stays empty.
		assertEquals(0, bannerLayout.getChildCount());
		ad.init(activity);
		ad.initBannerView(getClass(), bannerLayout);
		View banner = bannerLayout.findViewById(R.id.adview);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// While paused, loading again is expected to hide the existing banner, and after onResume
		// it shows the banner again.
		ad.onPause();
		ad.initBannerView(getClass(), bannerLayout);
		assertEquals(View.GONE, banner.getVisibility());
		ad.onResume();
		ad.initBannerView(getClass(), bannerLayout);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

}
