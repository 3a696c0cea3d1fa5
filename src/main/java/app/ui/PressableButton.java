/*
 * A pressable button with two layouts chosen by mode, with "_up" and "_down" drawables taken from
 * the game's skin. Mode 1, the default, is a 200-unit square whose label box is derived from size.
 * Any other mode given to the five-argument constructor builds a 300-unit square with a fixed
 * 45,70 200×75 label box. Every constructor path fits the label font and stacks the down image,
 * the up image and the label. act swaps the images while the button is pressed. draw draws the
 * children and, when its debug flag is set, outlines the label box that matches the mode.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import core.Game;

public final class PressableButton extends Group {
	/**
	 * Public, and read on every act and draw call. Changing it after construction switches
	 * branches but does not rebuild the layout already made.
	 */
	public int mode = 1;
	/**
	 * Note:
	 * 0: Label position: 45x 70y | Label size: 200w 75h                | Size: 300x300
	 * 1: Label position: 10% of size x, 25% of size y | Label size: 75% of size x, 50% of size y | Size: 200x200
	 */
	private Image upImage, downImage;
	private Label label;
	/**
	 * The default side length. With 200, the mode 1 label box is at 20,50 with size 150×100. The
	 * five-argument constructor overwrites it with 300 for any mode other than 1.
	 */
	private float size = 200;
	private ClickListener pressListener;
	private ShapeRenderer debugRenderer2;
	private boolean debugBounds2;

	public PressableButton(Game game, String labelText, final String imageName, Color color) {
		super();
		setTouchable(Touchable.enabled);
		pressListener = new ClickListener();
		addListener(pressListener);

		upImage = new Image(game.skins.getSkin().getDrawable(imageName + "_up"));
		downImage = new Image(game.skins.getSkin().getDrawable(imageName + "_down"));
		downImage.setVisible(false);

		label = new Label(labelText, new Label.LabelStyle(game.fonts.getMediumFont(), color));
		// For a size of 200 this gives x 20, y 50, width 150 and height 100, local to the group.
		label.setBounds(getX() + size * 0.1f, getY() + size * 0.25f, size * 0.75f, size * 0.5f);
		label.setAlignment(Align.center);

		if (label.getPrefWidth() > label.getWidth()) {
			// Lowers the scale in 0.005 steps until the text's preferred width is within 99.9% of
			// the 150-unit box.
			do label.setFontScale(label.getFontScaleX() - 0.005f);
			while (label.getPrefWidth() > label.getWidth() * 0.999f);
		} else if (label.getPrefWidth() > 0) {
			do label.setFontScale(label.getFontScaleX() + 0.005f);
			while (label.getPrefWidth() < getWidth() * 0.999f && label.getFontScaleX() < 1.0f);
		}
		// Drawing order: the up image covers the down image, and the label sits above both.
		addActor(downImage);
		addActor(upImage);
		addActor(label);
		setBounds(getX(), getY(), size, size);
		debugBounds2 = false;
	}

	@Override
	public final void act(float delta) {
		// Every mode gets the same press handling. The base act runs first, then the images swap
		// only when the pressed state changes.
		switch (mode) {
			default:
				super.act(delta);
				if (pressListener.isVisualPressed() && !downImage.isVisible()) {
					downImage.setVisible(true);
					upImage.setVisible(false);
				} else if (!pressListener.isVisualPressed() && downImage.isVisible()) {
					downImage.setVisible(false);
					upImage.setVisible(true);
				}
				break;
			case 0:
				super.act(delta);
				if (pressListener.isVisualPressed() && !downImage.isVisible()) {
					downImage.setVisible(true);
					upImage.setVisible(false);
				} else if (!pressListener.isVisualPressed() && downImage.isVisible()) {
					downImage.setVisible(false);
					upImage.setVisible(true);
				}
				break;

		}

	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Mode 0 outlines the fixed 45,70 200×75 box, and any other mode outlines the box derived
		// from size. Both end the batch around the ShapeRenderer and restart it afterwards.
		switch (mode) {
			case 0:
				super.draw(batch, parentAlpha);
				if (debugBounds2) {
					debugRenderer2.setProjectionMatrix(batch.getProjectionMatrix());
					batch.end();
					debugRenderer2.begin(ShapeRenderer.ShapeType.Line);
					debugRenderer2.setColor(Color.PINK);
					debugRenderer2.rect(getX() + 45, getY() + 70, 200, 75);
					debugRenderer2.end();
					batch.begin();
				}
				break;
			default:
				super.draw(batch, parentAlpha);
				if (debugBounds2) {
					debugRenderer2.setProjectionMatrix(batch.getProjectionMatrix());
					batch.end();
					debugRenderer2.begin(ShapeRenderer.ShapeType.Line);
					debugRenderer2.setColor(Color.PINK);
					debugRenderer2.rect(getX() + size * 0.1f, getY() + size * 0.25f, size * 0.75f, size * 0.5f);
					debugRenderer2.end();
					batch.begin();
				}
				break;
		}
	}

	public PressableButton(Game game, String labelText, final String imageName, Color color, int mode) {
		super();
		// Stored before any layout is built, so act and draw branch on the same value that chose
		// the layout here.
		this.mode = mode;
		// Only the value 1 takes this path. Every other value falls through to the fixed 300-unit
		// layout below.
		if (mode == 1) {
			// Mode 1 uses the same layout as the four-argument constructor
			setTouchable(Touchable.enabled);
			pressListener = new ClickListener();
			addListener(pressListener);

			upImage = new Image(game.skins.getSkin().getDrawable(imageName + "_up"));
			downImage = new Image(game.skins.getSkin().getDrawable(imageName + "_down"));
			downImage.setVisible(false);

			label = new Label(labelText, new Label.LabelStyle(game.fonts.getMediumFont(), color));
			label.setBounds(getX() + size * 0.1f, getY() + size * 0.25f, size * 0.75f, size * 0.5f);
			label.setAlignment(Align.center);

			if (label.getPrefWidth() > label.getWidth()) {
				do label.setFontScale(label.getFontScaleX() - 0.005f);
				while (label.getPrefWidth() > label.getWidth() * 0.999f);
			} else if (label.getPrefWidth() > 0) {
				do label.setFontScale(label.getFontScaleX() + 0.005f);
				while (label.getPrefWidth() < getWidth() * 0.999f && label.getFontScaleX() < 1.0f);
			}
			addActor(downImage);
			addActor(upImage);
			addActor(label);
			setBounds(getX(), getY(), size, size);
			debugBounds2 = false;
			return;
		}
		// Set before the final setBounds, so this path yields a 300×300 button; its label box uses
		// fixed offsets rather than fractions of size.
		size = 300f;
		setTouchable(Touchable.enabled);
		pressListener = new ClickListener();
		addListener(pressListener);

		upImage = new Image(game.skins.getSkin().getDrawable(imageName + "_up"));
		downImage = new Image(game.skins.getSkin().getDrawable(imageName + "_down"));
		downImage.setVisible(false);

		label = new Label(labelText, new Label.LabelStyle(game.fonts.getMediumFont(), color));
		label.setBounds(getX() + 45, getY() + 70, 200, 75);
		label.setAlignment(Align.center);

		if (label.getPrefWidth() > label.getWidth()) {
			do label.setFontScale(label.getFontScaleX() - 0.005f);
			while (label.getPrefWidth() > label.getWidth() * 0.999f);
		} else if (label.getPrefWidth() > 0) {
			do label.setFontScale(label.getFontScaleX() + 0.005f);
			while (label.getPrefWidth() < getWidth() * 0.999f && label.getFontScaleX() < 1.0f);
		}
		addActor(downImage);
		addActor(upImage);
		addActor(label);
		setBounds(getX(), getY(), size, size);
	}

}
