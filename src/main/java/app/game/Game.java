/*
 * Holds the state of one round (score, level, timing, active modes and the factors those modes
 * change) and reports changes to the registered listeners. start schedules a TickTask every 0.1 s
 * and a ClockTask every second on the shared timer. The tick task counts ticksLeft down and calls
 * end or refreshTick. end stops and clears the timer, undoes the active modes, resets the factors
 * and informs the listeners. A new Game begins in the OVER state, so both tasks return at once
 * until start is called.
 */
package app.game;

import com.badlogic.gdx.utils.Timer;

import de.mindrunner.touchit.core.enums.ButtonMode;
import de.mindrunner.touchit.core.enums.GameMode;
import de.mindrunner.touchit.core.enums.GameState;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public class Game {

	public long score = 0;

	public long highscore = 0;

	public long playtime = 0;

	public long level = 1;

	public long ticksLeft = 50;

	public Timer timerService;

	public ClockTask clockTask;

	public TickTask tickTask;

	public float speedFactor = 1.0f;

	public float sizeFactor = 1.0f;

	public int direction = 1;

	public EnumSet<GameState> states;

	public Set<GameListener> listeners;

	public EnumSet<GameMode> activeModes;

	public Random random = new Random();

	public ButtonMode buttonMode = ButtonMode.TOUCH;

	public Game(final long highscore, final long startPlaytime) {
		this.clockTask = new ClockTask(this);
		this.tickTask = new TickTask(this);
		this.listeners = new LinkedHashSet<GameListener>();
		this.activeModes = EnumSet.noneOf(GameMode.class);
		states = EnumSet.noneOf(GameState.class);
		// all games share one timer, created on first use
		this.timerService = Timer.instance();
		this.highscore = highscore;
		this.playtime = startPlaytime;
		states.add(GameState.OVER);
	}

	public float getSpeedFactor() {
		return speedFactor;
	}

	public boolean isModeActive(final GameMode mode) {
		return activeModes.contains(mode);
	}

	public void deactivateMode(final GameMode mode, final ModeExpiryTask task) {
		if (!activeModes.contains(mode)) {
			return;
		}

		activeModes.remove(mode);
		// undo the mode's effect, keyed by its position in GameMode
		switch (mode.ordinal()) {
		case 0:
			sizeFactor /= 2.0f;
			break;
		case 1:
			sizeFactor *= 2.0f;
			break;
		case 2:
			speedFactor /= 2.0f;
			break;
		case 3:
			speedFactor *= 2.0f;
			break;
		case 6:
			direction *= -1;
			break;
		case 5:
			direction /= 2;
			break;
		default:
			break;
		}
		for (final GameListener listener : listeners) {
			listener.onModeDeactivated(this, mode);
		}

	}

	public boolean isOver() {
		return states.contains(GameState.OVER);
	}

	public boolean isPaused() {
		return states.contains(GameState.PAUSE);
	}

	public void refreshTick() {
		if (score == 0 || isOver()) {
			buttonMode = ButtonMode.TOUCH;
		} else {
			// Gives one chance in nine of a NOTOUCH button once scoring has begun.
			if (random.nextInt(9) == 5) {
				buttonMode = ButtonMode.NOTOUCH;
			} else {
				buttonMode = ButtonMode.TOUCH;
			}
		}
		// The tick budget shrinks with level and speed. Level 1 at speedFactor 1 gives 50 ticks (5
		// s at 0.1 s per tick), level 4 gives 12, and speedFactor 2 halves either. A NOTOUCH
		// button then divides the budget by 1 to 3, but it never drops below 5.
		ticksLeft = (long) (1f / level * 50f);
		ticksLeft = (long) (ticksLeft / speedFactor);
		if (buttonMode.equals(ButtonMode.NOTOUCH)) {
			ticksLeft = ticksLeft / (random.nextInt(3) + 1);
			if (ticksLeft < 5) {
				ticksLeft = 5;
			}
		}
		for (final GameListener listener : listeners) {
			listener.onUpdate(this);
		}
	}

	public void start() {
		states.remove(GameState.OVER);
		level = 1;
		for (final GameListener listener : listeners) {
			listener.onLevelChanged(this, level);
		}
		score = 0;
		// Both tasks must be scheduled again on every start because end clears the timer.
		timerService.scheduleTask(tickTask, 0.1f, 0.1f, -2);
		timerService.scheduleTask(clockTask, 1f, 1f, -2);
		timerService.start();
		states.add(GameState.RUNNING);
	}

	public void recordPlaytime(final long playtime) {
		if (playtime > this.playtime) {
			this.playtime = playtime;
		}
	}

	public void end() {
		states.remove(GameState.RUNNING);
		states.add(GameState.OVER);
		timerService.stop();
		timerService.clear();
		for (final GameMode mode : activeModes) {
			deactivateMode(mode, null);
		}

		speedFactor = 1.0f;
		sizeFactor = 1.0f;
		direction = 1;
		for (final GameListener listener : listeners) {
			// Listeners read the finished game's score and playtime in onGameOver, before onReset
			// runs, so this order must stay.
			listener.onGameOver(this, highscore);
		}
		for (final GameListener listener : listeners) {
			listener.onReset(this);
		}
		for (final GameListener listener : listeners) {
			listener.onUpdate(this);
		}
	}

}
