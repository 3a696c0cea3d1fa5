/*
 * Builds a 450-unit square button from an "_up" and a "_down" image in the game's skin, with a
 * colored label on top. Each frame, act shows the down image while the click listener reports a
 * visual press and switches back once it is released. It changes visibility only when the state
 * actually differs.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import core.Game;

public final class LabelButton extends Group {
    private Image upImage, downImage;
    private Label label;
    private float size = 450;
    private ClickListener pressListener;

    public LabelButton(Game game, String labelText, final String imageName, Color color) {
        setTouchable(Touchable.enabled);
        pressListener = new ClickListener();
        addListener(pressListener);

        upImage = new Image(game.skins.getSkin().getDrawable(imageName + "_up"));
        downImage = new Image(game.skins.getSkin().getDrawable(imageName + "_down"));
        downImage.setVisible(false);

        label = new Label(labelText, new Label.LabelStyle(game.fonts.getMediumFont(), color));
        // The label box is in local coordinates near the top of the 450 square. The font starts at
        // 1.3 and shrinks below if the text is wider than 330 units.
        label.setBounds(getX() + 45, getY() + 225, 330, 75);
        label.setAlignment(Align.center);
        label.setFontScale(1.3f);

        if (label.getPrefWidth() > label.getWidth()) {
            do label.setFontScale(label.getFontScaleX() - 0.005f);
            while (label.getPrefWidth() > label.getWidth() * 0.999f);
        } else if (label.getPrefWidth() > 0) {
            do label.setFontScale(label.getFontScaleX() + 0.005f);
            while (label.getPrefWidth() < getWidth() * 0.999f && label.getFontScaleX() < 1.0f);
        }

        // Added in drawing order: the up image covers the down image, and the label sits above
        // both.
        addActor(downImage);
        addActor(upImage);
        addActor(label);

        setBounds(getX(), getY(), size, size);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        // The visibility checks keep the images from being reset on every frame; they change only
        // on press or release.
        if (pressListener.isVisualPressed() && !downImage.isVisible()) {
            downImage.setVisible(true);
            upImage.setVisible(false);
        } else if (!pressListener.isVisualPressed() && downImage.isVisible()) {
            downImage.setVisible(false);
            upImage.setVisible(true);
        }
    }
}
