/*
 * Credits screen. The constructor adds the menu background. show fills the full-stage table,
 * aligned to the top, with the title, the app version from the Android services, credit lines, a
 * label that opens the website and a button back to the menu, and then makes ads visible.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.MainGame;
import app.android.AndroidServices;
import app.ui.UiFactory;

public class CreditsScreen extends BaseScreen {

    public CreditsScreen(MainGame mainGame) {
        super(mainGame);
        loadBackground("menu-bg.png");
    }

    @Override
    public void show() {
        super.show();

        Table table = getTable();
        // Every cell gets 25 units of space below it, and together with the blank cells this
        // spreads the rows down the 800-unit stage.
        table.defaults().spaceBottom(25);
        table.align(Align.top);
        table.add(UiFactory.getInstance().createLabel("touch it")).colspan(3);
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel(
                "v." + ((AndroidServices) mainGame.androidServices).getVersion())).colspan(3);
        table.row();
        // A single-space string cell is a blank skin label that serves as a vertical spacer row.
        table.add(" ");
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("code and design by")).colspan(3);
        table.row();
        Actor website = UiFactory.getInstance().createSmallLabel("http://www.gamestudio.example/");
        website.addListener(new WebsiteClickListener(this));
        table.add(website).colspan(3);
        table.row();
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("testing by")).colspan(3);
        table.row();
        table.add(UiFactory.getInstance().createSmallLabel("alex sample")).colspan(3);
        Actor back = UiFactory.getInstance().createMenuButton("main menu");
        back.addListener(new CreditsBackListener(this));

        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        table.add(" ");
        table.row();
        // The cell takes the button's own width and height, so the table does not stretch the
        // button.
        table.add(back).size(back.getWidth(), back.getHeight()).colspan(3);

        ((AndroidServices) mainGame.androidServices).setAdsVisible(true);
    }
}
