/*
 * Last action of the splash fade. It sets a new menu screen, whose setScreen call hides and so
 * disposes the splash, and it finishes on its first run.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Action;

import app.MainGame;

public class ScreenSwitchAction extends Action {

    public final SplashScreen splash;

    public ScreenSwitchAction(SplashScreen screen) {
        super();

        this.splash = screen;
    }

    @Override
    public boolean act(float delta) {
        MainGame mainGame = splash.mainGame;
        mainGame.setScreen(new MenuScreen(mainGame));
        return true;
    }
}
