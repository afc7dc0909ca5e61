/*
 * Splash screen. show adds the splash image fully transparent, fades it in over 0.75 seconds,
 * holds it for 1.75 seconds, fades it out over 0.75 seconds and then switches to the menu, 3.25
 * seconds in all. Its dispose frees the same resources as BaseScreen's.
 */
package app.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.MainGame;

public class SplashScreen extends BaseScreen {

    public SplashScreen(MainGame mainGame) {
        super(mainGame);
    }

    @Override
    public void dispose() {
        Gdx.app.log(MainGame.TAG, "Disposing screen: " + getScreenName());

        if (font != null) {
            font.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
        if (skin != null) {
            skin.dispose();
        }
        if (atlas != null) {
            atlas.dispose();
        }
        releaseStage();
    }


    @Override
    public void show() {
        super.show();
        loadBackground("splash.png");
        // Setting alpha to 0 makes the fade-in start from invisible instead of showing the full
        // image for a frame.
        background.getColor().a = 0;
        background.addAction(Actions.sequence(
                Actions.fadeIn(0.75f),
                Actions.delay(1.75f),
                Actions.fadeOut(0.75f),
                new ScreenSwitchAction(this)));
    }
}
