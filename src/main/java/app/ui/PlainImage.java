/*
 * An Image subclass that only passes its drawable to the Image constructor.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class PlainImage extends Image {
    public PlainImage(Drawable drawable) {
        super(drawable);
    }
}
