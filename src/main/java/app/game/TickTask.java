/*
 * Counts down the tick budget on every timer run while the game is active. At zero, a TOUCH button
 * ends the game while a NOTOUCH button survives, and either way a new budget and button are drawn.
 */
package app.game;

import com.badlogic.gdx.utils.Timer;

import de.mindrunner.touchit.core.enums.ButtonMode;

public class TickTask extends Timer.Task {

	public final Game game;

	public TickTask(final Game game) {
		this.game = game;
	}

	@Override
	public void run() {
		if (game.isPaused() || game.isOver()) {
			return;
		}
		game.ticksLeft--;
		if (game.ticksLeft <= 0) {
			if (game.buttonMode.equals(ButtonMode.TOUCH)) {
				game.end();
			}
			game.refreshTick();
		}
		for (final GameListener listener : game.listeners) {
			listener.onTick(game);
		}
	}

}
