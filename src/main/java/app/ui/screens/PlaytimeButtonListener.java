/*
 * Handles a tap on the playtime menu button. After the tap sound, a signed-in player gets the
 * playtime leaderboard, looked up by its string resource and started as an activity for result.
 * Otherwise a sign-in task is queued on the Android services handler.
 */
package app.ui.screens;

import android.support.v4.app.ActivityCompat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.google.android.gms.games.Games;

import app.MainGame;
import app.android.AndroidServices;
import app.android.PlaytimeSignInTask;
import de.mindrunner.touchit.android.R;
import de.mindrunner.touchit.core.manager.SoundManager;

public class PlaytimeButtonListener extends ClickListener {

    public final MainGame game;

    public PlaytimeButtonListener(MenuScreen menu, MainGame game) {
        super();
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.soundManager.play(SoundManager.GameSound.TAP);
        AndroidServices androidServices = (AndroidServices)this.game.androidServices;
        if (androidServices.gameHelper.isSignedIn()) {
            // Request code 101 keeps this result apart from the highscore (100) and achievements
            // (102) requests.
            ActivityCompat.startActivityForResult(
                    androidServices.activity,
                    Games.Leaderboards.getLeaderboardIntent(
                            androidServices.gameHelper.getApiClient(),
                            androidServices.context.getString(R.string.leaderboard_playtime)),
                    101,
                    null);
        } else {
            // Posting to the front of the queue puts the sign-in ahead of pending handler work; a
            // failure to post is ignored, so the tap never throws.
            try {
                // show the login window
                androidServices.handler.postAtFrontOfQueue(new PlaytimeSignInTask(androidServices));
            } catch (Exception e) {
                // ignore it
            }
        }
    }
}
