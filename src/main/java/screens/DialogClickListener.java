/*
 * Handles clicks on a ResultsScreen, with the behaviour picked by variant. Variant 0 leaves
 * through exit(false). Any other value plays a click and moves the three labels to y 50 over 0.25
 * seconds. This is the opposite of the ActionCallback move, which sends them to y -200.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogClickListener extends ClickListener {
    final ResultsScreen owner;
    public final int variant;
    public DialogClickListener(ResultsScreen owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (variant) {
            case 0:
    owner.exit(false);
                break;
            default:
    owner.game.sounds.playClick();
            // The x values 500, 1250 and 1450 stay fixed for each label, so the labels travel
            // straight up or down between the two states.
            owner.leftLabel.addAction(Actions.moveTo(500.0F, 50.0F, 0.25F));
            owner.rightLabel.addAction(Actions.moveTo(1250.0F, 50.0F, 0.25F));
            owner.bottomRightLabel.addAction(Actions.moveTo(1450.0F, 50.0F, 0.25F));
                break;
        }
    }
}
