/*
 * Keeps the player's per-level statistics and settings in memory and mirrors each change into one
 * preferences store, flushing after every write. Fourteen level slots each hold a passed flag and
 * counts of correct and incorrect answers. The current slot is derived from the game's difficulty
 * and operation, so recordAnswer, isLevelPassed and updateLevelPassed act on whatever level the
 * game is set to when they are called. Settings are read once in the constructor, and the language
 * setting chooses which Question variant getTranslator builds.
 */
package data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import core.Game;
import helpers.EnumValues;
import text.Translator;
import locales.Question;

import java.util.Locale;
import java.util.Objects;

public final class PlayerProgress {
    /**
     * Indexed by level slot 0 to 13. Each slot is stored under a key ending in its slot number.
     */
    private boolean[] levelPassed = new boolean[14];
    private int[] correctAnswers = new int[14];
    private int[] incorrectAnswers = new int[14];
    private Game game;
    private Preferences prefs;
    private boolean soundOn;
    private boolean musicOn;
    private boolean vibroOn;
    private boolean translateOn;
    private String language;

    /**
     * Clears the counts, but not the passed flags, for the current difficulty's slots: 4 to 8 when
     * difficulty is 2, 9 to 13 when it is 3, and 0 to 3 for any other value.
     */
    public final void resetStats() {
        int length = 0;
        int length2 = 3;
        if (this.game.difficulty == 2) {
            length = 4;
            length2 = 8;
        } else if (this.game.difficulty == 3) {
            length = 9;
            length2 = 13;
        }
        for (int i = length; i <= length2; i++) {
            this.correctAnswers[i] = 0;
            this.prefs.putInteger("correctAnswers_" + i, this.correctAnswers[i]);
            this.incorrectAnswers[i] = 0;
            this.prefs.putInteger("incorrectAnswers_" + i, this.incorrectAnswers[i]);
        }
        this.prefs.flush();
    }

    /**
     * Turns the slot's share of correct answers into 1 to 5 stars, or 0 when the slot has no
     * answers. The percentage is truncated to an int. For example, 7 of 10 correct gives 70 and 3
     * stars, 2 of 3 gives 66 and 3 stars, and 0 of 4 gives 0 and 1 star.
     */
    public final int getStarCount(int levelIndex) {
        float correct = (float) this.correctAnswers[levelIndex];
        float total = correct + this.incorrectAnswers[levelIndex];
        if (correct != 0.0f || total != 0.0f) {
            levelIndex = (int) (correct / total * 100.0f);
            if (levelIndex < 35) {
                return 1;
            }
            if (levelIndex < 60) {
                return 2;
            }
            if (levelIndex < 75) {
                return 3;
            }
            if (levelIndex < 85) {
                return 4;
            }
            if (levelIndex <= 100) {
                return 5;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Adds one answer to the level the game is currently on and saves it at once.
     */
    public final void recordAnswer(final boolean correct) {
        final int levelIndex = this.getLevelIndex();
        if (correct) {
            this.correctAnswers[levelIndex]++;
            this.prefs.putInteger("correctAnswers_" + levelIndex, this.correctAnswers[levelIndex]);
        } else {
            this.incorrectAnswers[levelIndex]++;
            this.prefs.putInteger("incorrectAnswers_" + levelIndex, this.incorrectAnswers[levelIndex]);
        }
        this.prefs.flush();
    }

    public PlayerProgress(final Game game) {
        this.game = game;
        this.prefs = Gdx.app.getPreferences("net.example.mathmasterkids.xml");
        // Missing keys load as an unplayed slot: not passed and zero answers. On first run every
        // toggle defaults to on and the language to en.
        for (int i = 0; i < 14; ++i) {
            this.levelPassed[i] = this.prefs.getBoolean("levelsPassed_" + i, false);
            this.correctAnswers[i] = this.prefs.getInteger("correctAnswers_" + i, 0);
            this.incorrectAnswers[i] = this.prefs.getInteger("incorrectAnswers_" + i, 0);
        }
        this.soundOn = this.prefs.getBoolean("sound", true);
        this.musicOn = this.prefs.getBoolean("music", true);
        this.vibroOn = this.prefs.getBoolean("vibro", true);
        this.translateOn = this.prefs.getBoolean("translate", true);
        this.language = this.prefs.getString("language", "en");
    }

    // maps difficulty and operation to a level slot; unknown operations fall through to the next table
    private int getLevelIndex() {
        // The three tables yield slots 0 to 3, 4 to 8 and 9 to 13, the same ranges resetStats
        // clears. In the last table, any operation other than 0, 1, 4 or 5 maps to slot 13.
        switch (EnumValues.ordinal(this.game.difficulty)) {
            case 0:
                switch (EnumValues.ordinal(this.game.operation)) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                }
            case 1:
                switch (EnumValues.ordinal(this.game.operation)) {
                    case 0:
                        return 4;
                    case 1:
                        return 5;
                    case 2:
                        return 8;
                    case 4:
                        return 7;
                    case 5:
                        return 6;
                }
            default:
                switch (EnumValues.ordinal(this.game.operation)) {
                    case 0:
                        return 9;
                    case 1:
                        return 10;
                    case 4:
                        return 12;
                    case 5:
                        return 11;
                    default:
                        return 13;
                }
        }
    }

    /**
     * Choosing a language by hand also turns automatic translation off, so getTranslator stops
     * replacing the language with the device's.
     */
    private void setLanguage(final String language) {
        this.language = language;
        this.prefs.putString("language", language);
        this.translateOn = false;
        this.prefs.putBoolean("translate", false);
        this.prefs.flush();
    }

    /**
     * Steps through en, es, fr, ru, de, uk and back to en. Any other stored code, such as one
     * taken from the device locale, restarts the cycle at en.
     */
    public final void cycleLanguage() {
        this.setLanguage(this.language.equals("en") ? "es" : (this.language.equals("es") ? "fr" : (this.language.equals("fr") ? "ru" : (this.language.equals("ru") ? "de" : (this.language.equals("de") ? "uk" : "en")))));
    }

    public final int getCorrectAnswers(final int index) {
        return this.correctAnswers[index];
    }

    public final int getIncorrectAnswers(final int index) {
        return this.incorrectAnswers[index];
    }

    public final boolean isLevelPassed() {
        return this.levelPassed[this.getLevelIndex()];
    }

    /**
     * With translation on, the device's language code overwrites the field but is not written to
     * preferences. Several codes share one variant, and any code not listed, en included, gets
     * variant 0.
     */
    public final Translator getTranslator() {
        if (this.translateOn) {
            // the iOS path is not supported in this build
            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                Objects.requireNonNull(this.game);
                throw null;
            }
            this.language = Locale.getDefault().getLanguage();
        }
        if (this.language.equals("be") || this.language.equals("kk") || this.language.equals("ru") || this.language.equals("az") || this.language.equals("ge") || this.language.equals("md") || this.language.equals("hy") || this.language.equals("uz")) {
            return new Question(3);
        }
        if (this.language.equals("fr")) {
            return new Question(1);
        }
        if (this.language.equals("de")) {
            return new Question(2);
        }
        if (this.language.equals("es")) {
            return new Question(4);
        }
        if (this.language.equals("uk")) {
            return new Question(5);
        }
        return new Question(0);
    }

    public final boolean isMusicOn() {
        return this.musicOn;
    }

    public final boolean isSoundOn() {
        return this.soundOn;
    }

    public final boolean isVibroOn() {
        return this.vibroOn;
    }

    /**
     * A score above 6 marks the level passed and a score below 3 marks it not passed. Scores from
     * 3 to 6 keep the stored flag, so a score of 5 changes nothing.
     */
    public final void updateLevelPassed(final int score) {
        final int levelIndex = this.getLevelIndex();
        boolean passed;
        if (score > 6) {
            passed = true;
        } else {
            passed = this.levelPassed[levelIndex];
            if (score < 3) {
                passed = false;
            }
        }
        this.levelPassed[levelIndex] = passed;
        this.prefs.putBoolean("levelsPassed_" + levelIndex, passed);
        this.prefs.flush();
    }

    /**
     * Each setter updates the cached field and persists it immediately, while the getters only
     * read the field.
     */
    public final void setMusicOn(final boolean musicOn) {
        this.musicOn = musicOn;
        this.prefs.putBoolean("music", musicOn);
        this.prefs.flush();
    }

    public final void setSoundOn(final boolean soundOn) {
        this.soundOn = soundOn;
        this.prefs.putBoolean("sound", soundOn);
        this.prefs.flush();
    }

    public final void setVibroOn(final boolean vibroOn) {
        this.vibroOn = vibroOn;
        this.prefs.putBoolean("vibro", vibroOn);
        this.prefs.flush();
    }
}
