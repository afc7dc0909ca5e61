/*
 * Adds 1000 to playtime each time the timer fires, but only while the game runs unpaused with a
 * positive score.
 */
package app.game;

import com.badlogic.gdx.utils.Timer;

public class ClockTask extends Timer.Task {

	public final Game game;

	public ClockTask(final Game game) {
		this.game = game;
	}

	@Override
	public void run() {
		if (game.isPaused() || game.isOver()) {
			return;
		}
		if (game.score <= 0) {
			return;
		}
		final long newPlaytime = game.playtime + 1000;
		// Skips the update if adding 1000 would overflow the long.
		if (newPlaytime > game.playtime) {
			game.playtime = newPlaytime;
		}
	}

}
