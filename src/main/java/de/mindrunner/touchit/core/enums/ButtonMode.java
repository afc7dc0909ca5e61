/*
 * Holds the two window kinds of the score button, each with its tint.
 */
package de.mindrunner.touchit.core.enums;

import com.badlogic.gdx.graphics.Color;

/**
 * Whether the score button is to be touched in the current window. Its colour tints the button.
 */
public enum ButtonMode {
	/**
	 * In RoundTest, a touch in a NOTOUCH window ends the round.
	 */
	TOUCH(Color.valueOf("4caf50ff")), NOTOUCH(Color.valueOf("e53935ff"));

	private final Color color;

	ButtonMode(final Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}
}
