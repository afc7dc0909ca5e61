/*
 * Callbacks through which Game and its timer tasks report resets, levels, modes, ticks, updates,
 * scores and game over to the observers in Game.listeners.
 */
package app.game;

import de.mindrunner.touchit.core.enums.GameMode;

public interface GameListener {

	void onReset(Game game);

	void onLevelChanged(Game game, long level);

	void onModeActivated(Game game, GameMode mode);

	void onUpdate(Game game);

	void onModeDeactivated(Game game, GameMode mode);

	void onGameOver(Game game, long highestScore);

	void onTick(Game game);

	void onScoreChanged(Game game, long score);

}
