/*
 * Turns game events into Google Play Games achievements and leaderboard entries, and acts only
 * while the platform reports a signed-in player. Level changes unlock one achievement per
 * threshold reached. Game over submits the high score and the playtime to two leaderboards and
 * unlocks playtime achievements. Mode activations are gathered in unlockedModes until every
 * GameMode has been seen. Game.end calls onGameOver before onReset, so a whole game's modes are
 * counted before the set is cleared.
 */
package app.game;

import com.google.android.gms.games.Games;

import de.mindrunner.touchit.android.R;
import de.mindrunner.touchit.core.enums.GameMode;

import app.android.AndroidServices;
import app.util.Platform;

import java.util.EnumSet;

public class AchievementListener extends GameListenerAdapter {

	public final Platform platform;

	/**
	 * Modes activated since the last reset; an EnumSet, so repeated activations of one mode count
	 * once.
	 */
	public EnumSet<GameMode> unlockedModes = EnumSet.noneOf(GameMode.class);

	public AchievementListener(final Platform platform) {
		this.platform = platform;
	}

	@Override
	public void onLevelChanged(final Game game, final long level) {
		// The platform must be an AndroidServices instance, because this cast and those below
		// depend on it.
		if (!((AndroidServices) platform).isSignedIn()) {
			return;
		}

		// The checks are cumulative, not exclusive: reaching level 5 passes the first five
		// thresholds and makes five unlock calls, again including the ones already made at lower
		// levels.
		if (level >= 1) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 2) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 3) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 4) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 5) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 6) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 7) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 8) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 9) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 10) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 11) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (level >= 12) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
	}

	@Override
	public void onGameOver(final Game game, final long highestScore) {
		if (!((AndroidServices) platform).isSignedIn()) {
			return;
		}
		final AndroidServices services = (AndroidServices) platform;
		if (services.gameHelper.isConnected()) {
			Games.Leaderboards.submitScore(services.gameHelper.getApiClient(),
					services.context.getString(R.string.leaderboard_highscore), highestScore);
		}
		if (services.gameHelper.isConnected()) {
			Games.Leaderboards.submitScore(services.gameHelper.getApiClient(),
					services.context.getString(R.string.leaderboard_playtime), game.playtime);
		}

		// Playtime grows by 1000 per one-second clock tick, so these thresholds are 1, 2, 5 and 10
		// hours; a longer playtime also passes every lower threshold.
		if (game.playtime >= 3600000) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (game.playtime >= 7200000) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (game.playtime >= 18000000) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
		if (game.playtime >= 36000000) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
	}

	@Override
	public void onModeActivated(final Game game, final GameMode mode) {
		// The mode is recorded before the sign-in check, so modes seen while signed out still
		// count toward the all-modes achievement.
		unlockedModes.add(mode);
		if (!((AndroidServices) platform).isSignedIn()) {
			return;
		}
		if (unlockedModes.equals(EnumSet.allOf(GameMode.class))) {
			((AndroidServices) platform).unlockAchievement("insert-your-achievement-id-here");
		}
	}

	@Override
	public void onReset(final Game game) {
		// A fresh set, so collection starts over for the next game.
		this.unlockedModes = EnumSet.noneOf(GameMode.class);
	}

}
