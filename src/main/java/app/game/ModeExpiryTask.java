/*
 * Timer task that deactivates one mode on one game when it fires; deactivateMode does nothing if
 * that mode is already inactive.
 */
package app.game;

import com.badlogic.gdx.utils.Timer;

import de.mindrunner.touchit.core.enums.GameMode;

public class ModeExpiryTask extends Timer.Task {

	public final Game game;

	public final GameMode mode;

	public ModeExpiryTask(final Game game, final GameMode mode) {
		this.game = game;
		this.mode = mode;
	}

	@Override
	public void run() {
		game.deactivateMode(mode, this);
	}

}
