/*
 * Lists the eight modes a gadget can switch on, each with a tint. It exposes a fixed, unmodifiable
 * list in declaration order, its size and one shared Random, so callers can pick a mode by index.
 */
package de.mindrunner.touchit.core.enums;

import com.badlogic.gdx.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The modes a mode button turns on. Game and GameTouchListener key their effects by ordinal: keep
 * the order.
 */
public enum GameMode {
	BIGGER(Color.valueOf("1e88e5ff")),
	SMALLER(Color.valueOf("90caf9ff")),
	FASTER(Color.valueOf("fb8c00ff")),
	SLOWER(Color.valueOf("ffe082ff")),
	FREEZE(Color.valueOf("00bcd4ff")),
	DOUBLE(Color.valueOf("43a047ff")),
	NEGATIVE(Color.valueOf("212121ff")),
	CRAZY(Color.valueOf("d81b60ff"));

	/**
	 * An unmodifiable list in declaration order, so list index equals ordinal.
	 */
	public static final List<GameMode> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	/**
	 * Eight with the constants above.
	 */
	public static final int COUNT = VALUES.size();

	/**
	 * One shared generator for all callers.
	 */
	public static final Random RANDOM = new Random();

	private final Color color;

	GameMode(final Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}
}
