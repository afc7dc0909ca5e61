/*
 * Returns from the settings screen to a new MenuScreen on tap, playing the tap sound first and
 * disposing the settings screen afterwards.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class MainMenuListener extends ClickListener {

    public final SettingsScreen settingsScreen;

    public MainMenuListener(SettingsScreen settingsScreen) {
        super();
        this.settingsScreen = settingsScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.settingsScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);
        this.settingsScreen.mainGame.setScreen(new MenuScreen(this.settingsScreen.mainGame));
        // Disposal follows setScreen, so the settings screen is released once the menu has
        // replaced it.
        this.settingsScreen.dispose();
    }
}
