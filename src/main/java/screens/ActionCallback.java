/*
 * Runs one of two deferred responses on a ResultsScreen, picked by variant. Variant 0 resets the
 * stored stats and leaves through exit(true). Any other value plays a click and moves the three
 * labels down to y -200.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ActionCallback implements Runnable {
    final ResultsScreen owner;
    public final int variant;
    public ActionCallback(ResultsScreen owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                owner.game.progress.resetStats();
                owner.exit(true);
                break;
            default:
    owner.game.sounds.playClick();
            // All three moves last 0.25 seconds, so they finish together. The x values match the
            // ones DialogClickListener uses, so only the height changes.
            owner.leftLabel.addAction(Actions.moveTo(500.0F, -200.0F, 0.25F));
            owner.rightLabel.addAction(Actions.moveTo(1250.0F, -200.0F, 0.25F));
            owner.bottomRightLabel.addAction(Actions.moveTo(1450.0F, -200.0F, 0.25F));
                break;
        }
    }
}
