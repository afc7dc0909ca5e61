/*
 * Loads music tracks lazily, caches them per GameMusic, and remembers the one last started so that
 * stop and setVolume can act on it. enabled and volume are plain fields read at each play. Turning
 * enabled off does not stop a track already playing.
 */
package de.mindrunner.touchit.core.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import app.cache.ResourceCache;

/**
 * Loops the game's music at the set volume while it is enabled.
 */
public class MusicManager extends ResourceCache<MusicManager.GameMusic, Music> {

	public enum GameMusic {
		MENU("music/menu.wav");

		public final String file;

		GameMusic(final String file) {
			this.file = file;
		}
	}

	public boolean enabled = true;

	public float volume = 1f;

	/**
	 * The track last started by play, or null after stop.
	 */
	public Music playing;

	public void play(final GameMusic gameMusic) {
		// Returns before loading anything, so playing keeps its previous value.
		if (!enabled) {
			return;
		}
		Music music = entries.get(gameMusic);
		if (music == null) {
			// Loaded on first use and then reused for every later play of the same track.
			music = Gdx.audio.newMusic(Gdx.files.internal(gameMusic.file));
			entries.put(gameMusic, music);
		}
		// Looping and volume are set on every play, so a track picks up the current volume even
		// when it comes from the cache.
		music.setLooping(true);
		music.setVolume(volume);
		music.play();
		playing = music;
	}

	public void stop() {
		if (playing != null) {
			playing.stop();
			playing = null;
		}
	}

	public void setVolume(final float volume) {
		this.volume = volume;
		// The volume applies at once to the running track and is stored for later plays.
		if (playing != null) {
			playing.setVolume(volume);
		}
	}

	@Override
	public void dispose() {
		// Stops first, so that playing is cleared before the track it points at is disposed.
		stop();
		for (final Music music : entries.values()) {
			music.dispose();
		}
		entries.clear();
	}

}
