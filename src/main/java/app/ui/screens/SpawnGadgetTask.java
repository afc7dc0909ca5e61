/*
 * Timer task that may spawn a mode button on the game screen. When no button is showing, a run
 * picks a random GameMode one time in five, creates its button at a random edge and slides it
 * across the stage in 3.5 seconds, after which RemoveGadgetAction takes it away. The button and
 * its mode live in GameScreen.hintButton and GameScreen.mode, which GameTouchListener reads and
 * clears when the button is tapped.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

import app.ui.UiFactory;
import de.mindrunner.touchit.core.enums.GameMode;

public class SpawnGadgetTask extends Timer.Task {
    public final GameScreen gameScreen;

    public SpawnGadgetTask(GameScreen gameScreen) {
        super();
        this.gameScreen = gameScreen;
    }

    @Override
    public void run() {
        // Only one button exists at a time, so a run while one is showing does nothing.
        if(gameScreen.hintButton != null)
            return;

        // nextInt(5) returns 0 with a chance of 1 in 5.
        if(gameScreen.random.nextInt(5) == 0) {
            gameScreen.mode = GameMode.VALUES.get(GameMode.RANDOM.nextInt(GameMode.COUNT));
            gameScreen.hintButton = UiFactory.getInstance().createModeButton(gameScreen.mode);
            boolean vertical = gameScreen.random.nextBoolean();
            boolean inverse = gameScreen.random.nextBoolean();

            // When vertical is set, the button starts at y 800 or 0 with a random x from 0 to 399
            // and moves vertically. Otherwise it starts at x 480 or 0 with a random y from 0 to
            // 669 and moves horizontally.
            if(vertical) {
                gameScreen.hintButton.setX(gameScreen.random.nextInt(400));
                if(inverse){
                    gameScreen.hintButton.setY(800);
                } else {
                    gameScreen.hintButton.setY(0);
                }

            } else {
                gameScreen.hintButton.setY(gameScreen.random.nextInt(670));
                if(inverse){
                    gameScreen.hintButton.setX(480);
                } else {
                    gameScreen.hintButton.setX(0);
                }
            }

            gameScreen.stage.addActor(gameScreen.hintButton);
            long targetX, targetY;

            // The target is the opposite edge on the same axis, and the coordinate on the other
            // axis stays fixed. Starting at y 800 ends at minus the button's height, so the button
            // fully leaves: an 80-high button moves to -80. Starting at 0 ends at 800, or 480 for
            // horizontal moves.
            if(vertical){
                targetX = (long)gameScreen.hintButton.getX();
                if(inverse){
                    targetY = -(long)gameScreen.hintButton.getHeight();
                } else {
                    targetY = 800;
                }
            } else {
                targetY = (long)gameScreen.hintButton.getY();
                if(inverse){
                    targetX = -(long)gameScreen.hintButton.getWidth();
                } else {
                    targetX = 480;
                }
            }

            // The removal action runs only after the 3.5-second move has completed.
            gameScreen.hintButton.addAction(Actions.sequence(Actions.moveTo(targetX,targetY, 3.5f), new RemoveGadgetAction(this)));

        }
    }
}
