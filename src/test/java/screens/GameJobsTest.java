/*
 * Tests each job of the game end to end through a GameHarness started before each test and exited
 * after: it clicks menu buttons, tiles and dialog actors found by their listeners' fields, then
 * checks the current screen, labels and stored progress. Reads of actors go through h.call so they
 * run on the render thread. Menu action 0 closes, 1 to 3 pick a difficulty and 4 opens settings;
 * tile i opens operation i + 1.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import app.ui.AnswerCard;
import app.ui.CountUpLabel;
import app.ui.StarRating;

/** One test for each job of the game, driven through its screens as a player would. */
public class GameJobsTest {
    private GameHarness h;

    @Before
    public void start() throws Exception {
        h = new GameHarness();
    }

    @After
    public void stop() throws Exception {
        h.exit();
    }

    private Actor menuButton(int action) {
        return GameHarness.withListener(h.game.menuScreen, l -> l instanceof MenuButtonListener && ((MenuButtonListener) l).action == action);
    }

    private Actor tile(int index) {
        return GameHarness.withListener(h.game.challengeScreen, l -> l instanceof TileListener && ((TileListener) l).index == index);
    }

    private static String text(Label label) {
        return label.getText().toString();
    }

    @Test
    public void startEndsOnTheMenuWithItsTitle() throws Exception {
        assertTrue(h.call(() -> {
            for (Actor actor : h.game.menuScreen.stage.getActors()) {
                if (actor instanceof Label && text((Label) actor).equals(h.game.translator.getTitle())) {
                    return true;
                }
            }
            return false;
        }));
        assertEquals("Math Game", h.game.translator.getTitle());
    }

    @Test
    public void closeAsksFirstAndNoReturnsToTheMenu() throws Exception {
        h.click(menuButton(0));
        assertSame(h.game.mainScreen, h.game.getScreen());
        // Action 2 on the closing dialog answers no and returns to the menu.
        h.click(GameHarness.withListener(h.game.mainScreen, l -> l instanceof MenuClickListener && ((MenuClickListener) l).action == 2));
        assertSame(h.game.menuScreen, h.game.getScreen());

        h.click(menuButton(0));
        Actor yes = GameHarness.withListener(h.game.mainScreen, l -> l instanceof MenuClickListener && ((MenuClickListener) l).action == 1);
        // Yes is only pressed, not clicked, because click() would then step a render loop that has
        // stopped and time out; the test waits for dispose instead.
        h.run(() -> h.press(yes));
        assertTrue(h.exited.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void settingsToggleAndStoreEachOptionAndCycleTheLanguage() throws Exception {
        h.click(menuButton(4));
        SettingsScreen settings = h.game.settingsScreen;
        assertSame(settings, h.game.getScreen());
        Label[] labels = {settings.vibroLabel, settings.soundLabel, settings.musicLabel};
        String[] names = {"Vibration", "Sound", "Music"};
        String[] keys = {"vibro", "sound", "music"};
        for (int i = 0; i < 3; i++) {
            // Settings variants 2, 3 and 4 toggle vibration, sound and music in that order.
            int variant = i + 2;
            assertEquals(names[i] + "\nOn", text(labels[i]));
            h.click(GameHarness.withListener(settings, l -> l instanceof SettingsClickListener && ((SettingsClickListener) l).variant == variant));
            assertEquals(names[i] + "\nOff", text(labels[i]));
            // The default of true makes a missing key fail, so the off value must have been
            // written.
            assertFalse(Gdx.app.getPreferences("net.example.mathmasterkids.xml").getBoolean(keys[i], true));
        }
        assertFalse(h.game.progress.isVibroOn() || h.game.progress.isSoundOn() || h.game.progress.isMusicOn());

        Actor lang = GameHarness.withListener(settings, l -> l instanceof SettingsClickListener && ((SettingsClickListener) l).variant == 1);
        // Six clicks starting from English go round the whole cycle back to English, translating
        // the settings title each time.
        String[] languages = {"Español", "Français", "Русский", "Deutsch", "Українська", "English"};
        String[] titles = {"Ajustes", "Réglages", "Настройки", "Einstellungen", "Налаштування", "Settings"};
        for (int i = 0; i < 6; i++) {
            h.click(lang);
            assertEquals(languages[i], text(settings.langLabel));
            assertEquals(titles[i], text(settings.titleLabel));
        }
        // Changing language redraws the labels without touching the stored music setting.
        assertEquals("Music\nOff", text(settings.musicLabel));
    }

    @Test
    public void eachDifficultyShowsItsTilesAndATileOpensItsGame() throws Exception {
        // Tile indices shown per difficulty: difficulty 1 hides tiles 4 to 6 and difficulty 3
        // hides tiles 2 and 3.
        int[][] shown = {{0, 1, 2, 3}, {0, 1, 2, 4, 5}, {0, 1, 4, 5, 6}};
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            // Each difficulty starts from the menu, since the previous pass ended inside a game.
            h.run(() -> h.game.setScreen(h.game.menuScreen));
            h.step(0.5f);
            h.click(menuButton(difficulty));
            assertSame(h.game.challengeScreen, h.game.getScreen());
            assertEquals(difficulty, h.game.difficulty);
            IntArray visible = new IntArray();
            for (int i = 0; i < 7; i++) {
                // Hidden tiles are told apart by a scale below one half.
                if (tile(i).getScaleX() > 0.5f) {
                    visible.add(i);
                }
            }
            assertEquals(IntArray.with(shown[difficulty - 1]), visible);
            h.click(tile(1));
            assertEquals(2, h.game.operation);
            // Easy games open on basicGameScreen, the others on gameScreen.
            assertSame(difficulty == 1 ? h.game.basicGameScreen : h.game.gameScreen, h.game.getScreen());
        }
    }

    private void openGame(int difficulty, int tile) throws Exception {
        h.click(menuButton(difficulty));
        h.click(tile(tile));
    }

    @Test
    public void easyRoundCountsTenRightAnswersThenReplaysAndGoesBack() throws Exception {
        openGame(1, 0);
        GameScreen screen = h.game.basicGameScreen;
        for (int i = 0; i < 10; i++) {
            // The card is read on the render thread before each click, since each answer can
            // change the cards; card 1 is right every time here.
            h.click(h.call(() -> screen.answerCards[1]));
        }
        assertEquals(10, h.game.progress.getCorrectAnswers(0));
        assertEquals(0, h.game.progress.getIncorrectAnswers(0));
        // Ten answers end the round, with the counts stored for slot 0 and shown on the screen.
        assertTrue(screen.gameOver);
        assertEquals("10", text(screen.correctCountLabel));
        assertEquals("0", text(screen.wrongCountLabel));

        h.click(screen.replayButton);
        assertFalse(screen.gameOver);
        assertTrue(h.call(() -> screen.answerCards[1].isVisible() && !screen.replayButton.isVisible()));
        // Mode 1 leaves the results for the tile screen.
        h.click(GameHarness.withListener(screen, l -> l instanceof ResultsClickListener && ((ResultsClickListener) l).mode == 1));
        assertSame(h.game.challengeScreen, h.game.getScreen());
    }

    @Test
    public void numericRoundCountsAWrongAnswer() throws Exception {
        openGame(2, 5);
        TimedGameScreen screen = h.game.gameScreen;
        for (int i = 0; i < 10; i++) {
            // Card 1 is right and card 0 wrong in this round, so only the fifth answer is wrong.
            int card = i == 4 ? 0 : 1;
            h.click(h.call(() -> screen.cards[card]));
        }
        // Difficulty 2 with tile 5 is operation 6, which stores into slot 6.
        assertEquals(9, h.game.progress.getCorrectAnswers(6));
        assertEquals(1, h.game.progress.getIncorrectAnswers(6));
        assertTrue(screen.inputLocked);
        assertEquals("9", text(screen.leftCountLabel));
        assertEquals("1", text(screen.rightCountLabel));
        h.click(GameHarness.withListener(screen, l -> l instanceof PanelClickListener && ((PanelClickListener) l).variant == 1));
        assertSame(h.game.challengeScreen, h.game.getScreen());
    }

    private Array<String> counts() throws Exception {
        return h.call(() -> {
            Array<String> texts = new Array<>();
            for (Actor actor : h.game.levelScreen.stage.getActors()) {
                if (actor instanceof CountUpLabel) {
                    texts.add(text((Label) actor));
                }
            }
            return texts;
        });
    }

    @Test
    public void statisticsShowStoredCountsAndStarsAndResetOnlyOnYes() throws Exception {
        h.run(() -> {
            // Seven right and three wrong land in slot 1, the slot of difficulty 1 and operation
            // 2.
            h.game.difficulty = 1;
            h.game.operation = 2;
            for (int i = 0; i < 10; i++) {
                h.game.progress.recordAnswer(i < 7);
            }
        });
        h.click(menuButton(1));
        // Option variant 1 on the tile screen opens the statistics screen.
        h.click(GameHarness.withListener(h.game.challengeScreen, l -> l instanceof OptionListener && ((OptionListener) l).variant == 1));
        ResultsScreen stats = h.game.levelScreen;
        assertSame(stats, h.game.getScreen());
        // Two seconds let the count-up labels reach their values.
        h.step(2);
        // Right and wrong counts for slots 0 to 3 in order, so the second pair is 7 and 3.
        assertEquals(Array.with("0", "0", "7", "3", "0", "0", "0", "0"), counts());
        // Filled stars are found by identity with the skin's star_fill drawable: 7 of 10 gives 3,
        // and the slots with no answers give none.
        int filled = h.call(() -> {
            Drawable fill = h.game.skins.getSkin().getDrawable("star_fill");
            int n = 0;
            for (Actor actor : stats.stage.getActors()) {
                if (actor instanceof StarRating) {
                    for (Actor star : ((Group) actor).getChildren()) {
                        n += ((Image) star).getDrawable() == fill ? 1 : 0;
                    }
                }
            }
            return n;
        });
        assertEquals(3, filled);

        // Dialog variant 1 opens the reset question; bottomRightLabel turns it down and leaves the
        // counts, and rightLabel confirms it.
        h.click(GameHarness.withListener(stats, l -> l instanceof DialogClickListener && ((DialogClickListener) l).variant == 1));
        h.click(stats.bottomRightLabel);
        assertEquals(7, h.game.progress.getCorrectAnswers(1));
        h.click(stats.rightLabel);
        h.step(2);
        assertSame(stats, h.game.getScreen());
        assertEquals(0, h.game.progress.getCorrectAnswers(1) + h.game.progress.getIncorrectAnswers(1));
        // After two more seconds every count label has run down to 0, and the screen stays on
        // statistics.
        assertEquals(Array.with("0", "0", "0", "0", "0", "0", "0", "0"), counts());
    }

    @Test
    public void answerCardCountsUpToItsNumberAndSettlesOnItsSymbol() throws Exception {
        // Cards are built and acted on the render thread because they use the game's skin and
        // fonts.
        h.run(() -> {
            for (String answer : new String[]{"12", "-5", "<"}) {
                AnswerCard card = new AnswerCard(h.game.skins.getSkin(), h.game.fonts.getMediumFont(), answer, true);
                // Child 2 of an AnswerCard is its text label.
                Label label = (Label) card.getChildren().get(2);
                boolean numeric = !answer.equals("<");
                int last = 0;
                // Forty steps of 0.1 s give each card four seconds to finish.
                for (int i = 0; i < 40; i++) {
                    card.act(0.1f);
                    if (numeric) {
                        int shown = Integer.parseInt(text(label));
                        // A number card first shows 0 and its magnitude never shrinks or passes
                        // the answer's, so -5 counts down through negative values to -5.
                        assertTrue(i > 0 || shown == 0);
                        assertTrue(Math.abs(shown) >= Math.abs(last) && Math.abs(shown) <= Math.abs(Integer.parseInt(answer)));
                        last = shown;
                    }
                }
                // Number and symbol cards both end on their exact answer text.
                assertEquals(answer, text(label));
            }
        });
    }
}
