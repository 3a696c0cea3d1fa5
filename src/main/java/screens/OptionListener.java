/*
 * Handles clicks on a ChallengeScreen, with the behaviour picked by variant. Variant 0 calls
 * ChallengeScreen.goBack. Any other value hides the options, marks the level screen as entering
 * and transitions to it.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionListener extends ClickListener {
    final ChallengeScreen owner;
    public final int variant;
    public OptionListener(ChallengeScreen owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (variant) {
            case 0:
    ChallengeScreen.goBack(owner);
                break;
            default:
            owner.optionsShown = false;
            BaseScreen levelScreen = owner.game.levelScreen;
            // Set before transitionTo so the flag is already in place when the level screen
            // starts. TimedGameScreen.show reads the same flag to decide whether to add fade-ins.
            levelScreen.entering = true;
    owner.transitionTo(levelScreen);
                break;
        }
    }
}
