/*
 * Holds static helpers for naming an operation, picking a wrong answer and placing a tile image.
 * Each call works only from its arguments and keeps no state.
 */
package helpers;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import model.Problem;

/**
 * Small pieces that GameHelpers and ChallengeScreen share when building problems and tiles.
 */
public final class ProblemHelper {
    private static final String[] NAMES = {"ADD", "SUB", "COMPARE", "DIGITS", "DIV", "MUL", "RANDOM"};

    /** The name of an operation value, 1 ADD to 7 RANDOM. */
    public static String getText(int operation) {
        // Operation 1 reads index 0; a value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
        return NAMES[operation - 1];
    }

    /** A distractor d away from the answer, above or below it at random. */
    public static int wrongAnswer(int d, int answer) {
        // For d = 2 and answer 5 this gives 7 or 3 with even chance; d = 0 returns the answer
        // itself.
        return MathUtils.randomBoolean() ? answer + d : answer - d;
    }

    /** Places the image and returns the index of the image for the next point. */
    public static int placeAndNextIndex(Image image, float x, float y, Problem problem, int k) {
        image.setPosition(x, y);
        // The index is the problem's first operand plus k.
        return problem.getFirst() + k;
    }
}
