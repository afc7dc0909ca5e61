/*
 * Support screen. The constructor adds the menu background. show fills the top-aligned table with
 * a heading, a donate button and a remove-ads button labelled with prices from the Android
 * services, blank spacer rows and a button back to the menu, and then makes ads visible. The casts
 * require androidServices to be an AndroidServices.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

import app.MainGame;
import app.android.AndroidServices;
import app.ui.UiFactory;

public class SupportScreen extends BaseScreen {

    public SupportScreen(MainGame mainGame) {
        super(mainGame);
        loadBackground(
                "menu-bg.png");
    }

    @Override
    public void show() {
        super.show();

        Table table = getTable();
        table.align(Align.top);
        table.defaults().spaceBottom(25);
        table.align(Align.top);
        table.add(UiFactory.getInstance().createLabel("support us")).colspan(3);

        AndroidServices androidServices = (AndroidServices) mainGame.androidServices;

        // The price text is read once when the screen is shown, and the button label keeps that
        // text while the screen is open.
        Actor actor = UiFactory.getInstance().createMenuButton("donate - "
                + androidServices.getPrice("donate"));

        actor.addListener(new DonateClickListener(this));
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        // The cell takes the button's own width and height, so the table does not stretch the
        // button.
        table.add(actor).size(actor.getWidth(), actor.getHeight()).colspan(3);

        TextButton removeAds = UiFactory.getInstance().createMenuButton("remove ads - "
                + androidServices.getPrice("noads"));
        // The remove-ads button is disabled when the "noads" product is recorded as purchased at
        // show time.
        removeAds.setDisabled(androidServices.billing.purchases.isPurchased("noads"));
        removeAds.addListener(new RemoveAdsClickListener(this));
        table.row();
        table.add(removeAds).size(removeAds.getWidth(), removeAds.getHeight()).colspan(3);

        Actor back = UiFactory.getInstance().createMenuButton("main menu");
        back.addListener(new SupportBackListener(this));

        table.row();
        table.add(" ");
        table.row();
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        // The back button is sized like the other buttons and placed after the blank spacer rows.
        table.add(back).size(back.getWidth(), back.getHeight()).colspan(3);

        androidServices.setAdsVisible(true);
    }
}
