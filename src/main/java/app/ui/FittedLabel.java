/*
 * A Label that can rescale its font so its text's preferred width matches the label's width. It
 * can optionally outline its own bounds in pink after drawing.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class FittedLabel extends Label {
    private ShapeRenderer debugRenderer;
    private boolean debugBounds;

    public FittedLabel(CharSequence labelText, LabelStyle labelStyle) {
        super(labelText, labelStyle);
    }

    /**
     * The renderer is created only when the flag is true, and draw uses it only in that case.
     */
    public FittedLabel(CharSequence labelText, LabelStyle labelStyle, boolean debugBounds) {
        super(labelText, labelStyle);
        this.debugBounds = debugBounds;
        if (debugBounds) {
            this.debugRenderer = new ShapeRenderer();
        }
    }

    /**
     * Shrinks the scale in 0.005 steps until the preferred width is within 99.9% of the width.
     * Otherwise, for non-empty text, it grows the scale in the same steps until the text nearly
     * fills the width or the scale reaches 1.0.
     */
    public final void fitFontScale() {
        if (getPrefWidth() > getWidth()) {
            do setFontScale(getFontScaleX() - 0.005f);
            while (getPrefWidth() > getWidth() * 0.999f);
        } else if (getPrefWidth() > 0) {
            do setFontScale(getFontScaleX() + 0.005f);
            while (getPrefWidth() < getWidth() * 0.999f && getFontScaleX() < 1.0f);
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (debugBounds) {
            // Copying the batch's projection keeps the outline in the same coordinates as the text
            // just drawn.
            debugRenderer.setProjectionMatrix(batch.getProjectionMatrix());
            // The batch is ended before the ShapeRenderer begins, since both issue their own draw
            // calls, and it is restarted afterwards so the parent can keep drawing.
            batch.end();
            debugRenderer.begin(ShapeRenderer.ShapeType.Line);
            debugRenderer.setColor(Color.PINK);
            debugRenderer.rect(getX(), getY(), getWidth(), getHeight());
            debugRenderer.end();
            batch.begin();
        }
    }
}
