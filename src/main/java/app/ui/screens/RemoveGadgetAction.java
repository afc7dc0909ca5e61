/*
 * Final step of the mode button's move sequence. It removes the button from the stage and clears
 * the screen's hintButton and mode, which lets SpawnGadgetTask spawn the next button.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveGadgetAction extends Action {
    public final SpawnGadgetTask spawnTask;

    public RemoveGadgetAction(SpawnGadgetTask spawnTask) {
        this.spawnTask = spawnTask;
    }

    @Override
    public boolean act(float delta) {
        spawnTask.gameScreen.hintButton.remove();
        spawnTask.gameScreen.hintButton = null;
        spawnTask.gameScreen.mode = null;
        return true;
    }
}
