/*
 * Applies the sfx checkbox: the state is saved under "sfx", flushed, and copied to the sound
 * manager's enabled flag before the tap sound plays.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class SfxCheckListener extends ChangeListener {

    public final SettingsScreen settingsScreen;
    public final CheckBox sfxBox;

    public SfxCheckListener(SettingsScreen settingsScreen, final CheckBox sfxBox) {
        super();
        this.settingsScreen = settingsScreen;
        this.sfxBox = sfxBox;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        final boolean check = this.sfxBox.isChecked();
        this.settingsScreen.mainGame.preferences.prefs.putBoolean("sfx", check);
        this.settingsScreen.mainGame.preferences.prefs.flush();
        // The enabled flag is updated before play(), so the tap goes through the new setting
        // rather than the old one.
        this.settingsScreen.mainGame.soundManager.enabled = check;
        this.settingsScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);
    }
}
