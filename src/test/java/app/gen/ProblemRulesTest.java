/*
 * Draws 400 problems for each difficulty and operation from GameHelpers.generateProblem and checks
 * each against the rules of its mode: sign, answer, wrong cards and operand ranges. draw() writes
 * the difficulty and operation into a Game built with no platform, and generateProblem reads them
 * from there. Before each test a new PlayerProgress is made after
 * PlayerProgressTest.appWithEmptyPreferences(), so progress from one test never carries into the
 * next. Range checks use the extremes seen over the draws, so they prove that bounds are kept, not
 * that they are reached.
 */
package app.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntBinaryOperator;

import core.Game;
import data.PlayerProgress;
import data.PlayerProgressTest;
import model.Problem;

/** generateProblem for each operation that each difficulty offers. */
public class ProblemRulesTest {
    /**
     * Enough draws that rare cases, such as a negative operand in the last test, can be expected
     * to appear.
     */
    private static final int DRAWS = 400;
    private final Game game = new Game(null);

    @Before
    public void progress() throws Exception {
        PlayerProgressTest.appWithEmptyPreferences();
        game.progress = new PlayerProgress(game);
    }

    private Problem[] draw(int difficulty, int operation) {
        game.difficulty = difficulty;
        game.operation = operation;
        Problem[] problems = new Problem[DRAWS];
        for (int i = 0; i < DRAWS; i++) {
            problems[i] = GameHelpers.generateProblem(game);
        }
        return problems;
    }

    /**
     * Every problem shows the sign, its answer card holds the result, the two other cards differ
     * from it and from each other by at most maxOff, and the operands stay within their ranges.
     */
    private void check(int difficulty, int operation, String sign, IntBinaryOperator result, int maxOff,
                       int low, int high, int maxResult) {
        // Starting at the opposite extremes lets the first problem set both.
        int lowest = Integer.MAX_VALUE;
        int highest = Integer.MIN_VALUE;
        for (Problem p : draw(difficulty, operation)) {
            assertEquals(sign, p.getSign());
            // The answer card must parse as an int that equals both the operation applied to the
            // operands and getAnswer().
            int answer = Integer.parseInt(p.getAnswerText());
            assertEquals(result.applyAsInt(p.getFirst(), p.getSecond()), answer);
            assertEquals(answer, p.getAnswer());
            int wrong1 = Integer.parseInt(p.getWrongText1());
            int wrong2 = Integer.parseInt(p.getWrongText2());
            assertNotEquals(wrong1, wrong2);
            for (int wrong : new int[]{wrong1, wrong2}) {
                assertTrue(wrong != answer && Math.abs(wrong - answer) <= maxOff);
            }
            assertTrue(Math.abs(answer) <= maxResult);
            lowest = Math.min(lowest, Math.min(p.getFirst(), p.getSecond()));
            highest = Math.max(highest, Math.max(p.getFirst(), p.getSecond()));
        }
        // These are bounds on the smallest and largest operand across all draws; check(1, 1, ...)
        // for easy addition demands operands from 1 to 5, results of at most 10 and wrong cards
        // within 2 of the answer.
        assertTrue(lowest + " >= " + low, lowest >= low);
        assertTrue(highest + " <= " + high, highest <= high);
    }

    @Test
    public void additionPerDifficulty() {
        check(1, 1, "+", Integer::sum, 2, 1, 5, 10);
        check(2, 1, "+", Integer::sum, 3, 1, 19, 30);
        check(3, 1, "+", Integer::sum, 3, 1, 99, 100);
    }

    @Test
    public void subtractionPerDifficultyStaysPositive() {
        check(1, 2, "-", (a, b) -> a - b, 2, 1, 5, 4);
        check(2, 2, "-", (a, b) -> a - b, 3, 1, 19, 18);
        // Hard subtraction keeps operands between 5 and 99, so 99 - 5 = 94 is the largest result
        // allowed.
        check(3, 2, "-", (a, b) -> a - b, 3, 5, 99, 94);
        for (Problem p : draw(1, 2)) {
            // Easy subtraction never yields a zero or negative answer, and its wrong cards never
            // go below zero.
            assertTrue(p.getAnswer() >= 1 && Integer.parseInt(p.getWrongText1()) >= 0 && Integer.parseInt(p.getWrongText2()) >= 0);
        }
    }

    @Test
    public void divisionIsExactAndMultiplicationPerDifficulty() {
        check(2, 5, "/", (a, b) -> a / b, 3, 2, 32, 16);
        check(3, 5, "/", (a, b) -> a / b, 3, 2, 99, 49);
        check(2, 6, "X", (a, b) -> a * b, 3, 2, 10, 100);
        check(3, 6, "X", (a, b) -> a * b, 3, 3, 20, 400);
        for (Problem p : draw(3, 5)) {
            // Hard division must be exact: the first operand is always a multiple of the second.
            assertEquals(0, p.getFirst() % p.getSecond());
        }
    }

    @Test
    public void comparisonOffersTheTwoOtherSigns() {
        int[][] ranges = {{1, 5}, {2, 10}};
        for (int[] r : ranges) {
            for (Problem p : draw(r[0], 3)) {
                int a = p.getFirst();
                int b = p.getSecond();
                assertTrue(a >= 1 && a <= r[1] && b >= 1 && b <= r[1]);
                // The answer card is the sign that holds between the operands, and the two wrong
                // cards are the other two signs, so the three cards together are <, = and >.
                assertEquals(a > b ? ">" : a < b ? "<" : "=", p.getAnswerText());
                Set<String> signs = new TreeSet<>(Set.of(p.getAnswerText(), p.getWrongText1(), p.getWrongText2()));
                assertEquals(Set.of("<", "=", ">"), signs);
            }
        }
    }

    @Test
    public void countingAsksForThreeToTenPictures() {
        for (Problem p : draw(1, 4)) {
            assertTrue(p.getAnswer() >= 3 && p.getAnswer() <= 10);
            // Counting problems carry the count only in the answer; the two operands sum to zero
            // and there is no sign.
            assertEquals(0, p.getFirst() + p.getSecond());
            assertEquals("", p.getSign());
            assertNotEquals(p.getWrongText1(), p.getWrongText2());
            assertNotEquals(p.getAnswerText(), p.getWrongText1());
            assertNotEquals(p.getAnswerText(), p.getWrongText2());
        }
    }

    @Test
    public void mixedPicksOnlyAdditionSubtractionDivisionAndMultiplication() {
        Set<String> signs = new TreeSet<>();
        for (Problem p : draw(3, 7)) {
            signs.add(p.getSign());
        }
        // Over 400 draws, mixed mode must produce all four of these signs and never a comparison
        // or counting problem.
        assertEquals(new TreeSet<>(Set.of("+", "-", "/", "X")), signs);
    }

    @Test
    public void aPassedLevelPlaysInHardModeWithWiderAndNegativeNumbers() {
        game.difficulty = 2;
        game.operation = 1;
        // Marks a level passed while medium addition is set. Afterwards medium addition allows
        // operands from -19 to 19, none of them zero, and at least one negative operand must show
        // up.
        game.progress.updateLevelPassed(10);
        check(2, 1, "+", Integer::sum, 3, -19, 19, 30);
        boolean negative = false;
        for (Problem p : draw(2, 1)) {
            assertTrue(p.getFirst() != 0 && p.getSecond() != 0);
            negative |= p.getFirst() < 0 || p.getSecond() < 0;
        }
        assertTrue(negative);

        game.difficulty = 1;
        game.operation = 4;
        // After this level is passed, counting answers must exceed 10 at least once and never pass
        // 21.
        game.progress.updateLevelPassed(7);
        int most = 0;
        for (Problem p : draw(1, 4)) {
            most = Math.max(most, p.getAnswer());
        }
        assertTrue(most > 10 && most <= 21);
    }
}
