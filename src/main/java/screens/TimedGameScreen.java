/*
 * Runs a timed round of arithmetic questions. Each call to show builds one problem from
 * GameHelpers.generateProblem: two operand labels, a sign and three answer cards in shuffled
 * positions, plus a hidden result panel. Answer taps go to AnswerClickListener. onCardRevealed
 * counts questions in score. Below ten it calls show again with entering false to load the next
 * problem. At ten it stops play, locks input and reveals a result rated by streak.
 * PanelClickListener handles replay and back, and close fades everything before ActionRunnable 6
 * runs.
 */
package screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import core.Game;
import app.gen.GameHelpers;
import model.Problem;
import app.ui.AnswerCard;
import app.ui.FittedLabel;
import app.ui.SkinButton;
import data.Palette;

public final class TimedGameScreen extends BaseScreen {
    SkinButton replayButton;
    private SkinButton backButton;
    /**
     * Becomes true when a round of ten ends, and show clears it again.
     */
    boolean inputLocked;
    boolean finished;
    /**
     * Index 1 is always the correct answer and 0 and 2 are the wrong ones. Where each card sits on
     * screen is shuffled separately.
     */
    AnswerCard[] cards;
    FittedLabel firstLabel;
    FittedLabel secondLabel;
    FittedLabel signLabel;
    FittedLabel leftCountLabel;
    FittedLabel rightCountLabel;
    FittedLabel titleLabel;
    /**
     * The green and red small icons share one spot, 690 by 400. Between questions onCardRevealed
     * fades both of them out.
     */
    Image greenSmallIcon;
    Image redSmallIcon;
    /**
     * The green, yellow and red icons share 636 by 354. One of them is chosen as the round's
     * rating.
     */
    Image greenIcon;
    Image yellowIcon;
    Image redIcon;
    Image greenRedIcon;
    private Image owlIcon;
    @Override
    public final void show() {
        super.show();
        // Both flags are reset on every show, including the calls onCardRevealed makes between
        // questions.
        inputLocked = false;
        finished = false;
        replayButton = new SkinButton(game.skins.getSkin(), "replay");
        replayButton.setPosition(1285.0f, 215.0f);
        // The result-panel actors start invisible and transparent. onCardRevealed later makes them
        // visible and fades them in.
        replayButton.setVisible(false);
        replayButton.addAction(Actions.alpha(0.0f));
        replayButton.addListener(new PanelClickListener(this, 0));
        greenRedIcon = new Image(game.skins.getSkin().getDrawable("green-red"));
        greenRedIcon.setPosition(1250.0f, 700.0f);
        greenRedIcon.setVisible(false);
        greenRedIcon.addAction(Actions.alpha(0.0f));
        greenIcon = new Image(game.skins.getSkin().getDrawable("green"));
        greenIcon.setPosition(636.0f, 354.0f);
        greenIcon.setVisible(false);
        greenIcon.addAction(Actions.alpha(0.0f));
        greenSmallIcon = new Image(game.skins.getSkin().getDrawable("green-small"));
        greenSmallIcon.setPosition(690.0f, 400.0f);
        greenSmallIcon.setVisible(false);
        greenSmallIcon.addAction(Actions.alpha(0.0f));
        redSmallIcon = new Image(game.skins.getSkin().getDrawable("red-small"));
        redSmallIcon.setPosition(690.0f, 400.0f);
        redSmallIcon.setVisible(false);
        redSmallIcon.addAction(Actions.alpha(0.0f));
        redIcon = new Image(game.skins.getSkin().getDrawable("red"));
        redIcon.setPosition(636.0f, 354.0f);
        redIcon.setVisible(false);
        redIcon.addAction(Actions.alpha(0.0f));
        yellowIcon = new Image(game.skins.getSkin().getDrawable("yellow"));
        yellowIcon.setPosition(636.0f, 354.0f);
        yellowIcon.setVisible(false);
        yellowIcon.addAction(Actions.alpha(0.0f));
        owlIcon = new Image(game.skins.getSkin().getDrawable("owl"));
        owlIcon.setScale(0.85f);
        // Between questions onCardRevealed clears entering, so the owl and the cards appear
        // straight away instead of fading in.
        if (entering) {
            owlIcon.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        }
        stage.addActor(owlIcon);
        backButton = new SkinButton(game.skins.getSkin(), "back");
        backButton.setPosition(20.0f, 875.0f);
        backButton.addListener(new PanelClickListener(this, 1));
        // A new problem is generated on every show, which means once per question.
        Problem problem = GameHelpers.generateProblem(game);
        firstLabel = new FittedLabel(problem.getFirstText(), new Label.LabelStyle(game.fonts.getHugeFont(), Palette.navy));
        firstLabel.setBounds(500.0f, 465.0f, 450.0f, 250.0f);
        // The two operands lean toward the sign label between them.
        firstLabel.setAlignment(Align.right);
        firstLabel.fitFontScale();
        firstLabel.setVisible(false);
        // Hiding the label, setting alpha to 0 and only then making it visible keeps it from
        // showing at full opacity before the fade.
        firstLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.25f)));
        secondLabel = new FittedLabel(problem.getSecondText(), new Label.LabelStyle(game.fonts.getHugeFont(), Palette.navy));
        secondLabel.setBounds(1140.0f, 465.0f, 450.0f, 250.0f);
        secondLabel.setAlignment(Align.left);
        secondLabel.fitFontScale();
        secondLabel.setVisible(false);
        secondLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.25f)));
        cards = new AnswerCard[3];
        // cardOrder holds 0, 1 and 2 in random order. Taking its head three times gives each card
        // one of the x slots 550, 950 and 1350. For example, the order [2,0,1] puts card 2 at 550,
        // card 0 at 950 and the correct card 1 at 1350.
        IntArray cardOrder = new IntArray(3);
        for (int i = 0; i < 3; ++i) {
            cardOrder.add(i);
        }
        cardOrder.shuffle();
        cards[0] = new AnswerCard(game.skins.getSkin(), game.fonts.getMediumFont(), problem.getWrongText1(), false);
        cards[1] = new AnswerCard(game.skins.getSkin(), game.fonts.getMediumFont(), problem.getAnswerText(), true);
        cards[2] = new AnswerCard(game.skins.getSkin(), game.fonts.getMediumFont(), problem.getWrongText2(), false);
        for (int i = 0; i < 3; ++i) {
            int z = i;
            // z == 1 tells AnswerClickListener which card is the correct one.
            cards[z].addListener(new AnswerClickListener(this, z == 1, 1));
            // Sets the pivot that scale or rotate actions on the card turn around.
            cards[z].setOrigin(150.0f, 150.0f);
        }
        int orderIndex = cardOrder.get(0);
        cardOrder.removeIndex(0);
        cards[orderIndex].setPosition(550.0f, 25.0f);
        orderIndex = cardOrder.get(0);
        cardOrder.removeIndex(0);
        cards[orderIndex].setPosition(950.0f, 25.0f);
        orderIndex = cardOrder.get(0);
        cardOrder.removeIndex(0);
        cards[orderIndex].setPosition(1350.0f, 25.0f);
        if (entering) {
            AnswerCard[] answerCardArray = cards;
            int n = answerCardArray.length;
            for (int i = 0; i < n; ++i) {
                AnswerCard card = answerCardArray[i];
                // The card stays hidden while its alpha drops to 0, is shown again, and then fades
                // in over 0.25 seconds.
                card.addAction(Actions.sequence(Actions.visible(false), Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.25f)));
            }
        }
        Array<Actor> actors = stage.getActors();
        Actor[] actorArray = new Actor[]{cards[0], cards[1], cards[2]};
        actors.addAll(actorArray);
        signLabel = new FittedLabel(problem.getSign(), new Label.LabelStyle(game.fonts.getLargeFont(), Palette.navy));
        signLabel.setBounds(970.0f, 525.0f, 150.0f, 150.0f);
        signLabel.setAlignment(Align.center);
        signLabel.setVisible(false);
        // In mode 4 the sign label is never shown, because only this sequence sets it visible.
        if (game.operation != 4) {
            signLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.25f)));
        }
        // These texts are replaced with the streak counts in onCardRevealed before the labels are
        // made visible.
        leftCountLabel = new FittedLabel("31", new Label.LabelStyle(game.fonts.getBodyFont(), Palette.lime));
        leftCountLabel.setBounds(1270.0f, 600.0f, 125.0f, 100.0f);
        leftCountLabel.setAlignment(Align.center);
        leftCountLabel.setVisible(false);
        leftCountLabel.addAction(Actions.alpha(0.0f));
        rightCountLabel = new FittedLabel("56", new Label.LabelStyle(game.fonts.getBodyFont(), Palette.red));
        rightCountLabel.setBounds(1460.0f, 600.0f, 125.0f, 100.0f);
        rightCountLabel.setAlignment(Align.center);
        rightCountLabel.setVisible(false);
        rightCountLabel.addAction(Actions.alpha(0.0f));
        titleLabel = new FittedLabel(game.translator.getQuestionText(), new Label.LabelStyle(game.fonts.getMediumFont(), Palette.navy));
        titleLabel.setVisible(false);
        titleLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.25f)));
        titleLabel.setAlignment(Align.center);
        titleLabel.setTouchable(Touchable.disabled);
        titleLabel.setBounds(400.0f, 750.0f, 1200.0f, 200.0f);
        titleLabel.fitFontScale();
        actors = stage.getActors();
        // Later entries draw over earlier ones, so the result icons, the replay button and the
        // counts sit above the problem labels and the cards.
        actorArray = new Actor[]{backButton, titleLabel, signLabel, firstLabel, secondLabel, greenSmallIcon, greenIcon, yellowIcon, redSmallIcon, redIcon, replayButton, greenRedIcon, leftCountLabel, rightCountLabel};
        actors.addAll(actorArray);
    }

    public TimedGameScreen(Game game) {
        super(game);
    }

    /**
     * Adds one to score for each revealed card. On the tenth, the result icon is picked by streak:
     * above 6 green, 3 to 6 yellow, 0 to 2 red. For example, streak 7 gives green, with 7 on the
     * left count and 10 - 7 = 3 on the right.
     */
    static void onCardRevealed(TimedGameScreen scr) {
        ++scr.score;
        if (scr.score == 10) {
            Actor targetIcon;
            Action moveAction;
            // Play stops and input locks before the panel appears. score is set back to 0 here and
            // streak further down, so a replay starts a fresh round.
            scr.game.setPlaying(false);
            scr.score = 0;
            scr.inputLocked = true;
            scr.game.sounds.playResult();
            if (scr.streak > 6) {
                targetIcon = scr.greenIcon;
                // moveTo without a duration moves the icon to 450 by 210 at once, before the
                // visible and fadeIn steps.
                moveAction = Actions.parallel(Actions.alpha(0.0f), Actions.moveTo(450.0f, 210.0f));
            } else if (scr.streak > 2) {
                targetIcon = scr.yellowIcon;
                moveAction = Actions.moveTo(450.0f, 210.0f);
            } else {
                targetIcon = scr.redIcon;
                moveAction = Actions.parallel(Actions.alpha(0.0f), Actions.moveTo(450.0f, 210.0f));
            }
            targetIcon.addAction(Actions.sequence(moveAction, Actions.visible(true), Actions.fadeIn(0.75f)));
            scr.replayButton.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75f)));
            scr.greenRedIcon.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75f)));
            scr.rightCountLabel.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75f)));
            // The right count is the questions of the ten not counted in streak.
            scr.rightCountLabel.setText(String.valueOf(10 - scr.streak));
            scr.leftCountLabel.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.75f)));
            scr.leftCountLabel.setText(String.valueOf(scr.streak));
            // streak is cleared only after both count labels have read it.
            scr.streak = 0;
            for (AnswerCard card : scr.cards) {
                card.addAction(Actions.fadeOut(0.25f));
            }
        } else {
            // For the next question the small feedback icons fade out and show rebuilds the
            // screen. entering is cleared first so the new problem skips the entrance fades.
            scr.greenSmallIcon.addAction(Actions.fadeOut(0.25f));
            scr.redSmallIcon.addAction(Actions.fadeOut(0.25f));
            scr.entering = false;
            scr.show();
        }
    }

    /**
     * Called from the back button (PanelClickListener variant 1) and from BACK or ESCAPE. It
     * clears challengeScreen.optionsShown and fades every actor over 0.25 seconds. Only the owl's
     * sequence runs ActionRunnable 6, once its fade has ended.
     */
    final void close() {
        Game game = this.game;
        game.challengeScreen.optionsShown = false;
        game.sounds.playClick();
        for (AnswerCard card : cards) {
            card.addAction(Actions.fadeOut(0.25f));
        }
        firstLabel.addAction(Actions.fadeOut(0.25f));
        secondLabel.addAction(Actions.fadeOut(0.25f));
        signLabel.addAction(Actions.fadeOut(0.25f));
        titleLabel.addAction(Actions.fadeOut(0.25f));
        redIcon.addAction(Actions.fadeOut(0.25f));
        yellowIcon.addAction(Actions.fadeOut(0.25f));
        greenIcon.addAction(Actions.fadeOut(0.25f));
        greenSmallIcon.addAction(Actions.fadeOut(0.25f));
        redSmallIcon.addAction(Actions.fadeOut(0.25f));
        greenRedIcon.addAction(Actions.fadeOut(0.25f));
        rightCountLabel.addAction(Actions.fadeOut(0.25f));
        leftCountLabel.addAction(Actions.fadeOut(0.25f));
        replayButton.addAction(Actions.fadeOut(0.25f));
        owlIcon.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new ActionRunnable(this, 6))));
    }

    @Override
    public final boolean keyDown(int keycode) {
        // BACK and ESCAPE both close the screen.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            this.close();
        }
        // Returns true for every key, including the ones it ignores, so they all count as handled.
        return true;
    }
}
