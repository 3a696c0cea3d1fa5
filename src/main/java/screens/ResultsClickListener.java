/*
 * Handles the two results buttons of a GameScreen. Mode 0 clears entering and fades the result
 * pictures, both count labels and the replay button over 0.25 s. Any other mode hands over to the
 * screen's fadeOutAndExit.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResultsClickListener extends ClickListener {
    public final int mode;
    final GameScreen screen;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (this.mode) {
            case 0:
                this.screen.entering = false;
                this.screen.yellowPic.addAction(Actions.fadeOut(0.25f));
                this.screen.greenPic.addAction(Actions.fadeOut(0.25f));
                this.screen.redPic.addAction(Actions.fadeOut(0.25f));
                this.screen.greenRedPic.addAction(Actions.fadeOut(0.25f));
                this.screen.wrongCountLabel.addAction(Actions.fadeOut(0.25f));
                this.screen.correctCountLabel.addAction(Actions.fadeOut(0.25f));
                // Only the replay button's fade carries the follow-up. All seven fades last 0.25
                // s, so ActionRunnable code 1 calls the screen's show once they end.
                this.screen.replayButton.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new ActionRunnable(this, 1))));
                return;
            default:
                this.screen.fadeOutAndExit();
                return;
        }
    }

    public ResultsClickListener(GameScreen screen, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;
    }
}
