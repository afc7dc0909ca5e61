/*
 * Click handler for the support screen's remove-ads button. It asks the Android services to
 * purchase the "noads" product, and the cast requires androidServices to be an AndroidServices.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.android.AndroidServices;

public class RemoveAdsClickListener extends ClickListener {
    public final SupportScreen support;

    public RemoveAdsClickListener(SupportScreen support) {
        this.support = support;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ((AndroidServices)support.mainGame.androidServices).purchase("noads");
    }
}
