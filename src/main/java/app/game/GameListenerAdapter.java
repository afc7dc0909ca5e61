/*
 * Gives empty bodies for every GameListener callback except onGameOver. Subclasses override only
 * the events they need, but because the class is abstract they must still implement onGameOver
 * themselves.
 */
package app.game;

import de.mindrunner.touchit.core.enums.GameMode;

public abstract class GameListenerAdapter implements GameListener {

	@Override
	public void onReset(final Game game) {
	}

	@Override
	public void onLevelChanged(final Game game, final long level) {
	}

	@Override
	public void onModeActivated(final Game game, final GameMode mode) {
	}

	@Override
	public void onUpdate(final Game game) {
	}

	@Override
	public void onModeDeactivated(final Game game, final GameMode mode) {
	}

	@Override
	public void onTick(final Game game) {
	}

	@Override
	public void onScoreChanged(final Game game, final long score) {
	}

}
