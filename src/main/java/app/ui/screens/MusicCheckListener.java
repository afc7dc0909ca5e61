/*
 * Applies the music checkbox: the new state is stored under "music" and flushed, copied to the
 * music manager's enabled flag, and the menu music is stopped or started to match.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import de.mindrunner.touchit.core.manager.MusicManager;
import de.mindrunner.touchit.core.manager.SoundManager;

public class MusicCheckListener extends ChangeListener{

    public final SettingsScreen settingsScreen;
    public final CheckBox musicBox;

    public MusicCheckListener(SettingsScreen settingsScreen, CheckBox musicBox) {
        super();
        this.settingsScreen = settingsScreen;
        this.musicBox = musicBox;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        final boolean check = this.musicBox.isChecked();
        this.settingsScreen.mainGame.preferences.prefs.putBoolean("music", check);
        this.settingsScreen.mainGame.preferences.prefs.flush();
        this.settingsScreen.mainGame.musicManager.enabled = check;
        // Stopping happens before the tap sound and starting after it, so turning music off
        // silences it first, and turning it on starts the menu track once the tap has played.
        if (!check) this.settingsScreen.mainGame.musicManager.stop();
        this.settingsScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);
        if (check) this.settingsScreen.mainGame.musicManager.play(MusicManager.GameMusic.MENU);
    }
}
