/*
 * Loads each effect on first use and caches it per GameSound. It plays the effect at the volume
 * stored in the field at that moment, and skips everything while enabled is false.
 */
package de.mindrunner.touchit.core.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import app.cache.ResourceCache;

/**
 * Plays the game's sound effects at the set volume while they are enabled.
 */
public class SoundManager extends ResourceCache<SoundManager.GameSound, Sound> {

	public enum GameSound {
		TAP("sounds/tap.wav"), LEVELUP("sounds/levelup.wav"), FAIL("sounds/fail.wav"),
		GAMESTARTSOUND("sounds/gamestart.wav"), GADGET("sounds/gadget.wav");

		public final String file;

		GameSound(final String file) {
			this.file = file;
		}
	}

	public boolean enabled = true;

	public float volume = 1f;

	public void play(final GameSound gameSound) {
		// Nothing is loaded or played while disabled.
		if (!enabled) {
			return;
		}
		Sound sound = entries.get(gameSound);
		if (sound == null) {
			// Created once per sound and then reused.
			sound = Gdx.audio.newSound(Gdx.files.internal(gameSound.file));
			entries.put(gameSound, sound);
		}
		// The volume is passed per play, so each play uses the value current at that moment.
		sound.play(volume);
	}

	public void setVolume(final float volume) {
		// Affects only later plays; effects already sounding keep their volume.
		this.volume = volume;
	}

	@Override
	public void dispose() {
		for (final Sound sound : entries.values()) {
			sound.dispose();
		}
		entries.clear();
	}

}
