/*
 * Opens a new SettingsScreen when the menu's settings button is tapped, after the tap sound, and
 * then disposes the menu.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.MainGame;
import de.mindrunner.touchit.core.manager.SoundManager;

public class SettingsButtonListener extends ClickListener {

    public final MenuScreen menu;
    public final MainGame game;

    public SettingsButtonListener(MenuScreen menu, MainGame game) {
        super();
        this.menu = menu;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.soundManager.play(SoundManager.GameSound.TAP);
        this.game.setScreen(new SettingsScreen(this.game));
        // The menu is disposed only after the new screen is set, so it is no longer current when
        // released.
        this.menu.dispose();
    }
}
