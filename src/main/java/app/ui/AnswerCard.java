/*
 * Shows one answer as a 300×300 tile: a neutral image over a hidden result image (the correct or
 * incorrect art, chosen at construction), with a centered label on top. Each frame, act shrinks
 * the card while it is pressed and, once reveal has been called, shows the result image instead.
 * The label animates at the same time. A number counts up from 0 to its value in about 33 frames,
 * while a comparison sign flickers through random symbols eight times before settling on the real
 * sign.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import data.Palette;

public final class AnswerCard extends Group {
    private Image normalImage, resultImage;
    private Label label;
    private float target;
    private String answer;
    private Array options;
    /**
     * Set only by reveal and never cleared, so from then on act keeps the result image shown at
     * full scale.
     */
    private boolean revealed = false;
    private boolean numeric;
    /**
     * For numeric answers, current is the displayed count and step is the amount added each frame.
     * For sign answers, step instead holds the seconds elapsed since the last symbol change.
     */
    private float current, step;
    private int cycles;
    private ClickListener pressListener;

    public AnswerCard(Skin skin, BitmapFont font, String answerText, boolean isCorrect) {
        options = new Array(3);
        setTouchable(Touchable.enabled);
        pressListener = new ClickListener();
        addListener(pressListener);

        normalImage = new Image(skin.getDrawable("answer_normal"));
        resultImage = new Image(skin.getDrawable(isCorrect ? "answer_true" : "answer_false"));
        resultImage.setVisible(false);

        label = new Label(answerText, new Label.LabelStyle(font, Palette.green));
        // These are local coordinates, so the 200×125 box sits inside the 300-unit card and moves
        // with it.
        label.setBounds(getX() + 35, getY() + 95, 200, 125);
        label.setAlignment(Align.center);

        if (label.getPrefWidth() > label.getWidth()) {
            // Lowers the scale in 0.005 steps until the text's preferred width is within 99.9% of
            // the 200-unit box.
            do label.setFontScale(label.getFontScaleX() - 0.005f);
            while (label.getPrefWidth() > label.getWidth() * 0.999f);
        } else if (label.getPrefWidth() > 0) {
            do label.setFontScale(label.getFontScaleX() + 0.005f);
            while (label.getPrefWidth() < getWidth() * 0.999f && label.getFontScaleX() < 1.0f);
        }

        // Children draw in the order they are added, so the normal image covers the result image
        // and the label sits over both.
        addActor(resultImage);
        addActor(normalImage);
        addActor(label);

        setBounds(getX(), getY(), 300, 300);

        // The answer text chooses the animation. Any text other than the three signs must parse as
        // an int, or Integer.parseInt throws NumberFormatException out of the constructor.
        switch (answerText) {
            case ">":
            case "=":
            case "<":
                numeric = false;
                // There are five candidate symbols, so act draws indices 0 to 4.
                options.addAll(new String[]{">", "=", "<", "?", "!"});
                options.shuffle();
                answer = answerText;
                cycles = 0;
                step = 0;
                break;
            default:
                numeric = true;
                target = Integer.parseInt(answerText);
                current = 0f;
                // For example, a target of 66 gives a step of 2, so the count arrives after 33
                // frames.
                step = target / 33f;
                break;
        }
    }

    public final void reveal() {
        revealed = true;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (revealed) {
            resultImage.setVisible(true);
            normalImage.setVisible(false);
            setScale(1f);
        } else if (pressListener.isVisualPressed()) {
            setScale(0.9f);
        } else if (!pressListener.isVisualPressed()) {
            setScale(1f);
        }

        if (numeric) {
            // The text is set before current advances, so the first frame shows 0. For a target of
            // 66 the frames show 0, 2, 4 … 66.
            label.setText(String.valueOf((int) current));
            // Comparing absolute values lets negative targets clamp as well: -33 gives a step of
            // -1 and stops at -33. A target of 0 gives a step of 0 and stays at 0.
            current = Math.abs(current + step) > Math.abs(target) ? target : current + step;
        } else {
            if (cycles < 8) {
                // This swaps the symbol every 0.05 s of accumulated delta. After 8 swaps, about
                // 0.4 s, the real sign is shown on every later frame.
                if (step >= 0.05f) {
                    label.setText((CharSequence) options.get(MathUtils.random(0, 4)));
                    step = 0;
                    cycles++;
                } else {
                    step += delta;
                }
            } else label.setText(answer);
        }
    }
}
