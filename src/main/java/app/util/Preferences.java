/*
 * Wraps a libGDX preferences object and reads the stored records and volume with defaults for a
 * first launch. Writers use prefs directly.
 */
package app.util;

/**
 * The app's stored settings and scores, kept in one libGDX preferences file.
 */
public class Preferences {

	public final com.badlogic.gdx.Preferences prefs;

	public Preferences(final com.badlogic.gdx.Preferences prefs) {
		this.prefs = prefs;
	}

	public long getHighscore() {
		// Both records default to 0 when nothing has been stored yet.
		return prefs.getLong("highscore", 0);
	}

	public long getPlaytime() {
		return prefs.getLong("playtime", 0);
	}

	public float getVolume() {
		// Defaults to 1, full volume.
		return prefs.getFloat("volume", 1f);
	}

}
