/*
 * Routes menu button clicks by action code. Code 0 marks the game as playing and leaves for
 * mainScreen, 1 to 3 choose that difficulty through MenuScreen.selectDifficulty, and any other
 * code opens settingsScreen.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuButtonListener extends ClickListener {
    final MenuScreen owner;
    public final int action;

    public MenuButtonListener(MenuScreen owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        switch (this.action) {
            case 0:
                this.owner.game.setPlaying(true);
                this.owner.transitionTo(this.owner.game.mainScreen);
                break;
            case 1:
                MenuScreen.selectDifficulty(this.owner, 1);
                break;
            case 2:
                MenuScreen.selectDifficulty(this.owner, 2);
                break;
            case 3:
                MenuScreen.selectDifficulty(this.owner, 3);
                break;
            // The settings button uses code 4, which arrives here along with any other unmatched
            // code.
            default:
                this.owner.transitionTo(this.owner.game.settingsScreen);
        }

    }
}
