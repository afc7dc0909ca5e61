/*
 * Checks what outlives a round. The best score and playtime are saved only when they beat the
 * stored values, and they survive a relaunch. While signed in, level-ups and round ends unlock
 * achievements and submit both leaderboards; while signed out, nothing is sent. The client's
 * unlockedAchievements and submittedScores record what reached Play Games.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;

import app.game.Game;
import app.ui.screens.GameScreen;
import de.mindrunner.touchit.android.R;
import de.mindrunner.touchit.core.enums.GameMode;

public class ScoresTest extends GameTest {

	private void endRound(final Game game) {
		// With one tick left, the next tick ends the current TOUCH window, and with it the round.
		game.ticksLeft = 1;
		game.tickTask.run();
		assertTrue(game.isOver());
	}

	@Test
	public void bestScoreAndPlaytimeAreKeptForTheNextLaunch() throws InterruptedException {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		// Three taps give score 3; one clock run then adds 1000 ms.
		tapScore(screen);
		tapScore(screen);
		tapScore(screen);
		game.clockTask.run();
		endRound(game);
		assertEquals(3, mainGame.preferences.getHighscore());
		// relaunch does not delete the preferences file, so the new MainGame reads these records
		// back.
		mainGame = relaunch();
		assertEquals(3, mainGame.game.highscore);
		assertEquals(1000, mainGame.game.playtime);
		assertEquals("Highscore 3", startRound().highscoreLabel.getText().toString());
	}

	@Test
	public void onlyAHigherScoreAndALongerPlaytimeAreSaved() {
		// Written straight into the shared preferences object; the round below is saved against
		// these values.
		mainGame.preferences.prefs.putLong("highscore", 5);
		mainGame.preferences.prefs.putLong("playtime", 9000);
		final Game game = startRound().gameModel;
		game.score = 4;
		game.playtime = 8000;
		// 4 and 8000 are below the stored 5 and 9000, so nothing changes.
		endRound(game);
		assertEquals(5, mainGame.preferences.getHighscore());
		assertEquals(9000, mainGame.preferences.getPlaytime());
		game.start();
		game.score = 6;
		game.playtime = 10000;
		// 6 and 10000 are higher, so both records are replaced.
		endRound(game);
		assertEquals(6, mainGame.preferences.getHighscore());
		assertEquals(10000, mainGame.preferences.getPlaytime());
	}

	@Test
	public void signedInLevelsAndRoundEndsReachPlayGames() {
		// Signed in before the round starts; starting it already unlocks one achievement.
		services.gameHelper.beginUserInitiatedSignIn();
		final GoogleApiClient client = services.gameHelper.getApiClient();
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		assertEquals(1, client.unlockedAchievements.size());
		game.score = 9;
		// Reaching 10 raises the level and brings the total unlocked to 3.
		tapScore(screen);
		assertEquals(3, client.unlockedAchievements.size());
		game.playtime = 2 * 3600000;
		// At the round's end, the score 10 and the playtime are submitted to their leaderboards,
		// and two more achievements follow, 5 in all.
		endRound(game);
		assertEquals(Long.valueOf(10), client.submittedScores.get(activity.getString(R.string.leaderboard_highscore)));
		assertEquals(Long.valueOf(game.playtime),
				client.submittedScores.get(activity.getString(R.string.leaderboard_playtime)));
		assertEquals(5, client.unlockedAchievements.size());
	}

	@Test
	public void signedOutNothingIsSent() {
		final GoogleApiClient client = services.gameHelper.getApiClient();
		final GameScreen screen = startRound();
		screen.gameModel.score = 9;
		// The same play as above, signed out: nothing is unlocked or submitted.
		tapScore(screen);
		screen.gameModel.playtime = 36000000;
		endRound(screen.gameModel);
		assertTrue(client.unlockedAchievements.isEmpty());
		assertTrue(client.submittedScores.isEmpty());
	}

	@Test
	public void everyModeInOneRoundUnlocksOneMore() {
		final GoogleApiClient client = services.gameHelper.getApiClient();
		final Game game = startRound().gameModel;
		// Signed in only after the round started, so the start itself unlocks nothing here.
		services.gameHelper.beginUserInitiatedSignIn();
		for (final GameMode mode : GameMode.VALUES) {
			// The listeners are called directly with each mode, the way the model reports an
			// activation.
			game.listeners.forEach(listener -> listener.onModeActivated(game, mode));
		}
		// All eight modes in one round unlock exactly one achievement.
		assertEquals(1, client.unlockedAchievements.size());
		endRound(game);
		game.start();
		client.unlockedAchievements.clear();
		// In the next round every mode but the first is activated. Modes from the previous round
		// do not count, so nothing unlocks.
		for (final GameMode mode : GameMode.VALUES.subList(1, GameMode.COUNT)) {
			game.listeners.forEach(listener -> listener.onModeActivated(game, mode));
		}
		assertTrue(client.unlockedAchievements.isEmpty());
	}

}
