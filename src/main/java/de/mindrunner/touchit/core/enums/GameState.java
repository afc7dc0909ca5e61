/*
 * Names the three states a round can be in.
 */
package de.mindrunner.touchit.core.enums;

public enum GameState {
	OVER, PAUSE, RUNNING
}
