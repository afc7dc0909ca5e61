/*
 * Runs the in-game screen around one score button that is rescaled, moved and relabelled by
 * callbacks from the game model shared through MainGame. The constructor registers the screen as a
 * listener, starts that model and starts a spawn timer. Update events animate the button and fade
 * the title label, and a level change arms a follow-up update action. Pausing and resuming flip
 * the model's PAUSE/RUNNING states, stop or restart both the model's timer service and this
 * screen's timer, and toggle a pause dialog and the highscore label. dispose must run to detach
 * the screen from the model, which outlives it.
 */
package app.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;

import app.MainGame;
import app.android.AndroidServices;
import app.game.Game;
import app.game.GameListener;
import app.ui.UiFactory;
import app.util.ButtonType;
import de.mindrunner.touchit.core.enums.GameMode;
import de.mindrunner.touchit.core.enums.GameState;
import de.mindrunner.touchit.core.manager.SoundManager;

import java.util.Random;

public class GameScreen extends BaseScreen implements GameListener {

    /**
     * onReset takes this off the stage and clears it when it is not null.
     */
    public Button hintButton = null;
    public GameMode mode = null;
    /**
     * Kept apart from the model's timerService; it drives SpawnGadgetTask, is stopped on pause and
     * reset, and is restarted on resume.
     */
    public Timer timer = new Timer();
    public Game gameModel;
    public Label titleLabel;
    public Label highscoreLabel;
    /**
     * Non-null after pauseGame opens the dialog and until keyDown clears it; keyDown uses it to
     * decide whether Back pauses or resumes.
     */
    public Dialog pauseDialog;
    /**
     * Set by onLevelChanged for any level above 1; while true, fadeOutTitle appends
     * GameUpdateAction to the title sequence.
     */
    public boolean levelUpped = false;
    public Random random = new Random();
    public TextButton scoreButton = null;

    public GameScreen(final MainGame mainGame) {
        super(mainGame);
        // set the background for this screen
        this.loadBackground("game-bg.png");

        // get the game model
        this.gameModel = mainGame.game;
        // Registered before start() and refreshTick() below so any callbacks they fire already
        // reach this screen; dispose removes it again because the model belongs to MainGame and
        // outlives the screen.
        this.gameModel.listeners.add(this);

        // labels
        this.titleLabel = UiFactory.getInstance().createFullScreenLabel();
        this.highscoreLabel = UiFactory.getInstance().createHeaderLabel();

        // action/gaim buttons (button to touch)
        this.scoreButton = UiFactory.getInstance().createDefaultButton();

        // add a global listener
        this.stage.addListener(new GameTouchListener(this, mainGame));

        // add all the actors to the stage
        this.stage.addActor(this.titleLabel);
        this.stage.addActor(this.highscoreLabel);
        this.highscoreLabel.setVisible(false);
        // Filled once here from the model's highscore; the label stays hidden until pauseGame
        // shows it.
        this.highscoreLabel.setText(String.format("Highscore %d", this.gameModel.highscore));
        this.stage.addActor(this.scoreButton);

        // ads management
        ((AndroidServices)mainGame.androidServices).setAdsVisible(false);

        // start the game
        this.gameModel.start();
        this.gameModel.refreshTick(); // initial tick
        mainGame.soundManager.play(SoundManager.GameSound.GAMESTARTSOUND);

        // game timer
        this.timer.scheduleTask(new SpawnGadgetTask(this), 5, 1, -2);
        // The spawn task first runs 5 seconds after scheduling and then at 1-second intervals;
        // pauseGame, resumeGame and onReset stop or restart this timer.
        this.timer.start();
    }

    /* ******************************************** */
    /* ----------- overrides ---------------------- */
    /* ******************************************** */

    @Override
    public void render(float delta) {
        // While paused the stage is drawn without act(), so running actions freeze in place and
        // the screen is not cleared first.
        if (!this.gameModel.isPaused()) {
            this.stage.act(delta);

            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            this.stage.draw();
        } else {
            this.stage.draw();
        }
    }

    @Override
    public void pause() {
        // A system pause goes through the same pauseGame path as the Back key, so it opens the
        // pause dialog too.
        Gdx.app.log(MainGame.TAG, "Pausing screen: " + this.getScreenName());
        this.pauseGame();
    }

    @Override
    public void resume() {
        // Leaves the game paused; the model and timers restart only when resumeGame is called.
        super.resume();
    }

    @Override
    public void dispose() {
        this.gameModel.listeners.remove(this);
        super.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back or Escape toggles the pause. With no dialog open it pauses; otherwise it closes the
        // dialog, clears the reference so the next pause builds a fresh one, and resumes.
        if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
            if (this.pauseDialog == null) {
                this.pauseGame();
            } else {
                this.pauseDialog.cancel();
                this.pauseDialog.hide();
                this.pauseDialog = null;
                this.mainGame.soundManager.play(SoundManager.GameSound.TAP);
                this.resumeGame();
            }
        }
        // Every key is reported as handled, including keys that do nothing here.
        return true;
    }

    /* ******************************************** */
    /* ----------- methods ------------------------ */
    /* ******************************************** */

    public void pauseGame() {
        ((AndroidServices)this.mainGame.androidServices).setAdsVisible(true);
        this.highscoreLabel.setVisible(true);
        // switch the model state to paused
        this.gameModel.states.add(GameState.PAUSE);
        // PAUSE is added and RUNNING removed so the model's state set reflects the pause;
        // resumeGame reverses both.
        this.gameModel.states.remove(GameState.RUNNING);

        // pause game timer
        this.gameModel.timerService.stop();
        // Both the model's timer service and the spawn timer stop, so no ticks or spawns happen
        // behind the dialog.
        this.timer.stop();

        // Only one dialog is built, so a second pause call while it is open, for example a system
        // pause, leaves the existing dialog in place.
        if (this.pauseDialog == null) {
            MessageDialog diag = UiFactory.getInstance().createWindow("Pause");
            // set the text of the dialog
            diag.text("Pause");
            // add the resume/exit button to it
            diag.addButton("Exit", ButtonType.EXIT, new ExitGameListener(this));
            diag.addButton("Continue", ButtonType.CONTINUE, new DismissDialogListener(this));
            this.pauseDialog = diag.show(this.stage);
        }
    }

    public void resumeGame() {
        super.resume();
        ((AndroidServices)this.mainGame.androidServices).setAdsVisible(false);

        this.gameModel.states.remove(GameState.PAUSE);
        // After game over, the model's timer service is not restarted; the highscore label also
        // stays visible and the spawn timer stays stopped.
        if (!this.gameModel.isOver()) {
            this.gameModel.timerService.start();
        }
        this.gameModel.states.add(GameState.RUNNING);
        if (!this.gameModel.isOver()) {
            this.highscoreLabel.setVisible(false);
            this.timer.start();
        }
    }

    /**
     * animates the score from dynamic timings
     */
    public final void animateScore() {
        // time to complete... speed increases each level (frequency time)
        float timing = (0.8f / this.gameModel.level) / this.gameModel.speedFactor;

        // create the actions
        final ScaleToAction scaleAction =
                Actions.scaleTo(
                        this.gameModel.sizeFactor,
                        this.gameModel.sizeFactor,
                        timing,
                        (this.gameModel.isModeActive(GameMode.CRAZY) ? Interpolation.elastic : Interpolation.fade));

        // do the action
        this.scoreButton.addAction(scaleAction);
        // do the font size action
        UiFactory
                .getInstance()
                .setButtonFontSize(
                        this.scoreButton,
                        (int)(this.gameModel.sizeFactor * 24));
    }

    /**
     * fades out the label when the score get realized
     */
    public final void fadeOutTitle() {
        // calculate how long to fade out
        final AlphaAction fadeOut = Actions.alpha(0f, 0.5f);
        // The label fades back only to half opacity; both fades take 0.5 s, so one title change
        // lasts about one second.
        final AlphaAction fadeIn = Actions.alpha(.5f, 0.5f);

        final GameUpdateAction gameUpdate = new GameUpdateAction(this);

        ScoreLabelAction scoreAction = new ScoreLabelAction(this);
        // ScoreLabelAction runs while the label is fully transparent; after a level up,
        // GameUpdateAction is appended so it runs only once the fade-in has finished.
        if (this.levelUpped) {
            this.titleLabel.addAction(
                    Actions.sequence(
                            fadeOut,
                            scoreAction,
                            fadeIn,
                            gameUpdate));
        } else {
            this.titleLabel.addAction(
                    Actions.sequence(
                            fadeOut,
                            scoreAction,
                            fadeIn));
        }
    }

    /* ******************************************** */
    /* ----------- event listeners ---------------- */
    /* ******************************************** */

    @Override
    public void onUpdate(final Game game) {
        // animate the score/button (is responsive)
        this.animateScore();

        // move the score button randomly on the screen
        if (!this.gameModel.isModeActive(GameMode.FREEZE)) {
            // Skipped in FREEZE mode, which leaves the button where it is. The bounds keep the
            // scaled button inside 480 by 800 less a 50-unit strip: height 100 at size factor 1.5
            // gives y in 0..599. nextInt throws when its bound is not positive, so the scaled
            // width must stay under 480 and the scaled height under 750.
            int y = this.random.nextInt(800 - 50 - ((int)(this.scoreButton.getHeight() * this.gameModel.sizeFactor)));
            int x = this.random.nextInt(480 - ((int)(this.scoreButton.getWidth() * this.gameModel.sizeFactor)));
            // Same duration formula as animateScore: level 2 with speed factor 1 gives 0.4 s, and
            // level 4 with speed factor 2 gives 0.1 s, so moving and scaling speed up together.
            final float timing = (0.8f / this.gameModel.level) / this.gameModel.getSpeedFactor();
            MoveToAction moveToButtonAction =
                    Actions.moveTo(
                            x,
                            y,
                            timing,
                            (this.gameModel.isModeActive(GameMode.CRAZY) ? Interpolation.elastic : Interpolation.fade));
            this.scoreButton.addAction(moveToButtonAction);
        }

        // game mode specific stuff
        this.scoreButton.setText(Float.toString(game.ticksLeft / 10.0f));
        // The button's color follows the model's current buttonMode on each update.
        this.scoreButton.setColor(game.buttonMode.getColor());

        // title label
        this.fadeOutTitle();
    }

    @Override
    public void onTick(Game game) {
        // Ticks are shown in tenths: 35 ticks left display as 3.5, and 30 as 3.0.
        this.scoreButton.setText(Float.toString(game.ticksLeft / 10.0f));
    }

    @Override
    public void onModeActivated(Game game, GameMode gameMode) {
        // Mode changes re-run animateScore so the button picks up the model's current size factor
        // and the CRAZY or fade interpolation choice.
        this.animateScore();
    }

    @Override
    public void onModeDeactivated(Game game, GameMode gameMode) {
        this.animateScore();
    }

    @Override
    public void onGameOver(Game game, long highestScore) {
    }

    @Override
    public void onScoreChanged(Game game, long score) {
    }

    @Override
    public void onLevelChanged(Game game, long newLevel) {
        // Only levels above 1 play the level-up sound and set levelUpped.
        if (newLevel > 1) {
            this.mainGame.soundManager.play(SoundManager.GameSound.LEVELUP);
            this.levelUpped = true;
        }
    }

    @Override
    public void onReset(Game game) {
        // Only the spawn timer stops here; the model's timer service is left as it is.
        this.timer.stop();
        // The hint button is taken off the stage and forgotten, so none is left over after the
        // reset.
        if (this.hintButton != null) {
            this.hintButton.remove();
            this.hintButton = null;
        }
        this.mainGame.soundManager.play(SoundManager.GameSound.FAIL);
        ((AndroidServices)this.mainGame.androidServices).setAdsVisible(true);
    }
}
