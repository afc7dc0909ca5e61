/*
 * Stage action that calls the game screen's fadeOutTitle and finishes on its first run, because
 * act returns true.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Action;

public class GameUpdateAction extends Action {
    public final GameScreen gameScreen;

    public GameUpdateAction(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public boolean act(float delta) {
        gameScreen.fadeOutTitle();
        return true;
    }
}
