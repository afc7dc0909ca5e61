/*
 * Builds BitmapFonts from the game's TTF files on demand and caches each font by font name and
 * pixel size. A second request for the same pair returns the same object. dispose frees every
 * cached font and empties the cache.
 */
package de.mindrunner.touchit.core.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import app.cache.ResourceCache;

/**
 * Makes bitmap fonts of a size from the game's TTF files and keeps each one made.
 */
public class FontManager extends ResourceCache<String, BitmapFont> {

	public enum TtfFont {
		MONTSERRAT("fonts/Montserrat-Regular.ttf");

		public final String file;

		TtfFont(final String file) {
			this.file = file;
		}
	}

	public BitmapFont loadFont(final TtfFont font, final int size) {
		// For example, MONTSERRAT at 24 gives the key "MONTSERRAT24". The name is concatenated
		// with the size, so each size is cached separately.
		final String key = font.name() + size;
		BitmapFont bitmapFont = entries.get(key);
		if (bitmapFont == null) {
			// A generator is only made on a cache miss. It is disposed right after generating,
			// since the finished font no longer needs it.
			final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(font.file));
			final FreeTypeFontParameter parameter = new FreeTypeFontParameter();
			parameter.size = size;
			bitmapFont = generator.generateFont(parameter);
			generator.dispose();
			entries.put(key, bitmapFont);
		}
		return bitmapFont;
	}

	@Override
	public void dispose() {
		for (final BitmapFont bitmapFont : entries.values()) {
			bitmapFont.dispose();
		}
		// Clearing after disposal means a later loadFont builds a fresh font rather than returning
		// a disposed one.
		entries.clear();
	}

}
