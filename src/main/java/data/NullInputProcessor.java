/*
 * Handles no keyboard, mouse or scroll input and reports those events as unhandled. Touch down, up
 * and drag events from any pointer after the first are reported as handled, so input dispatch
 * stops at this processor for extra fingers.
 */
package data;

import com.badlogic.gdx.InputProcessor;

public final class NullInputProcessor implements InputProcessor {
    @Override
    public final boolean keyDown(final int keycode) {
        return false;
    }

    @Override
    public final boolean keyUp(final int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(final char character) {
        return false;
    }

    // swallows touches from any pointer but the first
    @Override
    public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
        return pointer > 0;
    }

    /**
     * Matches touchDown, so a second finger's release is consumed along with its press.
     */
    @Override
    public final boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
        return pointer > 0;
    }

    @Override
    public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
        return pointer > 0;
    }

    /**
     * Cancelled touches are reported unhandled for every pointer, the first one included.
     */
    @Override
    public final boolean touchCancelled(final int screenX, final int screenY, final int pointer, final int button) {
        return false;
    }

    @Override
    public final boolean mouseMoved(final int screenX, final int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(final float amountX, final float amountY) {
        return false;
    }
}
