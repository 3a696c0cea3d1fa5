/*
 * Counts its displayed integer up from 0 by target/40 per frame, clamped at the target, after
 * fitting the font scale once to the full target text.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class CountUpLabel extends FittedLabel {
    private float target, value, step;

    public CountUpLabel(float target, Label.LabelStyle style) {
        super(String.valueOf((int) target), style, false);
        fitFontScale();
        this.target = target;
        value = 0f;
        step = target / 40f;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        setText(String.valueOf((int) value));
        value += step;
        if (value > target) value = target;
    }
}
