/*
 * Applies a volume slider change: the value is saved under "volume" and flushed, passed to both
 * the music and sound managers, and shown again through refreshVolumeLabel.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class VolumeSliderListener extends ChangeListener {

    public final SettingsScreen settingsScreen;

    public VolumeSliderListener(SettingsScreen settingsScreen) {
        super();
        this.settingsScreen = settingsScreen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        this.settingsScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);
        // The changed actor is cast to Slider, so this listener works only on a slider; the tap
        // sound plays on every change, including each step of a drag.
        final float slideValue = ((Slider)actor).getValue();
        this.settingsScreen.mainGame.preferences.prefs.putFloat("volume", slideValue);
        this.settingsScreen.mainGame.preferences.prefs.flush();
        this.settingsScreen.mainGame.musicManager.setVolume(slideValue);
        this.settingsScreen.mainGame.soundManager.setVolume(slideValue);
        this.settingsScreen.refreshVolumeLabel();
    }
}
