/*
 * Drives the menu's Play Games lists, the support and about screens and the ad banner through
 * GameTest's helpers, and reads the Android side through Robolectric shadows. Sign-in and banner
 * changes land only when idleLooper runs the main looper, so every check of them follows one. Each
 * started-activity query takes the oldest launch still queued.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.ui.screens.BaseScreen;
import app.ui.screens.CreditsScreen;
import app.ui.screens.GameScreen;
import app.ui.screens.MenuScreen;
import app.ui.screens.SettingsScreen;
import app.ui.screens.SupportScreen;
import de.mindrunner.touchit.android.R;

public class ServicesTest extends GameTest {

	@Test
	public void menuListsSignInFirstThenOpenTheirLists() {
		frames(3.5f);
		for (final String text : new String[] {"highscores", "achievements", "playtime"}) {
			tap(actor(text));
			// While signed out, each tap launches nothing; the sign-in it asks for is only queued,
			// and it completes once the looper idles.
			assertNull(shadowOf(activity).getNextStartedActivityForResult());
		}
		assertFalse(services.isSignedIn());
		idleLooper();
		assertTrue(services.isSignedIn());
		// Each row holds the list name, request code and leaderboard id. A null id marks the
		// achievements row, which expects the SHOW_ACHIEVEMENTS action and no leaderboard extra,
		// while playtime expects code 101, SHOW_LEADERBOARD and the playtime leaderboard string.
		final Object[][] lists = {{"highscores", 100, activity.getString(R.string.leaderboard_highscore)},
				{"playtime", 101, activity.getString(R.string.leaderboard_playtime)}, {"achievements", 102, null}};
		for (final Object[] list : lists) {
			tap(actor((String) list[0]));
			final IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			assertEquals(list[1], started.requestCode);
			assertEquals(list[2] == null ? Games.SHOW_ACHIEVEMENTS : Games.SHOW_LEADERBOARD, started.intent.getAction());
			assertEquals(list[2], started.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		}
	}

	@Test
	public void supportShowsPricesAndPurchasesStayUnpaid() {
		frames(3.5f);
		tap(actor("support us"));
		// The label joins the text with whatever price services reports, so the lookup holds for
		// any price.
		final TextButton removeAds = (TextButton) actor("remove ads - " + services.getPrice("noads"));
		assertFalse(removeAds.isDisabled());
		tap(actor("donate - " + services.getPrice("donate")));
		tap(removeAds);
		// Both taps reach a purchase that answers unpaid, so neither item is owned afterwards.
		assertFalse(services.billing.purchases.isPurchased("noads"));
		assertFalse(services.billing.purchases.isPurchased("donate"));
		tap(actor("main menu"));
		assertTrue(screen() instanceof MenuScreen);
		// Marking the item owned while on the menu means the next visit to the support screen
		// shows the button disabled and the banner hidden.
		services.billing.purchases.add("noads");
		tap(actor("support us"));
		assertTrue(((TextButton) actor("remove ads - " + services.getPrice("noads"))).isDisabled());
		idleLooper();
		assertEquals(View.GONE, services.adView.getVisibility());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheWebsite() {
		frames(3.5f);
		tap(actor("about"));
		assertNotNull(actor("v.1.0"));
		final Actor website = actor("http://www.gamestudio.example/");
		frames(0.1f);
		press(website);
		final InputEvent releasedBelow = event(website, InputEvent.Type.touchUp);
		// Scene2d's stage y grows upward, so y 20 lies near the bottom, off the link; a release
		// there is not a click and opens no browser.
		releasedBelow.setStageY(20);
		website.fire(releasedBelow);
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(website);
		final Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.gamestudio.example/", browser.getDataString());
		tap(actor("main menu"));
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void bannerShowsOutsideARoundAndHidesDuringIt() {
		frames(3.5f);
		idleLooper();
		assertEquals(View.VISIBLE, services.adView.getVisibility());
		final GameScreen screen = startRound();
		idleLooper();
		assertEquals(View.GONE, services.adView.getVisibility());
		screen.keyDown(Keys.BACK);
		idleLooper();
		assertEquals(View.VISIBLE, services.adView.getVisibility());
		press(actor("Continue"));
		idleLooper();
		assertEquals(View.GONE, services.adView.getVisibility());
		screen.gameModel.end();
		idleLooper();
		assertEquals(View.VISIBLE, services.adView.getVisibility());
		// Hiding the banner before each screen shows that the screen itself turns it back on,
		// rather than keeping what the last screen left.
		for (final BaseScreen shown : new BaseScreen[] {new SettingsScreen(mainGame), new SupportScreen(mainGame),
				new CreditsScreen(mainGame)}) {
			services.setAdsVisible(false);
			mainGame.setScreen(shown);
			idleLooper();
			assertEquals(View.VISIBLE, services.adView.getVisibility());
		}
	}

}
