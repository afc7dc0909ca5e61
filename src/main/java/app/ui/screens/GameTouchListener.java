/*
 * Handles touches on the game screen while the game is not paused. A touch on the moving mode
 * button activates that mode for five seconds, applies its effect to the model and notifies
 * listeners. A touch on the score label starts a new round if the last one is over, then either
 * ends the round in NOTOUCH mode or adds the direction to the score, updating the highscore and
 * level and notifying listeners. A touch anywhere else ends the round. Every path except the pause
 * check and the mode button finishes by refreshing the model's tick.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import app.MainGame;
import app.android.AndroidServices;
import app.game.Game;
import app.game.GameListener;
import app.game.ModeExpiryTask;
import de.mindrunner.touchit.core.enums.ButtonMode;
import de.mindrunner.touchit.core.enums.GameMode;
import de.mindrunner.touchit.core.manager.SoundManager;

public class GameTouchListener extends InputListener {

    public final GameScreen gameScreen;

    public final MainGame mainGame;

    public GameTouchListener(GameScreen gameScreen, MainGame mainGame) {
        super();
        this.gameScreen = gameScreen;
        this.mainGame = mainGame;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        if (gameScreen.gameModel.isPaused()) {
            // While paused the touch is not handled, so it neither scores nor ends the round.
            return false;
        }

        // This finds the topmost touchable actor under the point. A touch on empty space gives
        // null and falls through to the branch that ends the round.
        Actor actor = gameScreen.stage.hit(x, y, true);

        if (gameScreen.hintButton != null && actor == gameScreen.hintButton) {
            mainGame.soundManager.play(SoundManager.GameSound.GADGET);
            Game game = gameScreen.gameModel;
            GameMode mode = gameScreen.mode;
            game.activeModes.add(mode);
            ModeExpiryTask expiryTask = new ModeExpiryTask(game, mode);
            // The expiry task runs once after five seconds, with interval 0 and repeat count 0.
            game.timerService.scheduleTask(expiryTask, 5.0f, 0.0f, 0);
            // Effects are keyed by ordinal, so reordering GameMode changes each mode's effect.
            // Ordinal 0 doubles size and 1 halves it; 4 and anything above 6 have no effect here.
            switch (mode.ordinal()) {
                case 0:
                    game.sizeFactor *= 2.0f;
                    break;
                case 1:
                    game.sizeFactor /= 2.0f;
                    break;
                case 2:
                    game.speedFactor *= 2.0f;
                    break;
                case 3:
                    game.speedFactor /= 2.0f;
                    break;
                // Ordinal 5 doubles the step per tap, so a direction of 1 becomes 2 and each score
                // tap adds 2. Ordinal 6 flips its sign, so taps subtract.
                case 5:
                    game.direction *= 2;
                    break;
                case 6:
                    game.direction *= -1;
                    break;
                default:
                    break;
            }
            for (GameListener listener : game.listeners) {
                listener.onModeActivated(game, mode);
            }
            // Clearing hintButton and mode lets SpawnGadgetTask spawn another button, because it
            // skips its run while hintButton is set.
            gameScreen.animateScore();
            gameScreen.hintButton.remove();
            gameScreen.hintButton = null;
            gameScreen.mode = null;
            return true;
        }

        if (actor == gameScreen.scoreButton.getLabel()) {
            // Tapping the score after game over starts a new round, lets mode buttons spawn again
            // and hides ads.
            if (gameScreen.gameModel.isOver() && !gameScreen.gameModel.isPaused()) {
                gameScreen.gameModel.start();
                mainGame.soundManager.play(SoundManager.GameSound.GAMESTARTSOUND);
                gameScreen.timer.start();
                ((AndroidServices) mainGame.androidServices).setAdsVisible(false);
            }
            // In NOTOUCH mode, touching the score ends the round instead of scoring.
            if (gameScreen.gameModel.buttonMode.equals(ButtonMode.NOTOUCH)) {
                gameScreen.gameModel.end();
            } else {
                mainGame.soundManager.play(SoundManager.GameSound.TAP);
                Game game = gameScreen.gameModel;
                // The score moves by direction on each tap. For example, a direction of -2 on a
                // score of 1 gives -1, which is clamped to 0.
                game.score += game.direction;
                if (game.score < 0L) {
                    game.score = 0L;
                }
                // The highscore keeps the best score reached; ScoreLabelAction shows it.
                if (game.score > game.highscore) {
                    game.highscore = game.score;
                }
                // The old level is kept so that listeners hear of a level change only when a
                // threshold is crossed.
                long previousLevel = game.level;
                // the level rises at fixed score thresholds
                if (game.score >= 10L) {
                    game.level = 2L;
                }
                if (game.score >= 25L) {
                    game.level = 3L;
                }
                if (game.score >= 45L) {
                    game.level = 4L;
                }
                if (game.score >= 70L) {
                    game.level = 5L;
                }
                if (game.score >= 95L) {
                    game.level = 6L;
                }
                if (game.score >= 120L) {
                    game.level = 7L;
                }
                if (game.score >= 150L) {
                    game.level = 8L;
                }
                if (game.score >= 180L) {
                    game.level = 9L;
                }
                if (game.score >= 215L) {
                    game.level = 10L;
                }
                if (game.score >= 250L) {
                    game.level = 11L;
                }
                if (game.score >= 300L) {
                    game.level = 12L;
                }
                // Level listeners are notified before score listeners.
                if (previousLevel != game.level) {
                    for (GameListener listener : game.listeners) {
                        listener.onLevelChanged(game, game.level);
                    }
                }
                for (GameListener listener : game.listeners) {
                    listener.onScoreChanged(game, game.score);
                }
            }
        } else {
            // Touching any actor other than the mode button or the score label ends the round.
            gameScreen.gameModel.end();
        }


        // The tick is refreshed after every unpaused touch except one on the mode button, which
        // returns early.
        gameScreen.gameModel.refreshTick();
        return true;
    }

}
