/*
 * Starts a game on a tap of the menu's title button: it plays the tap sound and switches to a new
 * GameScreen, whose constructor starts the model, then disposes the menu.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.MainGame;
import de.mindrunner.touchit.core.manager.SoundManager;

public class StartGameListener extends ClickListener {

    public final MenuScreen menu;
    public final MainGame game;

    public StartGameListener(MenuScreen menu, MainGame game) {
        super();
        this.menu = menu;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.soundManager.play(SoundManager.GameSound.TAP);
        this.game.setScreen(new GameScreen(this.game));
        this.menu.dispose();
    }
}
