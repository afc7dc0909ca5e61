package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.android.AndroidServices;

public class WebsiteClickListener extends ClickListener {
    public final CreditsScreen menu;

    public WebsiteClickListener(CreditsScreen credits) {
        this.menu = credits;
    }

    /**
     * Acts on touch release, after the base class updates its pressed state. The cast needs
     * AndroidServices.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        ((AndroidServices) menu.mainGame.androidServices)
                .openUrl("http://www.gamestudio.example/");
    }
}
