/*
 * Runs one deferred step, picked by an integer code, so that it can be chained after an animation
 * with Actions.run, as ChallengeScreen and ResultsClickListener do. The target is stored as
 * Object, and each case casts it to the one type that case expects. The code and the target's type
 * must therefore be paired at construction, or run throws ClassCastException. Codes 0, 2, 6 and
 * the default switch the game to another screen, and 1 and 5 call show on a screen or owner. Codes
 * 3 and 7 call static round handlers, 4 leaves the loading screen, and 8 to 11 rewrite settings
 * labels from the translator.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import core.Game;

final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 11 falls to the default branch and its
     * SettingsScreen cast.
     */
    public final int code;
    /**
     * Kept as Object so one class can serve screens and listeners of unrelated types; each case
     * casts it again on every use.
     */
    final Object target;

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                // Code 0 is what ChallengeScreen.animateBack chains after its fade, so this runs
                // once the mode 0 layout has faded out.
                Game mathGame03 = ((ChallengeScreen) this.target).game;
                mathGame03.setScreen(mathGame03.menuScreen);
                return;
            // Code 1 calls show again on the GameScreen the listener holds. No setScreen happens,
            // so the game's current screen does not change.
            case 1:
                ((ResultsClickListener) this.target).screen.show();
                return;
            case 2:
                // Codes 2 and 6 do the same switch to challengeScreen, one from a GameScreen and
                // one from a TimedGameScreen.
                Game mathGame02 = ((GameScreen) this.target).game;
                mathGame02.setScreen(mathGame02.challengeScreen);
                return;
            case 3:
                // The AnswerClickListener's screen is cast to GameScreen here and to
                // TimedGameScreen in case 7. The code a listener is given must match the screen it
                // holds.
                GameScreen.onRoundEnd((GameScreen) ((AnswerClickListener) this.target).screen);
                return;
            // The screen is switched before the loading screen is disposed, and the disposal waits
            // for the next frame: this action runs inside the loading stage's act(), which still
            // draws that stage afterwards.
            case 4:
                ((LoadingScreen) this.target).game.setScreen(((LoadingScreen) this.target).game.menuScreen);
                // The cast on the left of the method reference is evaluated now, so the captured
                // LoadingScreen is fixed before the posted dispose runs.
                Gdx.app.postRunnable(((LoadingScreen) this.target)::dispose);
                return;
            case 5:
                ((PanelClickListener) this.target).owner.show();
                return;
            case 6:
                Game mathGame2 = ((TimedGameScreen) this.target).game;
                mathGame2.setScreen(mathGame2.challengeScreen);
                return;
            case 7:
                TimedGameScreen.onCardRevealed((TimedGameScreen) ((AnswerClickListener) this.target).screen);
                return;
            // Cycles the language, then refills every label from the new translator. Each option
            // label reads its name, newline, then On or Off for its current setting.
            // fitFontScale follows each setText so the scale fits the new text.
            case 8:
                ((SettingsClickListener) this.target).owner.game.progress.cycleLanguage();
                ((SettingsClickListener) this.target).owner.game.translator = ((SettingsClickListener) this.target).owner.game.progress.getTranslator();
                ((SettingsClickListener) this.target).owner.langLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getLanguage());
                ((SettingsClickListener) this.target).owner.langLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.vibroLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getVibration() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isVibroOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                ((SettingsClickListener) this.target).owner.vibroLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.soundLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getSound() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isSoundOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                ((SettingsClickListener) this.target).owner.soundLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.musicLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getMusic() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isMusicOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                ((SettingsClickListener) this.target).owner.musicLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.titleLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getSettings());
                ((SettingsClickListener) this.target).owner.titleLabel.fitFontScale();
                ((SettingsClickListener) this.target).owner.vibroLabel.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.soundLabel.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.musicLabel.addAction(Actions.fadeIn(0.125f));
                ((SettingsClickListener) this.target).owner.titleLabel.addAction(Actions.moveTo(400.0f, 750.0f, 0.125f));
                return;
            // Cases 9 to 11 each refresh one label from the current translator without changing the
            // language.
            case 9:
                ((SettingsClickListener) this.target).owner.vibroLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getVibration() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isVibroOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                // Unlike case 8, no fitFontScale call follows any of these setText calls, so the
                // label keeps its previous font scale with the new text.
                return;
            case 10:
                ((SettingsClickListener) this.target).owner.soundLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getSound() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isSoundOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                return;
            case 11:
                ((SettingsClickListener) this.target).owner.musicLabel.setText(((SettingsClickListener) this.target).owner.game.translator.getMusic() + "\n" + (((SettingsClickListener) this.target).owner.game.progress.isMusicOn() ? ((SettingsClickListener) this.target).owner.game.translator.getOn() : ((SettingsClickListener) this.target).owner.game.translator.getOff()));
                return;
            // Any code other than 0 to 11 lands here and requires a SettingsScreen target.
            default:
                // Same menu switch as case 0, but through a SettingsScreen's game field.
                Game mathGame01 = ((SettingsScreen) this.target).game;
                mathGame01.setScreen(mathGame01.menuScreen);
                return;
        }
    }

    /**
     * Arguments come target first, then code, the reverse of the field order.
     */
    public ActionRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }
}
