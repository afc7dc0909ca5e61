/*
 * Click handler for the support screen's menu button. It plays the tap sound, sets a new menu
 * screen and then disposes the support screen, whose hide has already run during setScreen;
 * releaseStage's world check keeps the stage and world from being freed twice.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import de.mindrunner.touchit.core.manager.SoundManager;

public class SupportBackListener extends ClickListener {
    public final SupportScreen support;

    public SupportBackListener(SupportScreen support) {
        this.support = support;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        support.mainGame.soundManager.play(SoundManager.GameSound.TAP);
        support.mainGame.setScreen(new MenuScreen(support.mainGame));
        support.dispose();
    }
}
