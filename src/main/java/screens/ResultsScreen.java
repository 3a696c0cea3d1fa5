/*
 * Shows the statistics page for the current difficulty. It has a title that slides in from above,
 * a back button, and one row per operation with a star rating, an icon and animated correct and
 * incorrect counts. Row data comes from the progress slots that belong to that difficulty. The
 * reset confirmation labels are built below the visible area, and a pulsing reset button sits in
 * the corner. exit reverses the entry animations and hands off to an ExitAction once the title has
 * slid away, so it relies on show having already filled the row arrays.
 */
package screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import core.Game;
import app.ui.CountUpLabel;
import app.ui.FittedLabel;
import app.ui.PressableButton;
import app.ui.SkinButton;
import app.ui.StarRating;
import data.Palette;
import net.chokolovka.sonic.mathmasterkids.AndroidLauncher;

public final class ResultsScreen extends BaseScreen {
    /**
     * Reset confirmation labels for the question, yes and no, parked at y -200 below the screen.
     */
    FittedLabel leftLabel;
    FittedLabel rightLabel;
    FittedLabel bottomRightLabel;
    /**
     * Row count chosen in show and reused by exit to walk the row arrays.
     */
    private int statCount;
    private Image dogImage, redImage, greenImage;
    private SkinButton backButton;
    private FittedLabel titleLabel;
    private Image[] statLines, statIcons;
    private CountUpLabel[] correctLabels, incorrectLabels;
    private StarRating[] statBadges;
    private PressableButton resetButton;

    @Override
    public void show() {
        super.show();
        // The platform hook runs only when a platform object is set, and the cast requires that
        // object to be the Android launcher.
        if (game.platform != null) {
            ((AndroidLauncher) game.platform).onStatisticsShown();
        }

        // the middle difficulty has five operations, the others four
        statCount = game.difficulty == 2 ? 5 : 4;

        dogImage = new Image(game.skins.getSkin().getDrawable("dog"));
        dogImage.setPosition(75, 45);
        // The dog fades in only when entering is set; otherwise it appears at full opacity
        // straight away.
        if (entering) {
            dogImage.addAction(Actions.sequence(
                    Actions.alpha(0), Actions.fadeIn(0.25f)
            ));
        }
        backButton = new SkinButton(game.skins.getSkin(), "back");
        backButton.setPosition(20, 875);
        backButton.addListener(new DialogClickListener(this, 0));

        titleLabel = new FittedLabel(game.translator.statistics(), new Label.LabelStyle(game.fonts.getMediumFont(), Palette.navy));
        titleLabel.setBounds(400, 1080, 1200, 200);
        titleLabel.setTouchable(Touchable.disabled);
        titleLabel.setAlignment(Align.center);
        // Slides from y 1080, above the top edge, down to 875, level with the back button, over a
        // quarter second.
        titleLabel.addAction(
                Actions.moveTo(400, 875, 0.25f)
        );
        titleLabel.fitFontScale();

        stage.getActors().addAll(
                dogImage, backButton, titleLabel
        );

        statLines = new Image[statCount];
        statBadges = new StarRating[statCount];
        statIcons = new Image[statCount];
        correctLabels = new CountUpLabel[statCount];
        incorrectLabels = new CountUpLabel[statCount];
        // index of the first level belonging to the current difficulty
        int length = game.difficulty == 2 ? 4 : 0;
        if (game.difficulty == 3) {
            length = 9;
        }
        // Each row sits 100 units below the one before it. Icon, badge and count labels start at y
        // 650, and the divider line sits 18 units lower, so row 2 has its icon at 450 and its line
        // at 432. Row i reads slot i + length, so on difficulty 3 row 1 shows slot 10.
        for (int i = 0; i < statCount; i++) {
            statLines[i] = new Image(game.skins.getSkin().getDrawable("stat_line"));
            statLines[i].setPosition(600, 632 - 100 * i);
            // The line stays hidden until its alpha has been zeroed, so it is never drawn at full
            // opacity before the fade begins.
            statLines[i].setVisible(false);
            statLines[i].addAction(Actions.sequence(
                    Actions.alpha(0), Actions.visible(true), Actions.fadeIn(0.25f)
            ));

            statBadges[i] = new StarRating(game, game.progress.getStarCount(i + length));
            statBadges[i].setPosition(1175, 650 - 100 * i);
            statBadges[i].addAction(Actions.sequence(
                    Actions.alpha(0), Actions.fadeIn(0.25f)
            ));

            String iconString;
            // Rows run add, subtract, multiply and divide. On difficulty 1, rows 2 and 3 show
            // compare and count instead. The fifth row, which exists only on difficulty 2, shows
            // compare.
            switch (i) {
                case 1:
                    iconString = "stat_sub";
                    break;
                case 2:
                    iconString = game.difficulty == 1 ? "stat_comp" : "stat_mul";
                    break;
                case 3:
                    iconString = game.difficulty == 1 ? "stat_count" : "stat_div";
                    break;
                case 4:
                    iconString = "stat_comp";
                    break;
                default:
                    iconString = "stat_add";
            }
            statIcons[i] = new Image(game.skins.getSkin().getDrawable(iconString));
            statIcons[i].setPosition(600, 650 - 100 * i);
            statIcons[i].addAction(Actions.sequence(
                    Actions.alpha(0), Actions.fadeIn(0.25f)
            ));

            correctLabels[i] = new CountUpLabel(game.progress.getCorrectAnswers(i + length), new Label.LabelStyle(game.fonts.getBodyFont(), Palette.navy));
            correctLabels[i].setBounds(780, 650 - 100 * i, 125, 65);
            correctLabels[i].setAlignment(Align.center);
            correctLabels[i].fitFontScale();
            correctLabels[i].addAction(Actions.sequence(
                    Actions.alpha(0), Actions.fadeIn(0.25f)
            ));

            incorrectLabels[i] = new CountUpLabel(game.progress.getIncorrectAnswers(i + length), new Label.LabelStyle(game.fonts.getBodyFont(), Palette.navy));
            incorrectLabels[i].setBounds(965, 650 - 100 * i, 110, 65);
            incorrectLabels[i].setAlignment(Align.center);
            incorrectLabels[i].fitFontScale();
            incorrectLabels[i].addAction(Actions.sequence(
                    Actions.alpha(0), Actions.fadeIn(0.25f)
            ));

            stage.getActors().addAll(
                    statLines[i], statBadges[i], statIcons[i],
                    correctLabels[i], incorrectLabels[i]
            );
        }

        // Column header images sit above the correct counts at x 780 and the incorrect counts at x
        // 965.
        greenImage = new Image(game.skins.getSkin().getDrawable("stat_green"));
        greenImage.setPosition(790, 752);
        greenImage.addAction(Actions.sequence(
                Actions.alpha(0), Actions.fadeIn(0.25f)
        ));
        redImage = new Image(game.skins.getSkin().getDrawable("stat_red"));
        redImage.setPosition(975, 752);
        redImage.addAction(Actions.sequence(
                Actions.alpha(0), Actions.fadeIn(0.25f)
        ));

        leftLabel = new FittedLabel(game.translator.resetQuestion(), new Label.LabelStyle(game.fonts.getBodyFont(), Palette.navy));
        leftLabel.setBounds(500, -200, 720, 150);
        leftLabel.fitFontScale();
        leftLabel.setAlignment(Align.center);

        rightLabel = new FittedLabel(game.translator.yes(), new Label.LabelStyle(game.fonts.getBodyFont(), Palette.rose));
        rightLabel.setBounds(1250, -200, 150, 150);
        rightLabel.fitFontScale();
        rightLabel.setAlignment(Align.center);
        // The yes label gets ActionCallback 0 and the no label gets 1. The back and reset buttons
        // use DialogClickListener ids 0 and 1.
        rightLabel.addListener(new RunnableButtonListener(new ActionCallback(this, 0)));

        bottomRightLabel = new FittedLabel(game.translator.no(), new Label.LabelStyle(game.fonts.getBodyFont(), Palette.navy));
        bottomRightLabel.setBounds(1450, -200, 150, 150);
        bottomRightLabel.fitFontScale();
        bottomRightLabel.setAlignment(Align.center);
        bottomRightLabel.addListener(new RunnableButtonListener(new ActionCallback(this, 1)));

        resetButton = new PressableButton(game, game.translator.reset(), "reset", Palette.orange, Align.center);
        resetButton.setPosition(1625, 90);
        // Transform must be enabled for a group's scale to affect drawing. Scaling is centered on
        // the origin at 100, 100.
        resetButton.setTransform(true);
        resetButton.setOrigin(100, 100);
        // Starting from scale 0 makes the button pop in. The random pulse amounts in the action
        // are drawn once, when it is built, so every pulse repeats the same size and timing, for
        // example 1.05 over 1.2 seconds and then back to 1 over 1.1 seconds.
        resetButton.setScale(0);
        // pop in, then keep pulsing slightly
        resetButton.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0.25f),
                Actions.forever(
                        Actions.sequence(
                                Actions.scaleTo(1 + MathUtils.random(0.01f, 0.1f), 1 + MathUtils.random(0.01f, 0.1f), 1 + MathUtils.random(0.1f, 0.25f)),
                                Actions.scaleTo(1, 1, 1 + MathUtils.random(0.01f, 0.15f))
                        )
                )
        ));
        resetButton.addListener(new DialogClickListener(this, 1));

        stage.getActors().addAll(
                greenImage, redImage, leftLabel, rightLabel, bottomRightLabel, resetButton
        );
    }

    public ResultsScreen(Game game) {
        super(game);
    }

    /**
     * Back and Escape leave with the dog faded out, and every key is reported as handled.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            exit(false);
        }
        if (keycode == Input.Keys.SPACE) {
            System.out.println(resetButton.getX() + ", " + resetButton.getY());
        }
        return true;
    }

    /**
     * Input is switched off first, so taps during the quarter-second exit animation trigger
     * nothing.
     */
    final void exit(boolean keepDog) {
        game.setInputEnabled(false);
        game.sounds.playClick();
        for (int i = 0; i < statCount; i++) {
            statLines[i].addAction(Actions.fadeOut(0.25f));
            statBadges[i].addAction(Actions.fadeOut(0.25f));
            statIcons[i].addAction(Actions.fadeOut(0.25f));
            correctLabels[i].addAction(Actions.fadeOut(0.25f));
            incorrectLabels[i].addAction(Actions.fadeOut(0.25f));
        }
        // The endless pulse is cleared first; otherwise it would keep rescaling the button while
        // it shrinks to 0.
        resetButton.clearActions();
        resetButton.addAction(Actions.scaleTo(0, 0, 0.25f));
        leftLabel.addAction(Actions.moveTo(500, -200, 0.25f));
        rightLabel.addAction(Actions.moveTo(1250, -200, 0.25f));
        bottomRightLabel.addAction(Actions.moveTo(1450, -200, 0.25f));
        redImage.addAction(Actions.fadeOut(0.25f));
        greenImage.addAction(Actions.fadeOut(0.25f));

        // entering becomes the inverse of keepDog, and the dog fades out with the rest only when
        // it is not kept.
        entering = !keepDog;
        // ExitAction runs after the title's 0.25 second slide, by which time the other 0.25 second
        // fades have also finished.
        titleLabel.addAction(Actions.sequence(
                Actions.moveTo(400, 1080, 0.25f),
                Actions.run(new ExitAction(this, keepDog))
        ));
        if (entering) {
            dogImage.addAction(Actions.fadeOut(0.25f));
        }
    }
}
