/*
 * Checks that the settings screen's sound, music and volume controls change the managers at once.
 * It also checks that the choices return after a relaunch, both in the managers before any frame
 * and in the rebuilt controls.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ui.screens.MenuScreen;
import app.ui.screens.SettingsScreen;

public class SettingsTest extends GameTest {

	/**
	 * Keeps only check boxes and sliders, in table order and without labels, so index 0 is sound,
	 * 1 is music and 2 is the shared volume slider.
	 */
	private List<Actor> controls() {
		final List<Actor> controls = new ArrayList<Actor>();
		for (final Actor actor : ((SettingsScreen) screen()).table.getChildren()) {
			if (actor instanceof CheckBox || actor instanceof Slider) {
				controls.add(actor);
			}
		}
		return controls;
	}

	@Test
	public void choicesApplyAtOnceAndHoldAtTheNextLaunch() throws InterruptedException {
		frames(3.5f);
		tap(actor("settings"));
		final List<Actor> controls = controls();
		final CheckBox sfx = (CheckBox) controls.get(0);
		final CheckBox music = (CheckBox) controls.get(1);
		assertTrue(sfx.isChecked() && music.isChecked());
		tap(sfx);
		assertFalse(mainGame.soundManager.enabled);
		tap(music);
		assertFalse(mainGame.musicManager.enabled);
		assertNull(mainGame.musicManager.playing);
		// Turning music off clears the playing track and turning it on starts one again; the third
		// tap leaves music off for the relaunch.
		tap(music);
		assertNotNull(mainGame.musicManager.playing);
		tap(music);
		((Slider) controls.get(2)).setValue(0.3f);
		// The one slider sets both volumes, and 0.3 shows as the 30% label.
		assertEquals(0.3f, mainGame.soundManager.volume, 1e-6f);
		assertEquals(0.3f, mainGame.musicManager.volume, 1e-6f);
		assertNotNull(actor("30%"));
		tap(actor("main menu"));
		assertTrue(screen() instanceof MenuScreen);

		mainGame = relaunch();
		assertFalse(mainGame.soundManager.enabled);
		assertFalse(mainGame.musicManager.enabled);
		assertNull(mainGame.musicManager.playing);
		assertEquals(0.3f, mainGame.musicManager.volume, 1e-6f);
		frames(3.5f);
		tap(actor("settings"));
		assertFalse(((CheckBox) controls().get(0)).isChecked());
		assertEquals(0.3f, ((Slider) controls().get(2)).getValue(), 1e-6f);
		assertNotNull(actor("30%"));
	}

}
