/*
 * Handles a tap on the achievements menu button. After the tap sound, a signed-in player gets the
 * games-services achievements screen, started as an activity for result. Anyone else gets a
 * sign-in task queued on the Android services handler.
 */
package app.ui.screens;

import android.support.v4.app.ActivityCompat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.google.android.gms.games.Games;

import app.MainGame;
import app.android.AchievementSignInTask;
import app.android.AndroidServices;
import de.mindrunner.touchit.core.manager.SoundManager;

public class AchievementButtonListener extends ClickListener {

    public final MainGame game;

    public AchievementButtonListener(MenuScreen menu, MainGame game) {
        super();
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.soundManager.play(SoundManager.GameSound.TAP);
        AndroidServices androidServices = (AndroidServices)this.game.androidServices;
        if (androidServices.gameHelper.isSignedIn()) {
            // Request code 102 keeps this result apart from the 100 and 101 used by the two
            // leaderboard buttons.
            ActivityCompat.startActivityForResult(
                    androidServices.activity,
                    Games.Achievements.getAchievementsIntent(androidServices.gameHelper.getApiClient()),
                    102,
                    null);
        } else {
            // show the login window
            try {
                // Posting at the front of the queue puts the sign-in ahead of other pending
                // handler work; any exception from posting is dropped, so the click itself never
                // throws.
                androidServices.handler.postAtFrontOfQueue(new AchievementSignInTask(androidServices));
            } catch (Exception e) {
                // ignore it
            }
        }
    }
}
