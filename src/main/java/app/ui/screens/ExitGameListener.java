/*
 * Touch handler that leaves the game for the menu. It plays the tap sound, ends the round if it is
 * still running, refreshes the tick, resumes the game, sets a new menu screen and detaches the
 * game screen from the model's listeners.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class ExitGameListener extends InputListener {

    public final GameScreen gameScreen;

    public ExitGameListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);

        // end is called only for a round that is not already over.
        if (!gameScreen.gameModel.isOver()) {
            gameScreen.gameModel.end();
        }
        gameScreen.gameModel.refreshTick();

        gameScreen.resumeGame();
        gameScreen.mainGame.setScreen(new MenuScreen(gameScreen.mainGame));
        // Removing the screen from the model's listeners means later model callbacks skip the
        // screen that was left.
        gameScreen.gameModel.listeners.remove(gameScreen);
        return true;
    }
}
