/*
 * Stand-in for Play Games' leaderboards and achievements: it records into the client and answers
 * with intents that say which list they show.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final String SHOW_LEADERBOARD = "games.SHOW_LEADERBOARD";

	public static final String SHOW_ACHIEVEMENTS = "games.SHOW_ACHIEVEMENTS";

	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	private Games() {
	}

	public static final class Leaderboards {

		public static void submitScore(final GoogleApiClient client, final String leaderboardId, final long score) {
			// This keeps the latest score for each id, even a lower one, while the real service
			// keeps each player's best.
			client.submittedScores.put(leaderboardId, score);
		}

		public static Intent getLeaderboardIntent(final GoogleApiClient client, final String leaderboardId) {
			return new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}
	}

	public static final class Achievements {

		public static Intent getAchievementsIntent(final GoogleApiClient client) {
			return new Intent(SHOW_ACHIEVEMENTS);
		}

		public static void unlock(final GoogleApiClient client, final String id) {
			client.unlockedAchievements.add(id);
		}
	}

}
