/*
 * Gives press feedback through the label's font scale and leaves the click itself to the Runnable.
 * touchDown saves the current scale and sets it to 1.1, and touchUp puts the saved scale back.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Runs the given action on click and enlarges the label while it is pressed.
final class RunnableButtonListener extends ClickListener {
    private Runnable action;
    /**
     * Scale saved at the last touchDown. For example, a label fitted to 0.8 shows at 1.1 while
     * held and returns to 0.8 on release.
     */
    private float fittedScale;

    public RunnableButtonListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
    action.run();
        }

    @Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    // The listener actor is cast to Label, so attaching this listener to any other actor type
	    // throws ClassCastException on touch.
	    this.fittedScale = ((Label)event.getListenerActor()).getFontScaleX();
	    ((Label)event.getListenerActor()).setFontScale(1.1f);
	    return super.touchDown(event, x, y, pointer, button);
	}

    @Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	    ((Label)event.getListenerActor()).setFontScale(this.fittedScale);
	    super.touchUp(event, x, y, pointer, button);
    }
}
