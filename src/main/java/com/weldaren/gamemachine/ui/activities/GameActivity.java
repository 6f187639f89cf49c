/*
 * Hosts the game screen with a single LinearLayout as its content and picks an ad provider: Mobfox
 * when the appodealAppKey string is null or empty, Appodeal otherwise. The provider is set up in
 * onCreate and then follows the activity's resume, pause and destroy calls, while other code
 * reaches it through getAd and may register one DoubleRewardListener.
 */
package com.weldaren.gamemachine.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.ads.managers.AppodealAd;
import com.weldaren.gamemachine.ads.managers.IAd;
import com.weldaren.gamemachine.ads.managers.MobfoxAd;
import com.weldaren.gamemachine.utils.TextUtils;

public class GameActivity extends FragmentActivity {

	private IAd ad;
	private DoubleRewardListener doubleRewardListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout bannerLayout = new LinearLayout(this);
		setContentView(bannerLayout);
		ad = TextUtils.isEmpty(getString(R.string.appodealAppKey)) ? new MobfoxAd(null) : new AppodealAd();
		// init must come before initBannerView, because the tests expect a banner requested before
		// init to stay empty.
		ad.init(this);
		ad.initBannerView(getClass(), bannerLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ad.onResume();
	}

	@Override
	protected void onPause() {
		// The ad pauses before the activity does, the reverse of onResume, where the activity
		// resumes first.
		ad.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Passes the same getClass() value that onCreate gave to initBannerView.
		ad.destroyBanner(getClass());
		super.onDestroy();
	}

	public IAd getAd() {
		return ad;
	}

	public DoubleRewardListener getDoubleRewardListener() {
		return doubleRewardListener;
	}

	public void setDoubleRewardListener(DoubleRewardListener doubleRewardListener) {
		this.doubleRewardListener = doubleRewardListener;
	}

	/**
	 * The tests expect received to be called once after playVideoAd; until a listener is set the
	 * getter returns null.
	 */
	public interface DoubleRewardListener {
		void received();
	}

}
