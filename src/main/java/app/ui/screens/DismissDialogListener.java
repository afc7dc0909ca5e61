/*
 * Touch handler for the pause dialog. It plays the tap sound, resumes the game, stops the event,
 * cancels and removes the dialog, and clears gameScreen.pauseDialog.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class DismissDialogListener extends InputListener {
    public final GameScreen gameScreen;

    public DismissDialogListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        gameScreen.mainGame.soundManager.play(SoundManager.GameSound.TAP);

        gameScreen.resumeGame();
        // handle and cancel mark the touch as consumed, so no other listener acts on it.
        event.handle();
        event.cancel();
        gameScreen.pauseDialog.cancel();
        gameScreen.pauseDialog.hide();
        // The field is cleared last because the two calls above still go through it.
        gameScreen.pauseDialog = null;
        return true;
    }
}
