/*
 * An ImageButton whose up and down drawables are looked up in the skin under the given prefix plus
 * "_up" and "_down".
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SkinButton extends ImageButton {
    public SkinButton(Skin skin, String upDownNamePrefix) {
        super(skin.getDrawable(upDownNamePrefix + "_up"), skin.getDrawable(upDownNamePrefix + "_down"));
    }
}
