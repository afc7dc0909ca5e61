/*
 * Gives the game one object for everything Android-side: Play Games sign-in, achievements, billing
 * prices and purchases, the ad banner, the app version and opening links. It keeps the activity,
 * and a Handler on the main looper so that view changes requested from the game's thread are
 * posted to the UI thread. Achievement unlocks and ad visibility both look at state at the moment
 * they run (connection, ownership of "noads"). Calls that are made at the wrong moment are
 * therefore dropped or overridden rather than queued.
 */
package app.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import app.util.Platform;
import billing.Billing;

/**
 * Play Games, billing, the ad banner and Android itself, as the game reaches them.
 */
public class AndroidServices implements Platform {

	public final Activity activity;

	public final Context context;

	public final Handler handler;

	public final GameHelper gameHelper;

	public final Billing billing;

	/**
	 * The ad banner: a plain view stands in for it, laid out over the game by the launcher.
	 */
	public final View adView;

	public AndroidServices(final Activity activity) {
		this.activity = activity;
		this.context = activity;
		// Bound to the main looper, so posted Runnables run on the UI thread, the only thread
		// allowed to change views. In tests they run only when the looper is idled.
		this.handler = new Handler(Looper.getMainLooper());
		this.gameHelper = new GameHelper();
		this.billing = new Billing();
		this.adView = new View(activity);
		this.adView.setBackgroundColor(Color.LTGRAY);
	}

	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}

	public void unlockAchievement(final String id) {
		// When the helper is not connected, the unlock is dropped, not retried later.
		if (gameHelper.isConnected()) {
			Games.Achievements.unlock(gameHelper.getApiClient(), id);
		}
	}

	/**
	 * Shows or hides the banner on the UI thread. It stays hidden once "noads" is owned.
	 */
	public void setAdsVisible(final boolean visible) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Ownership is read when the post runs, not when setAdsVisible is called. A
				// purchase completed in between therefore already hides the banner.
				final boolean show = visible && !billing.purchases.isPurchased("noads");
				adView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	public String getVersion() {
		try {
			// The versionName of this app's own package.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			// Yields an empty string when the package cannot be found.
			return "";
		}
	}

	/**
	 * Delegates to billing for the given SKU.
	 */
	public String getPrice(final String sku) {
		return billing.getPrice(sku);
	}

	public void purchase(final String sku) {
		billing.purchase(sku);
	}

	public void openUrl(final String url) {
		// ACTION_VIEW lets the system choose which app opens the link.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
