/*
 * Ends the current question when an answer card is tapped. It marks the owning screen's round as
 * answered and reveals all three cards. It fades the question widgets, adds a correct answer to
 * streak, records the result through game.progress, plays a sound and runs a fade-in and fade-out
 * on the green or red picture. That sequence ends by running an ActionRunnable, which is where
 * control goes next. The flags read from the screen make a second tap in the same round do
 * nothing.
 */
package screens;

import app.ui.PlainImage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handles a click on one answer card. Mode 0 casts the screen to GameScreen and any other mode
 * casts it to TimedGameScreen, so the mode must match the screen type or the cast throws.
 */
final class AnswerClickListener extends ClickListener {
    /**
     * Fixed at construction; GameScreen passes true only for the card built from the answer text.
     */
    private boolean correct;
    final BaseScreen screen;
    /**
     * Selects both the screen cast and the ActionRunnable code used when the feedback sequence
     * ends.
     */
    public final int mode;

    public AnswerClickListener(BaseScreen screen, boolean correct, int mode) {
        super();
        this.mode = mode;
        this.screen = screen;

        this.correct = correct;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        switch (this.mode) {
            case 0:
                // answered is set before anything else, so a second tap in the same round, even on
                // another card, falls through until the screen resets the flag; gameOver blocks
                // taps once the tenth round has been scored.
                if (!((GameScreen) this.screen).gameOver && !((GameScreen) this.screen).answered) {
                    ((GameScreen) this.screen).answered = true;

                    // The fixed count of 3 matches the answerCards array GameScreen builds, so
                    // every card shows its face, not only the tapped one.
                    for (int i = 0; i < 3; ++i) {
                        ((GameScreen) this.screen).answerCards[i].reveal();
                    }

                    PlainImage[] fruitImages = ((GameScreen) this.screen).fruits;
                    int fruitCount = fruitImages.length;

                    for (int i = 0; i < fruitCount; ++i) {
                        fruitImages[i].addAction(Actions.fadeOut(0.25F));
                    }

                    ((GameScreen) this.screen).titleLabel.addAction(Actions.fadeOut(0.25F));
                    // streak counts correct answers only; a wrong answer leaves it unchanged
                    // rather than resetting it. Example: correct, wrong, correct gives 2.
                    if (this.correct) {
                        ++((GameScreen) this.screen).streak;
                    }

                    ((GameScreen) this.screen).game.progress.recordAnswer(this.correct);
                    ((GameScreen) this.screen).signLabel.addAction(Actions.fadeOut(0.25F));
                    // Timings add up to 0.25 + 0.33 + 0.25 = 0.83 s before ActionRunnable code 3
                    // runs. A single action instance is attached to just one of the two pictures,
                    // chosen below.
                    SequenceAction shapeImg = Actions.sequence(Actions.visible(true), Actions.fadeIn(0.25F), Actions.delay(0.33F), Actions.fadeOut(0.25F), Actions.run(new ActionRunnable(this, 3)));
                    if (this.correct) {
                        ((GameScreen) this.screen).game.sounds.playCorrect();
                        ((GameScreen) this.screen).greenPic.addAction(shapeImg);
                    } else {
                        ((GameScreen) this.screen).game.sounds.playWrong();
                        ((GameScreen) this.screen).redPic.addAction(shapeImg);
                    }
                }
                break;
            default:
                // Same flow as mode 0 for TimedGameScreen; here the flash ends with ActionRunnable
                // code 7.
                if (!((TimedGameScreen) this.screen).inputLocked && !((TimedGameScreen) this.screen).finished) {
                    ((TimedGameScreen) this.screen).finished = true;

                    // All three cards are revealed here too, so the right answer is visible
                    // whichever card was tapped.
                    for (int i = 0; i < 3; ++i) {
                        ((TimedGameScreen) this.screen).cards[i].reveal();
                    }

                    ((TimedGameScreen) this.screen).titleLabel.addAction(Actions.fadeOut(0.25F));
                    // Same counting rule as in mode 0: only correct answers raise streak.
                    if (this.correct) {
                        ++((TimedGameScreen) this.screen).streak;
                    }

                    ((TimedGameScreen) this.screen).game.progress.recordAnswer(this.correct);
                    ((TimedGameScreen) this.screen).signLabel.addAction(Actions.fadeOut(0.25F));
                    ((TimedGameScreen) this.screen).firstLabel.addAction(Actions.fadeOut(0.25F));
                    ((TimedGameScreen) this.screen).secondLabel.addAction(Actions.fadeOut(0.25F));
                    // Same 0.83 s in, hold and out sequence as mode 0, attached below to the small
                    // green or red icon.
                    SequenceAction shapeImg = Actions.sequence(Actions.visible(true), Actions.fadeIn(0.25F), Actions.delay(0.33F), Actions.fadeOut(0.25F), Actions.run(new ActionRunnable(this, 7)));
                    if (this.correct) {
                        ((TimedGameScreen) this.screen).game.sounds.playCorrect();
                        ((TimedGameScreen) this.screen).greenSmallIcon.addAction(shapeImg);
                    } else {
                        ((TimedGameScreen) this.screen).game.sounds.playWrong();
                        ((TimedGameScreen) this.screen).redSmallIcon.addAction(shapeImg);
                    }
                }
        }

    }
}
