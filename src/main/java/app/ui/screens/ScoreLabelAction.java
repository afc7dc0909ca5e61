/*
 * Action that updates the game screen's labels from the model. After game over it shows the
 * highscore. After a level-up it shows the level once on the title label in a size-90 font.
 * Otherwise it shows the score in a size-196 font. act returns true, so the action finishes after
 * one run.
 */
package app.ui.screens;

import com.badlogic.gdx.scenes.scene2d.Action;

import app.ui.UiFactory;

public class ScoreLabelAction extends Action {
    public final GameScreen gameScreen;

    public ScoreLabelAction(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public boolean act(float delta) {
        if (gameScreen.gameModel.isOver()) {
            gameScreen.highscoreLabel.setVisible(true);
            gameScreen.highscoreLabel.setText(String.format("Highscore %d",
                    gameScreen.gameModel.highscore));
            // levelUpped is cleared both here and after the level text is shown, so a level-up
            // shows the level text at most once.
            gameScreen.levelUpped = false;
        } else {
            if (gameScreen.levelUpped) {
                gameScreen.highscoreLabel.setVisible(false);
                final String text = String.format("Level %d", gameScreen.gameModel.level);
                UiFactory.getInstance().setLabelFontSize(gameScreen.titleLabel, 90);
                gameScreen.titleLabel.setText(text);
                gameScreen.levelUpped = false;
            } else {
                gameScreen.highscoreLabel.setVisible(false);
                final String text = String.format("%d", gameScreen.gameModel.score);
                // The font and text are reset only when the score text differs, so an unchanged
                // score leaves the label alone. A shown level text is therefore replaced at the
                // next score change.
                if (!gameScreen.titleLabel.textEquals(text)) {
                    UiFactory.getInstance().setLabelFontSize(gameScreen.titleLabel,
                            196);
                    gameScreen.titleLabel.setText(text);
                }
            }

        }
        return true;
    }
}
