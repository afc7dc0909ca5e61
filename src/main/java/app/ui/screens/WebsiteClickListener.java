package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.android.AndroidServices;

public class WebsiteClickListener extends ClickListener {
    public final CreditsScreen credits;

    public WebsiteClickListener(CreditsScreen credits) {
        this.credits = credits;
    }

    /**
     * Acts on a click, a release over the label that was pressed. The cast needs AndroidServices.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        ((AndroidServices) credits.mainGame.androidServices)
                .openUrl("http://www.gamestudio.example/");
    }
}
