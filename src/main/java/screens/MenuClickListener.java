/*
 * Routes clicks on the three buttons of a mode 0 ChallengeScreen. Action 1 quits the application
 * through Gdx.app.exit. Action 0, and any other value, plays the screen's animateBack, which ends
 * on the menu screen.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuClickListener extends ClickListener {
    public final int action;
    final ChallengeScreen menu;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (this.action) {
            case 0:
                this.menu.animateBack();
                break;
            case 1:
                Gdx.app.exit();
                break;
            default:
                this.menu.animateBack();
                break;
        }
    }

    public MenuClickListener(ChallengeScreen menu, int action) {
        super();
        this.action = action;
        this.menu = menu;
    }
}
