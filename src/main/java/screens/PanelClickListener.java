/*
 * Handles the replay and back buttons of a TimedGameScreen, picked by variant. Variant 0 (replay)
 * clears entering, fades out the result icons, the counts and the replay button, and then runs
 * ActionRunnable 5. Any other value closes the screen.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelClickListener extends ClickListener {
    final TimedGameScreen owner;
    public final int variant;
    public PanelClickListener(TimedGameScreen owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (variant) {
            case 0:
            // entering is what TimedGameScreen.show reads to decide whether the owl and the cards
            // fade in.
            owner.entering = false;
            owner.yellowIcon.addAction(Actions.fadeOut(0.25F));
            owner.greenIcon.addAction(Actions.fadeOut(0.25F));
            owner.redIcon.addAction(Actions.fadeOut(0.25F));
            owner.greenRedIcon.addAction(Actions.fadeOut(0.25F));
            owner.rightCountLabel.addAction(Actions.fadeOut(0.25F));
            owner.leftCountLabel.addAction(Actions.fadeOut(0.25F));
            // Only the replay button's sequence carries the follow-up, so ActionRunnable 5 runs
            // once. It runs after the 0.25 second fade-outs, which all start together.
            owner.replayButton.addAction(Actions.sequence(Actions.fadeOut(0.25F), Actions.run(new ActionRunnable(this, 5))));
                break;
            default:
	owner.close();
	break;
        }
    }
}
