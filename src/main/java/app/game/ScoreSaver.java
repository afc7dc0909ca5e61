/*
 * On game over, writes the round's score and the accumulated playtime to preferences, each only
 * when it beats the stored value, and flushes after each write.
 */
package app.game;

import app.util.Preferences;

public class ScoreSaver extends GameListenerAdapter {

	public final Preferences store;

	public ScoreSaver(final Preferences store) {
		this.store = store;
	}

	@Override
	public void onGameOver(final Game game, final long highestScore) {
		final long playtime = game.playtime;
		if (game.score > store.getHighscore()) {
			store.prefs.putLong("highscore", game.score);
			store.prefs.flush();
		}
		if (playtime > store.getPlaytime()) {
			store.prefs.putLong("playtime", playtime);
			store.prefs.flush();
		}
	}

}
