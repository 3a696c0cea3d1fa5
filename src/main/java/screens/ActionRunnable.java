package screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import core.Game;
import quiz.Question;

/**
 * A step deferred to the end of an action sequence. The code picks the step and fixes the runtime
 * type the target must have.
 */
final class ActionRunnable implements Runnable {
    public final int code;
    final Object target;

    @Override
    public final void run() {
        // Each case casts target to its own type. A code paired with the wrong target throws
        // ClassCastException only when the action fires.
        switch (this.code) {
            case 0:
                // Queued by ChallengeScreen.animateBack after the animal fades out.
                Game mathGame03 = ((ChallengeScreen) this.target).game;
                mathGame03.setScreen(mathGame03.menuScreen);
                return;
            // Queued by ResultsClickListener mode 0. show() rebuilds that screen's stage from
            // scratch.
            case 1:
                ((ResultsClickListener) this.target).screen.show();
                return;
            case 2:
                Game mathGame02 = ((GameScreen) this.target).game;
                mathGame02.setScreen(mathGame02.nextScreen);
                return;
            case 3:
                GameScreen.onRoundEnd((GameScreen) ((AnswerClickListener) this.target).screen);
                return;
            // The screen is switched before the loading screen is disposed, so its stage is
            // released only after it stops being current.
            case 4:
                ((LoadingScreen) this.target).game.setScreen(((LoadingScreen) this.target).game.menuScreen);
                ((LoadingScreen) this.target).dispose();
                return;
            case 5:
                ((PanelClickListener) this.target).owner.show();
                return;
            case 6:
                Game mathGame2 = ((TimedGameScreen) this.target).game;
                mathGame2.setScreen(mathGame2.nextScreen);
                return;
            case 7:
                TimedGameScreen.onCardRevealed((TimedGameScreen) ((AnswerClickListener) this.target).screen);
                return;
            // Advances the quiz, then refills every label from the new question. Each small label
            // reads value, newline, then a check or cross mark for whether that value is correct.
            // fitFontScale follows each setText so the scale fits the new text.
            case 8:
                ((SettingsClickListener) this.target).owner.game.quiz.advance();
                ((SettingsClickListener) this.target).owner.game.question = (Question) ( ((SettingsClickListener) this.target).owner.game.quiz.nextQuestion());
                ((SettingsClickListener) this.target).owner.infoLabel.setText(((SettingsClickListener) this.target).owner.game.question.getInfo());
                ((SettingsClickListener) this.target).owner.infoLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.greenSmallIcon.setText(((SettingsClickListener) this.target).owner.game.question.getFirstValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.firstIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                ((SettingsClickListener) this.target).owner.greenSmallIcon.fitFontScale();
                ((SettingsClickListener) this.target).owner.greenIcon.setText(((SettingsClickListener) this.target).owner.game.question.getSecondValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.secondIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                ((SettingsClickListener) this.target).owner.greenIcon.fitFontScale();
                ((SettingsClickListener) this.target).owner.redSmallIcon.setText(((SettingsClickListener) this.target).owner.game.question.getThirdValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.thirdIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                ((SettingsClickListener) this.target).owner.redSmallIcon.fitFontScale();
                ((SettingsClickListener) this.target).owner.yellowIcon.setText(((SettingsClickListener) this.target).owner.game.question.getTitle());
                ((SettingsClickListener) this.target).owner.yellowIcon.fitFontScale();
                ((SettingsClickListener) this.target).owner.greenSmallIcon.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.greenIcon.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.redSmallIcon.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.yellowIcon.addAction(Actions.moveTo(400.0f, 750.0f, 0.125f));
                return;
            // Cases 9 to 11 each refresh one label from the current question without advancing the
            // quiz.
            case 9:
                ((SettingsClickListener) this.target).owner.greenSmallIcon.setText(((SettingsClickListener) this.target).owner.game.question.getFirstValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.firstIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                return;
            case 10:
                ((SettingsClickListener) this.target).owner.greenIcon.setText(((SettingsClickListener) this.target).owner.game.question.getSecondValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.secondIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                return;
            case 11:
                ((SettingsClickListener) this.target).owner.redSmallIcon.setText(((SettingsClickListener) this.target).owner.game.question.getThirdValue() + "\n" + (((SettingsClickListener) this.target).owner.game.quiz.thirdIsCorrect() ? ((SettingsClickListener) this.target).owner.game.question.getCheckMark() : ((SettingsClickListener) this.target).owner.game.question.getCrossMark()));
                return;
            // Any code other than 0 to 11 lands here and requires a PlaceholderScreen target.
            default:
                Game mathGame01 = ((PlaceholderScreen) this.target).game;
                mathGame01.setScreen(mathGame01.menuScreen);
                return;
        }
    }

    public ActionRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }
}
