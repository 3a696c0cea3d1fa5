/*
 * Checks PlayerProgress against preferences that start empty for every test: stars from the share
 * of right answers, the stored slot of each difficulty and operation, pass and fail thresholds,
 * what a reset clears, and which translator the stored language picks. Values are written through
 * one PlayerProgress or straight into the preferences, then read back through a new one built by
 * at(), so they must reach the preferences rather than stay in one object.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Locale;

import core.Game;

/** The rules that statistics, levels and languages rest on. */
public class PlayerProgressTest {
    /**
     * JUnit builds a new test object per test, so each test has its own Game, whose difficulty and
     * operation at() rewrites.
     */
    private final Game game = new Game(null);
    private Preferences prefs;

    @Before
    public void preferences() throws Exception {
        prefs = appWithEmptyPreferences();
    }

    /** Sets Gdx.app to a stand-in whose preferences start empty in a new file. */
    public static Preferences appWithEmptyPreferences() throws Exception {
        // Creating and then deleting the temp file gives a unique path with no file behind it, so
        // the preferences read nothing at start; deleteOnExit removes whatever a flush writes
        // there.
        File file = File.createTempFile("progress", ".xml");
        file.delete();
        file.deleteOnExit();
        Preferences prefs = new HeadlessPreferences(new HeadlessFileHandle(file, Files.FileType.Absolute));
        // Every preferences name returns this one store, so PlayerProgress and the test see the
        // same keys.
        Gdx.app = mock(Application.class);
        when(Gdx.app.getPreferences(anyString())).thenReturn(prefs);
        when(Gdx.app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
        return prefs;
    }

    private PlayerProgress at(int difficulty, int operation) {
        game.difficulty = difficulty;
        game.operation = operation;
        return new PlayerProgress(game);
    }

    @Test
    public void starsFollowTheShareOfRightAnswers() {
        // Rows are right answers, wrong answers, expected stars: the steps traced are 35%, 60%,
        // 75% and 85% (34 of 100 gives 1, 35 gives 2); no answers gives 0, but an answered slot
        // gives at least 1 even at 0%.
        int[][] countsAndStars = {{0, 0, 0}, {0, 4, 1}, {34, 66, 1}, {35, 65, 2}, {59, 41, 2}, {60, 40, 3},
                {74, 26, 3}, {75, 25, 4}, {84, 16, 4}, {85, 15, 5}, {10, 0, 5}};
        for (int[] c : countsAndStars) {
            prefs.putInteger("correctAnswers_5", c[0]).putInteger("incorrectAnswers_5", c[1]);
            assertEquals(c[0] + " of " + (c[0] + c[1]), c[2], at(1, 1).getStarCount(5));
        }
    }

    @Test
    public void eachDifficultyAndOperationHasItsOwnStoredSlot() {
        // Rows are difficulty, operation, slot; slots do not follow operation order, e.g.
        // difficulty 2 stores operation 6 in slot 6 and operation 3 in slot 8.
        int[][] slots = {{1, 1, 0}, {1, 2, 1}, {1, 3, 2}, {1, 4, 3}, {2, 1, 4}, {2, 2, 5}, {2, 3, 8}, {2, 5, 7},
                {2, 6, 6}, {3, 1, 9}, {3, 2, 10}, {3, 5, 12}, {3, 6, 11}, {3, 7, 13}};
        for (int[] s : slots) {
            PlayerProgress progress = at(s[0], s[1]);
            progress.recordAnswer(true);
            progress.recordAnswer(false);
            progress.recordAnswer(false);
            // The right count is read from the raw key and the wrong count through a fresh
            // PlayerProgress, so both must be stored.
            assertEquals(1, prefs.getInteger("correctAnswers_" + s[2]));
            assertEquals(2, at(s[0], s[1]).getIncorrectAnswers(s[2]));
        }
    }

    @Test
    public void aRoundAboveSixPassesBelowThreeFailsAndEachSlotIsStored() {
        PlayerProgress easy = at(1, 1);
        easy.updateLevelPassed(7);
        assertTrue(easy.isLevelPassed());
        // A score from 3 to 6 leaves the flag as it was: 3 keeps the pass, and 6 does not restore
        // it after 2 cleared it.
        easy.updateLevelPassed(3);
        assertTrue(easy.isLevelPassed());
        easy.updateLevelPassed(2);
        assertFalse(easy.isLevelPassed());
        easy.updateLevelPassed(6);
        assertFalse(easy.isLevelPassed());
        easy.updateLevelPassed(10);
        assertTrue(at(1, 1).isLevelPassed());

        at(2, 1).updateLevelPassed(10);
        assertTrue(at(2, 1).isLevelPassed());
        assertFalse(at(2, 2).isLevelPassed());
    }

    @Test
    public void resetClearsOnlyTheSlotsOfTheCurrentDifficulty() {
        // Rows are difficulty and the first and last slot it owns, matching the slot table above.
        int[][] ranges = {{1, 0, 3}, {2, 4, 8}, {3, 9, 13}};
        for (int[] r : ranges) {
            for (int i = 0; i < 14; i++) {
                // Every slot is refilled before each row, so each reset is checked against full
                // data.
                prefs.putInteger("correctAnswers_" + i, 3).putInteger("incorrectAnswers_" + i, 2).putBoolean("levelsPassed_" + i, true);
            }
            at(r[0], 1).resetStats();
            PlayerProgress reread = at(r[0], 1);
            for (int i = 0; i < 14; i++) {
                boolean cleared = i >= r[1] && i <= r[2];
                assertEquals(cleared ? 0 : 3, reread.getCorrectAnswers(i));
                assertEquals(cleared ? 0 : 2, reread.getIncorrectAnswers(i));
            }
            // Reset leaves the passed flag of the current slot set.
            assertTrue(reread.isLevelPassed());
        }
    }

    @Test
    public void theTranslatorFollowsTheLanguageCode() {
        // With translate off the stored code picks the language; be and kk fall to Russian and an
        // unlisted code such as it falls to English.
        String[][] codes = {{"en", "English"}, {"fr", "Français"}, {"de", "Deutsch"}, {"es", "Español"},
                {"uk", "Українська"}, {"ru", "Русский"}, {"be", "Русский"}, {"kk", "Русский"}, {"it", "English"}};
        prefs.putBoolean("translate", false);
        for (String[] c : codes) {
            prefs.putString("language", c[0]);
            assertEquals(c[0], c[1], at(1, 1).getTranslator().getLanguage());
        }
        // With translate on the default locale wins over the stored code, so the locale is put
        // back to English for the cycle checks.
        prefs.putBoolean("translate", true);
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Deutsch", at(1, 1).getTranslator().getLanguage());
        Locale.setDefault(Locale.ENGLISH);

        PlayerProgress progress = at(1, 1);
        // From locale-derived English, the first cycle stores en and turns translation off, and
        // the next moves to Spanish.
        progress.cycleLanguage();
        assertEquals("en", prefs.getString("language"));
        assertFalse(prefs.getBoolean("translate"));
        progress.cycleLanguage();
        assertEquals("Español", progress.getTranslator().getLanguage());
    }
}
