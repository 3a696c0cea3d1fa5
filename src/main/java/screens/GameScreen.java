/*
 * Runs one ten-question set of a counting game. show() builds a single round: it generates a
 * Problem, adds one fruit image per unit to count, places three answer cards in shuffled slots,
 * and creates hidden feedback pictures and result widgets. A tap is handled by AnswerClickListener
 * in mode 0, which sets answered and flashes greenPic or redPic. onRoundEnd then either rebuilds
 * the round by calling show() again or, after the tenth round, shows the result picture, counts
 * and replay button. fadeOutAndExit fades every widget and finishes with ActionRunnable code 2.
 */
package screens;

import core.Game;
import app.gen.GameHelpers;
import app.ui.AnswerCard;
import app.ui.FittedLabel;
import app.ui.PlainImage;
import app.ui.SkinButton;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.IntArray;

import data.Palette;
import model.Problem;
import net.chokolovka.sonic.mathmasterkids.AndroidLauncher;

public final class GameScreen extends BaseScreen {
    /**
     * Set by onRoundEnd after the tenth round so answer taps are ignored; show() clears it.
     */
    boolean gameOver;
    /**
     * Set by the first tap on a card so further taps in that round are ignored; show() clears it
     * for each new round.
     */
    boolean answered;
    private Image greenSmallPic;
    Image greenPic;
    Image redPic;
    Image yellowPic;
    private Image redSmallPic;
    Image greenRedPic;
    AnswerCard[] answerCards;
    FittedLabel signLabel;
    FittedLabel correctCountLabel;
    FittedLabel wrongCountLabel;
    FittedLabel titleLabel;
    private Image mascotPic;
    PlainImage[] fruits;
    SkinButton replayButton;
    private SkinButton backButton;

    @Override
    public final void show() {
        super.show();
        // Any non-null platform must be an AndroidLauncher, or the cast throws.
        if (this.game.platform != null) {
            ((AndroidLauncher) this.game.platform).onGameShown();
        }

        this.gameOver = false;
        this.answered = false;
        this.replayButton = new SkinButton(this.game.skins.getSkin(), "replay");
        this.replayButton.setPosition(1285.0F, 215.0F);
        this.replayButton.setVisible(false);
        // Hidden widgets start at alpha 0 so a later visible(true) followed by a fade-in starts
        // from transparent; the other feedback images use the same pattern.
        this.replayButton.addAction(Actions.alpha(0.0F));
        this.replayButton.addListener(new ResultsClickListener(this, 0));
        Drawable drawable = this.game.skins.getSkin().getDrawable("green-red");
        this.greenRedPic = new Image(drawable);
        this.greenRedPic.setPosition(1250.0F, 700.0F);
        this.greenRedPic.setVisible(false);
        this.greenRedPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("green");
        this.greenPic = new Image(drawable);
        this.greenPic.setPosition(636.0F, 354.0F);
        this.greenPic.setVisible(false);
        this.greenPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("green-small");
        this.greenSmallPic = new Image(drawable);
        this.greenSmallPic.setPosition(690.0F, 400.0F);
        this.greenSmallPic.setVisible(false);
        this.greenSmallPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("red-small");
        this.redSmallPic = new Image(drawable);
        this.redSmallPic.setPosition(690.0F, 400.0F);
        this.redSmallPic.setVisible(false);
        this.redSmallPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("red");
        this.redPic = new Image(drawable);
        this.redPic.setPosition(636.0F, 354.0F);
        this.redPic.setVisible(false);
        this.redPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("yellow");
        this.yellowPic = new Image(drawable);
        this.yellowPic.setPosition(636.0F, 354.0F);
        this.yellowPic.setVisible(false);
        this.yellowPic.addAction(Actions.alpha(0.0F));
        drawable = this.game.skins.getSkin().getDrawable("owl");
        this.mascotPic = new Image(drawable);
        this.mascotPic.setScale(0.85F);
        // onRoundEnd sets entering to false before calling show(), so only the first round fades
        // in the mascot and the cards.
        if (this.entering) {
            this.mascotPic.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.25F)));
        }

        this.stage.addActor(this.mascotPic);
        this.backButton = new SkinButton(this.game.skins.getSkin(), "back");
        this.backButton.setPosition(20.0F, 875.0F);
        this.backButton.addListener(new ResultsClickListener(this, 1));
        Problem problem = GameHelpers.generateProblem(this.game);
        int fruitCount;
        // In mode 4 the fruit count is the problem's answer; otherwise it is first + second. A
        // negative sum makes the array allocation throw, and zero shows no fruit.
        if (this.game.operation == 4) {
            fruitCount = problem.getAnswer();
        } else {
            fruitCount = problem.getFirst() + problem.getSecond();
        }

        this.fruits = new PlainImage[fruitCount];
        String fruitName;
        // MathUtils.random(0, 5) includes both ends, giving six equally likely values; 5 falls to
        // the default and picks apple.
        switch (MathUtils.random(0, 5)) {
            case 0:
                fruitName = "strawberry";
                break;
            case 1:
                fruitName = "banana";
                break;
            case 2:
                fruitName = "lemon";
                break;
            case 3:
                fruitName = "pineapple";
                break;
            case 4:
                fruitName = "cherry";
                break;
            default:
                fruitName = "apple";
        }

        // Each fruit is created hidden and transparent, then made visible and faded in;
        // positionActors places them further down.
        for (int i = 0; i < fruitCount; ++i) {
            this.fruits[i] = new PlainImage(this.game.skins.getSkin().getDrawable(fruitName));
            this.fruits[i].setVisible(false);
            this.fruits[i].addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.25F)));
            this.stage.addActor(this.fruits[i]);
        }

        this.answerCards = new AnswerCard[3];
        // Holds the slot numbers 0 to 2; after shuffling, each of the three takes below pops the
        // next one, so every card gets a distinct x of 550, 950 or 1350. Example: shuffled [2, 0,
        // 1] puts card 2 (second wrong text) at 550, card 0 at 950 and the answer card at 1350.
        IntArray cardPositions = new IntArray(3);

        for (int i = 0; i < 3; ++i) {
            cardPositions.add(i);
        }

        cardPositions.shuffle();
        this.answerCards[0] = new AnswerCard(this.game.skins.getSkin(), this.game.fonts.getMediumFont(), problem.getWrongText1(), false);
        this.answerCards[1] = new AnswerCard(this.game.skins.getSkin(), this.game.fonts.getMediumFont(), problem.getAnswerText(), true);
        this.answerCards[2] = new AnswerCard(this.game.skins.getSkin(), this.game.fonts.getMediumFont(), problem.getWrongText2(), false);

        for (int i = 0; i < 3; ++i) {
            // Only index 1 is built from getAnswerText(), so it alone is marked correct.
            this.answerCards[i].addListener(new AnswerClickListener(this, i == 1, 0));
            // Sets each card's transform origin to (150, 150), the point any scale or rotation
            // turns around.
            this.answerCards[i].setOrigin(150.0F, 150.0F);
        }

        int cardIndex = cardPositions.get(0);
        cardPositions.removeIndex(0);
        this.answerCards[cardIndex].setPosition(550.0F, 25.0F);
        cardIndex = cardPositions.get(0);
        cardPositions.removeIndex(0);
        this.answerCards[cardIndex].setPosition(950.0F, 25.0F);
        cardIndex = cardPositions.get(0);
        cardPositions.removeIndex(0);
        this.answerCards[cardIndex].setPosition(1350.0F, 25.0F);
        if (this.entering) {
            AnswerCard[] cards = this.answerCards;
            int cardCount = cards.length;

            for (int i = 0; i < cardCount; ++i) {
                // The sequence hides the card, zeroes alpha, then shows it and fades it in over
                // 0.25 s.
                cards[i].addAction(Actions.sequence(Actions.visible(false), Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.25F)));
            }
        }

        this.stage.getActors().addAll(this.answerCards[0], this.answerCards[1], this.answerCards[2]);
        this.signLabel = new FittedLabel(problem.getSign(), new LabelStyle(this.game.fonts.getLargeFont(), Palette.navy));
        this.signLabel.setBounds(970.0F, 525.0F, 150.0F, 150.0F);
        this.signLabel.setAlignment(Align.center);
        this.signLabel.setVisible(false);
        // In mode 4 the sign label is never made visible.
        if (this.game.operation != 4) {
            this.signLabel.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.25F)));
        }

        // This text is replaced by onRoundEnd with the real counts before the label is ever made
        // visible.
        this.correctCountLabel = new FittedLabel("31", new LabelStyle(this.game.fonts.getBodyFont(), Palette.lime));
        this.correctCountLabel.setBounds(1270.0F, 600.0F, 125.0F, 100.0F);
        this.correctCountLabel.setAlignment(Align.center);
        this.correctCountLabel.setVisible(false);
        this.correctCountLabel.addAction(Actions.alpha(0.0F));
        this.wrongCountLabel = new FittedLabel("56", new LabelStyle(this.game.fonts.getBodyFont(), Palette.red));
        this.wrongCountLabel.setBounds(1460.0F, 600.0F, 125.0F, 100.0F);
        this.wrongCountLabel.setAlignment(Align.center);
        this.wrongCountLabel.setVisible(false);
        this.wrongCountLabel.addAction(Actions.alpha(0.0F));
        // The flag is true in mode 4, the same case in which the fruit count comes from the
        // answer.
        GameHelpers.positionActors(this.fruits, problem, this.game.operation == 4 ? true : false);
        // Mode 4 asks with the challenge text; every other mode uses the question text.
        String titleText = this.game.operation == 4 ? this.game.translator.getChallengeText() : this.game.translator.getQuestionText();
        this.titleLabel = new FittedLabel(titleText, new LabelStyle(this.game.fonts.getMediumFont(), Palette.navy));
        this.titleLabel.setVisible(false);
        this.titleLabel.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.fadeIn(0.25F)));
        this.titleLabel.setAlignment(Align.center);
        this.titleLabel.setTouchable(Touchable.disabled);
        this.titleLabel.setBounds(400.0F, 875.0F, 1200.0F, 200.0F);
        this.titleLabel.fitFontScale();
        // In scene2d actors are drawn in list order, so the feedback pictures, replay button and
        // count labels added here draw above the cards and fruit added earlier.
        this.stage.getActors().addAll(this.backButton, this.titleLabel, this.signLabel, this.greenPic, this.greenSmallPic, this.redSmallPic, this.yellowPic, this.redPic, this.replayButton, this.greenRedPic, this.correctCountLabel, this.wrongCountLabel);
    }

    public GameScreen(Game game) {
        super(game);
    }

    final void fadeOutAndExit() {
        // Clears the challenge screen's leaving flag before exiting; MenuScreen.selectDifficulty
        // sets it to true.
        this.game.challengeScreen.leaving = false;
        this.game.sounds.stopMusic();
        AnswerCard[] cards = this.answerCards;
        int count = cards.length;

        int i;
        for (i = 0; i < count; ++i) {
            cards[i].addAction(Actions.fadeOut(0.25F));
        }

        PlainImage[] fruitImages = this.fruits;
        count = fruitImages.length;

        for (i = 0; i < count; ++i) {
            fruitImages[i].addAction(Actions.fadeOut(0.25F));
        }

        this.signLabel.addAction(Actions.fadeOut(0.25F));
        this.signLabel.addAction(Actions.fadeOut(0.25F));
        this.titleLabel.addAction(Actions.fadeOut(0.25F));
        this.redPic.addAction(Actions.fadeOut(0.25F));
        this.yellowPic.addAction(Actions.fadeOut(0.25F));
        this.greenPic.addAction(Actions.fadeOut(0.25F));
        this.greenRedPic.addAction(Actions.fadeOut(0.25F));
        this.wrongCountLabel.addAction(Actions.fadeOut(0.25F));
        this.correctCountLabel.addAction(Actions.fadeOut(0.25F));
        this.replayButton.addAction(Actions.fadeOut(0.25F));
        // Every fade here lasts 0.25 s, so the mascot's sequence carries the follow-up
        // ActionRunnable code 2, which runs after all the other widgets have finished fading.
        this.mascotPic.addAction(Actions.sequence(Actions.fadeOut(0.25F), Actions.run(new ActionRunnable(this, 2))));
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Returning true consumes every key, not just these two.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            this.fadeOutAndExit();
        }

        return true;
    }

    /**
     * score counts rounds played in the current set, not correct answers; streak holds the correct
     * ones.
     */
    static void onRoundEnd(GameScreen screen) {
        ++screen.score;
        // Only the tenth round ends the set; earlier rounds take the else branch and start a new
        // question.
        if (screen.score == 10) {
            screen.game.setPlaying(false);
            screen.score = 0;
            screen.gameOver = true;
            screen.game.sounds.playResult();
            Image resultPic;
            Action action;
            // Correct counts 7 to 10 pick greenPic, 3 to 6 yellowPic and 0 to 2 redPic; each is
            // moved to (450, 210) before it fades in over 0.75 s.
            if (screen.streak > 6) {
                resultPic = screen.greenPic;
                action = Actions.parallel(Actions.alpha(0.0F), Actions.moveTo(450.0F, 210.0F));
            } else if (screen.streak > 2) {
                resultPic = screen.yellowPic;
                action = Actions.moveTo(450.0F, 210.0F);
            } else {
                resultPic = screen.redPic;
                action = Actions.parallel(Actions.alpha(0.0F), Actions.moveTo(450.0F, 210.0F));
            }

            resultPic.addAction(Actions.sequence(action, Actions.visible(true), Actions.fadeIn(0.75F)));
            // Receives the correct count before streak is reset further down.
            screen.game.progress.updateLevelPassed(screen.streak);
            screen.replayButton.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75F)));
            screen.greenRedPic.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75F)));
            screen.wrongCountLabel.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75F)));
            // Each of the ten rounds records exactly one answer, so wrong = 10 - correct. Example:
            // streak 8 shows 8 correct and 2 wrong.
            screen.wrongCountLabel.setText(String.valueOf(10 - screen.streak));
            screen.correctCountLabel.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75F)));
            screen.correctCountLabel.setText(String.valueOf(screen.streak));
            screen.streak = 0;
            AnswerCard[] cards = screen.answerCards;
            int cardCount = cards.length;

            for (int nb = 0; nb < cardCount; ++nb) {
                cards[nb].addAction(Actions.fadeOut(0.25F));
            }
        } else {
            screen.redSmallPic.addAction(Actions.fadeOut(0.25F));
            screen.greenSmallPic.addAction(Actions.fadeOut(0.25F));
            screen.entering = false;
            // Rebuilds the round with a new problem, fruit and cards; entering is false so the
            // mascot and cards skip their fade-in.
            screen.show();
        }

    }
}
