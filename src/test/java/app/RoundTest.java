/*
 * Plays rounds by calling the model's tick and clock tasks directly and tapping the real buttons,
 * with the generators fixed by startRound. It checks scoring, level thresholds, window lengths and
 * kinds, the end of a round and a restart. It also checks playtime counting, each gadget mode's
 * effect and its reversal, freezing, and pausing. Most numbers below come from a round at level 1
 * with TOUCH windows, where a fresh window is 50 ticks and the button shows ticks as seconds, so
 * 50 reads "5.0".
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

import app.game.Game;
import app.game.ModeExpiryTask;
import app.ui.screens.GameScreen;
import app.ui.screens.MenuScreen;
import app.ui.screens.SpawnGadgetTask;
import app.util.ButtonType;
import de.mindrunner.touchit.core.enums.ButtonMode;
import de.mindrunner.touchit.core.enums.GameMode;

public class RoundTest extends GameTest {

	@Test
	public void aRoundScoresLevelsUpAndEndsWhenTheWindowRunsOut() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		assertEquals("5.0", screen.scoreButton.getText().toString());
		// The first tap scores 1; the title shows the score after a short delay.
		tapScore(screen);
		frames(0.6f);
		assertEquals("1", screen.titleLabel.getText().toString());
		game.score = 9;
		// Going from 9 to 10 reaches the first threshold, so the level becomes 2.
		tapScore(screen);
		assertEquals(2, game.level);
		frames(0.6f);
		assertEquals("Level 2", screen.titleLabel.getText().toString());
		// One tick off the level-2 window leaves "2.4" on the button.
		game.tickTask.run();
		assertEquals("2.4", screen.scoreButton.getText().toString());
		// Ticks until the window runs out with no tap, which ends the round.
		while (!game.isOver()) {
			game.tickTask.run();
		}
		frames(1.5f);
		assertTrue(screen.highscoreLabel.isVisible());
		assertEquals("Highscore 10", screen.highscoreLabel.getText().toString());
		// A tap on the button after the end starts a new round that already counts that tap, so
		// the score is 1 and the timer is scheduled again.
		tapScore(screen);
		assertFalse(game.isOver());
		assertEquals(1, game.score);
		assertFalse(screen.timer.isEmpty());
	}

	@Test
	public void eachThresholdRaisesTheLevelAndTheScoreStopsAtZero() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		// The score at which each level starts. Two points below a threshold a tap keeps the level
		// at i + 1; the next tap reaches the threshold and gives i + 2.
		final long[] thresholds = {10, 25, 45, 70, 95, 120, 150, 180, 215, 250, 300};
		for (int i = 0; i < thresholds.length; i++) {
			game.score = thresholds[i] - 2;
			tapScore(screen);
			assertEquals(i + 1, game.level);
			tapScore(screen);
			assertEquals(i + 2, game.level);
		}
		// With direction reversed, a tap at 0 would go negative. The score instead stays at 0 and
		// the round goes on.
		game.direction = -1;
		game.score = 0;
		tapScore(screen);
		assertEquals(0, game.score);
		assertFalse(game.isOver());
	}

	@Test
	public void windowLengthFollowsLevelSpeedAndNotouch() {
		final Game game = startRound().gameModel;
		game.refreshTick();
		// At score 0 the window is always 50 ticks and TOUCH.
		assertEquals(50, game.ticksLeft);
		game.score = 1;
		game.level = 3;
		game.refreshTick();
		// At level 3 the window is 16 ticks; doubling speedFactor halves it to 8.
		assertEquals(16, game.ticksLeft);
		game.speedFactor = 2f;
		game.refreshTick();
		assertEquals(8, game.ticksLeft);
		game.speedFactor = 1f;
		game.level = 12;
		game.refreshTick();
		assertEquals(4, game.ticksLeft);
		// nextInt fixed at 5 makes the next window NOTOUCH: 5 ticks at level 12, and 50 / 6 = 8 at
		// level 1.
		game.random = fixed(5);
		game.refreshTick();
		assertEquals(ButtonMode.NOTOUCH, game.buttonMode);
		assertEquals(5, game.ticksLeft);
		game.level = 1;
		game.refreshTick();
		assertEquals(50 / 6, game.ticksLeft);
		game.score = 0;
		// Back at score 0, the window is TOUCH again even with the generator still at 5.
		game.refreshTick();
		assertEquals(ButtonMode.TOUCH, game.buttonMode);
	}

	@Test
	public void notouchWindowEndsOnATouchAndRenewsWhenWaitedOut() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		tapScore(screen);
		// A tap first, because NOTOUCH only comes once something has been scored.
		game.random = fixed(5);
		game.refreshTick();
		assertEquals(ButtonMode.NOTOUCH, game.buttonMode);
		final long ticks = game.ticksLeft;
		game.tickTask.run();
		assertEquals(ticks - 1, game.ticksLeft);
		// When a NOTOUCH window runs out untouched, it renews at its full length instead of ending
		// the round.
		game.ticksLeft = 1;
		game.tickTask.run();
		assertFalse(game.isOver());
		assertEquals(ticks, game.ticksLeft);
		// A touch inside a NOTOUCH window ends the round and adds no point.
		tapScore(screen);
		assertTrue(game.isOver());
		assertEquals(1, game.score);
	}

	@Test
	public void aTapBesideTheButtonEndsTheRound() {
		final GameScreen screen = startRound();
		tap(screen.titleLabel);
		assertTrue(screen.gameModel.isOver());
	}

	@Test
	public void playtimeGrowsEachSecondOnceScoredWhileRunning() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		// The clock adds nothing before the first point.
		game.clockTask.run();
		assertEquals(0, game.playtime);
		tapScore(screen);
		game.clockTask.run();
		// Once scored, each clock run adds 1000 ms of playtime.
		assertEquals(1000, game.playtime);
		// Back pauses: neither clock nor tick changes anything, and the window stays at its full
		// 50 ticks.
		screen.keyDown(Keys.BACK);
		game.clockTask.run();
		game.tickTask.run();
		assertEquals(1000, game.playtime);
		assertEquals(50, game.ticksLeft);
		screen.keyDown(Keys.BACK);
		// After the round ends, the clock stops adding.
		game.end();
		game.clockTask.run();
		assertEquals(1000, game.playtime);
	}

	@Test
	public void aModeButtonTurnsItsModeOnUntilItExpires() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		spawn(screen, GameMode.BIGGER);
		tap(screen.hintButton);
		// Taking the gadget removes its button and switches the mode on. The score button's scale
		// follows within a second.
		assertNull(screen.hintButton);
		assertTrue(game.isModeActive(GameMode.BIGGER));
		assertEquals(2f, game.sizeFactor, 0f);
		frames(1f);
		assertEquals(2f, screen.scoreButton.getScaleX(), 0f);
		// Expiry undoes the effect, so sizeFactor is back to 1.
		new ModeExpiryTask(game, GameMode.BIGGER).run();
		assertFalse(game.isModeActive(GameMode.BIGGER));
		assertEquals(1f, game.sizeFactor, 0f);
		spawn(screen, GameMode.FASTER);
		// A gadget left untouched disappears on its own within 3.8 s.
		frames(3.8f);
		assertNull(screen.hintButton);
	}

	@Test
	public void eachModeHasItsEffectAndIsUndone() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		// Rows follow GameMode order: sizeFactor, speedFactor, direction. FREEZE and CRAZY change
		// none of these three.
		final float[][] effects = {{2, 1, 1}, {0.5f, 1, 1}, {1, 2, 1}, {1, 0.5f, 1}, {1, 1, 1}, {1, 1, 2}, {1, 1, -1},
				{1, 1, 1}};
		for (final GameMode mode : GameMode.VALUES) {
			spawn(screen, mode);
			tap(screen.hintButton);
			final float[] effect = effects[mode.ordinal()];
			assertEquals(mode.name(), effect[0], game.sizeFactor, 0f);
			assertEquals(mode.name(), effect[1], game.speedFactor, 0f);
			assertEquals(mode.name(), (int) effect[2], game.direction);
			game.deactivateMode(mode, null);
			// The product is 1 only when all three values are back to neutral.
			assertEquals(1f, game.sizeFactor * game.speedFactor * game.direction, 0f);
		}
		spawn(screen, GameMode.DOUBLE);
		tap(screen.hintButton);
		spawn(screen, GameMode.SMALLER);
		tap(screen.hintButton);
		// DOUBLE makes one tap worth 2, whatever SMALLER does at the same time.
		tapScore(screen);
		assertEquals(2, game.score);
		// end switches every mode off and restores all three values.
		game.end();
		assertTrue(game.activeModes.isEmpty());
		assertEquals(1f, game.sizeFactor * game.speedFactor * game.direction, 0f);
	}

	@Test
	public void freezeKeepsTheButtonInPlace() {
		final GameScreen screen = startRound();
		frames(1f);
		spawn(screen, GameMode.FREEZE);
		tap(screen.hintButton);
		// Fixed at 300, the next move would put the button at x = 300.
		screen.random = fixed(300);
		final float x = screen.scoreButton.getX();
		tapScore(screen);
		frames(1f);
		// Frozen, the button keeps its place after a tap.
		assertEquals(x, screen.scoreButton.getX(), 0f);
		screen.gameModel.deactivateMode(GameMode.FREEZE, null);
		tapScore(screen);
		frames(1f);
		// Unfrozen, the next tap moves it to 300.
		assertEquals(300f, screen.scoreButton.getX(), 0f);
	}

	@Test
	public void pauseStopsTheRoundUntilContinueAndExitReturnsToTheMenu() {
		final GameScreen screen = startRound();
		final Game game = screen.gameModel;
		screen.keyDown(Keys.BACK);
		assertTrue(game.isPaused());
		final Label message = (Label) screen.pauseDialog.getContentTable().getChildren().first();
		assertEquals("Pause", message.getText().toString());
		// The message shows: a touch on it finds it in the dialog, and its colour is not the dialog's.
		assertSame(message, hit(message));
		assertNotEquals(ButtonType.backgroundColor, message.getStyle().fontColor);
		game.tickTask.run();
		// While paused, a tick leaves the window at 50.
		assertEquals(50, game.ticksLeft);
		press(actor("Continue"));
		assertFalse(game.isPaused());
		assertNull(screen.pauseDialog);
		// App lifecycle pause, for example leaving the app, also pauses the round, and Back
		// resumes it.
		mainGame.pause();
		assertTrue(game.isPaused());
		screen.keyDown(Keys.BACK);
		assertFalse(game.isPaused());
		// Escape pauses again, this time to reach the Exit button.
		screen.keyDown(Keys.ESCAPE);
		press(actor("Exit"));
		assertTrue(game.isOver());
		assertTrue(screen() instanceof MenuScreen);
		// On exit the screen unregisters from the model and releases its resources.
		assertFalse(game.listeners.contains(screen));
		assertReleased(screen);
	}

	/**
	 * Runs the gadget task for a real button, then forces its mode, so the test does not depend on
	 * random choice.
	 */
	private static void spawn(final GameScreen screen, final GameMode mode) {
		new SpawnGadgetTask(screen).run();
		assertNotNull(screen.hintButton);
		screen.mode = mode;
	}

}
