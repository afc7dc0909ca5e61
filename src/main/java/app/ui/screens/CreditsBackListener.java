/*
 * Click handler for the credits screen's menu button. It plays the tap sound, sets a new menu
 * screen and then disposes the credits screen, whose hide has already run during setScreen;
 * releaseStage's world check keeps the stage and world from being freed twice.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class CreditsBackListener extends ClickListener {
    public final CreditsScreen credits;

    public CreditsBackListener(CreditsScreen credits) {
        this.credits = credits;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        credits.mainGame.soundManager.play(SoundManager.GameSound.TAP);
        credits.mainGame.setScreen(new MenuScreen(credits.mainGame));
        credits.dispose();
    }
}
