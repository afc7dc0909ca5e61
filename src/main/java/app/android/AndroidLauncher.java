/*
 * Builds the activity's screen from two layers in one RelativeLayout: the libGDX view running
 * MainGame, and the services' banner view pinned to the bottom edge. One AndroidServices instance
 * is created here and shared by the game and the banner, so that ad visibility and purchases act
 * on the same objects.
 */
package app.android;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.MainGame;

/**
 * The launcher activity: the game's view with the ad banner at the bottom over it.
 */
public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the game so that MainGame and the banner below share one instance.
		final AndroidServices androidServices = new AndroidServices(this);
		final RelativeLayout layout = new RelativeLayout(this);
		// Added first, so the banner added later is drawn above the game view.
		layout.addView(initializeForView(new MainGame(androidServices), new AndroidApplicationConfiguration()));
		// 50 density-independent pixels converted to physical pixels. For example, a display
		// density of 2 gives a 100-pixel-high, full-width banner.
		final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density));
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(androidServices.adView, adParams);
		setContentView(layout);
	}

}
