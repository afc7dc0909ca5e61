/*
 * Builds the main menu: seven buttons from UiFactory are placed at fixed heights on the base
 * table, and ads are shown. Each button is wired to a listener that receives this screen and
 * MainGame. The listeners that switch screens dispose this menu after setting the new screen, and
 * Back or Escape quits the app.
 */
package app.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.MainGame;
import app.android.AndroidServices;
import app.ui.UiFactory;

public class MenuScreen extends BaseScreen {

    public MenuScreen(MainGame mainGame) {
        super(mainGame);

        this.loadBackground("menu-bg.png");

        final Actor startGame = UiFactory.getInstance().createMenuButton("Touch It");
        final Actor highscores = UiFactory.getInstance().createMenuButton("highscores");
        final Actor playtime = UiFactory.getInstance().createMenuButton("playtime");
        final Actor achiev = UiFactory.getInstance().createMenuButton("achievements");
        final Actor settings = UiFactory.getInstance().createMenuButton("settings");
        final Actor support = UiFactory.getInstance().createMenuButton("support us");
        final Actor about = UiFactory.getInstance().createMenuButton("about");

        // set the title button size and the button positions
        startGame.setSize(440, 120);
        // Only the title button is resized, to 440 by 120, and it sits highest at y 650. The
        // others step down by 75 from 475 to 100, with achievements above playtime even though
        // playtime is added to the table first.
        startGame.setY(650);
        highscores.setY(475);
        achiev.setY(400);
        playtime.setY(325);
        settings.setY(250);
        support.setY(175);
        about.setY(100);

        startGame.addListener(new StartGameListener(this, mainGame));
        settings.addListener(new SettingsButtonListener(this, mainGame));
        highscores.addListener(new HighscoreButtonListener(this, mainGame));
        achiev.addListener(new AchievementButtonListener(this, mainGame));
        playtime.addListener(new PlaytimeButtonListener(this, mainGame));
        about.addListener(new AboutButtonListener(this, mainGame));
        support.addListener(new SupportButtonListener(this, mainGame));

        // The positions are set directly and the actors are added as plain children rather than
        // table cells, so the table layout does not move them.
        this.getTable().addActor(startGame);
        this.getTable().addActor(highscores);
        this.getTable().addActor(playtime);
        this.getTable().addActor(achiev);
        this.getTable().addActor(settings);
        this.getTable().addActor(support);
        this.getTable().addActor(about);

        // ads management (show them)
        ((AndroidServices)mainGame.androidServices).setAdsVisible(true);
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
            // Back or Escape ends the application from the menu instead of going to another
            // screen.
            Gdx.app.exit();
        }
        return true;
    }
}
