package app.game;

import de.mindrunner.touchit.core.enums.GameMode;

import app.util.Timer;

public class ModeExpiryTask extends Timer.ScheduledAction {

	public final Game game;

	public final GameMode mode;

	public ModeExpiryTask(final Game game, final GameMode mode) {
		this.game = game;
		this.mode = mode;
	}

	/**
	 * Deactivating a mode that is no longer active has no effect, so late expiries change nothing.
	 */
	@Override
	public void run() {
		game.deactivateMode(mode, this);
	}

}
