package app.util;

/**
 * libGDX's timer. Game creates the one shared instance that runs the game's tasks.
 */
public class Timer extends com.badlogic.gdx.utils.Timer {

	public static Timer instance;

	/**
	 * A task that the game's timers run.
	 */
	public abstract static class ScheduledAction extends com.badlogic.gdx.utils.Timer.Task {
	}

}
