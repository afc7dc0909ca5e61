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
     * Acts on a click, a release over the label that was pressed. The cast needs AndroidServices.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        ((AndroidServices) menu.mainGame.androidServices)
                .openUrl("http://www.gamestudio.example/");
    }
}
