/*
 * Builds random arithmetic quiz problems with two wrong options, places counting images on a fixed
 * grid, starts a pulse animation on a scene2d group, and provides small conversion helpers.
 * generateProblem reads the operation, difficulty and level state from a Game, draws operands
 * under range rules, and passes the correct value to ProblemHelper.wrongAnswer for the
 * distractors. positionActors then reads a Problem's answer, or its two operands, to place images.
 * The remaining static methods convert between ints and WorkManager values, decode serialized
 * content-URI triggers, read a 4-byte field from a database file header, box primitive classes and
 * find cursor columns. No method keeps state between calls, and the two arrays are constant
 * attribute lists.
 */
package app.gen;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import app.ui.PlainImage;
import core.Game;
import helpers.EnumValues;
import helpers.ProblemHelper;
import model.Problem;

/**
 * A final class with only static members, so no instance is ever needed and nothing carries over
 * from one call to the next.
 */
public final class GameHelpers {
    /**
     * Positions are fixed: index 0 is name, 1 is id and 2 is tag, so any lookup by position must
     * follow this order.
     */
    public static final int[] NAME_ID_TAG_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    /**
     * Same as NAME_ID_TAG_ATTRS without id, which moves tag from index 2 to index 1.
     */
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};

    /**
     * Builds one random problem from the game's type and difficulty. Every inner branch returns,
     * so the outer cases do not run into each other. The one exception is MUL and DIV at
     * difficulties other than 1 and 2: they fall through and end in the ADD default branch, which
     * gives an addition problem with "+".
     */
    public static Problem generateProblem(Game game) {
        // Works on a local copy, so replacing type 7 below never changes game.operation itself.
        int gameType = game.operation;
        // Type 7 is replaced by a random pick. A coin flip chooses indices 0–1 or 4–5 of
        // EnumValues.values(7), then one index within that pair. Each of the four gets a quarter
        // of the draws, and indices 2 and 3 never come up.
        if (gameType == 7) {
            // The result of EnumValues.values(7) is indexed up to 5, so it must hold at least six
            // entries or this line throws ArrayIndexOutOfBoundsException.
            gameType = EnumValues.values(7)[MathUtils.randomBoolean() ? MathUtils.random(0, 1) : MathUtils.random(4, 5)];
        }

        // Dispatch uses the ordinal of the chosen type, not the raw value. Ordinals 1 to 5 have
        // their own cases, and every other ordinal, including 0, builds an addition problem.
        switch (EnumValues.ordinal(gameType)) {
            case 1: // SUB
                // Difficulty ordinals 1 and 2 use the wider ranges below. Every other ordinal uses
                // the default branch, with operands up to 5, or up to 9 once the level is passed.
                switch (EnumValues.ordinal(game.difficulty)) {
                    case 1: {
                        int a2;
                        int b2;
                        // Hard mode allows a negative first operand. The loop redraws any result
                        // outside -20..20; for example, -19 - 2 = -21 is rejected.
                        if (game.progress.isLevelPassed()) {
                            int c;
                            do {
                                if (MathUtils.randomBoolean()) {
                                    a2 = MathUtils.random(-19, -1);
                                } else {
                                    a2 = MathUtils.random(1, 19);
                                }

                                // b2 is always positive, so the largest possible c is 19 - 1 = 18.
                                // The upper bound of 20 therefore never rejects, and only the
                                // lower bound does; for example, -19 - 19 = -38 is redrawn.
                                b2 = MathUtils.random(1, 19);
                                c = a2 - b2;
                            } while (c > 20 || c < -20);
                        } else {
                            // Redraws until a2 > b2, so the answer is at least 1.
                            do {
                                a2 = MathUtils.random(1, 19);
                                b2 = MathUtils.random(1, 19);
                            } while (a2 - b2 < 1);
                        }

                        // Computed again after the branch because the easy path never assigns c.
                        // In easy mode it ranges from 1 to 18, the largest being 19 - 1.
                        int c = a2 - b2;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), c);
                        int y;
                        // Redraws until the two distractors differ. The loop ends only if
                        // wrongAnswer can return more than one value for c.
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), c);
                        } while (x == y);

                        // Operands and answer are passed as ints, and only the two distractors are
                        // turned into strings.
                        return new Problem(a2, b2, c, String.valueOf(x), String.valueOf(y), "-");
                    }
                    case 2: {
                        int ans1;
                        int a1;
                        int b1;

                        if (game.progress.isLevelPassed()) {
                            // The result is kept within -100..100; for example, -99 - 5 = -104 is
                            // redrawn.
                            do {
                                if (MathUtils.randomBoolean()) {
                                    a1 = MathUtils.random(-99, -5);
                                } else {
                                    a1 = MathUtils.random(5, 99);
                                }

                                // a1 is never in -4..4 and b1 is at least 5. The largest possible
                                // answer, 99 - 5 = 94, stays under 100, so only the lower bound
                                // ever rejects.
                                b1 = MathUtils.random(5, 99);
                                ans1 = a1 - b1;
                            } while (ans1 > 100 || ans1 < -100);
                        } else {
                            do {
                                a1 = MathUtils.random(5, 99);
                                // Easy answers range from 1 to 94; for example, 99 - 5 = 94, while
                                // 5 - 99 is redrawn.
                                b1 = MathUtils.random(5, 99);
                            } while (a1 - b1 < 1);
                        }

                        // Computed again because the easy path assigns only a1 and b1.
                        ans1 = a1 - b1;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans1);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans1);
                        } while (x == y);
                        // Same shape as the smaller subtraction case, with the wider operand
                        // ranges above.
                        return new Problem(a1, b1, ans1, String.valueOf(x), String.valueOf(y), "-");
                    }
                    default: {
                        int a = MathUtils.random(2, game.progress.isLevelPassed() ? 9 : 5);
                        int b;
                        int ans;

                        // a is at least 2, so b = 1 always passes and the loop ends. b ends below
                        // a, giving answers 1–3, or 1–8 in hard mode.
                        do {
                            b = MathUtils.random(1, game.progress.isLevelPassed() ? 9 : 5);
                            ans = a - b;
                        } while (ans < 1);

                        int x;
                        int y;
                        // In easy mode the whole pair is redrawn until neither distractor is
                        // negative. Hard mode keeps the first distinct pair.
                        do {
                            // The first argument to wrongAnswer is 1 or 2 here, not 1 to 3 as in
                            // the wider-range cases.
                            x = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), ans);
                            do {
                                y = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), ans);
                            } while (x == y);
                        } while (!game.progress.isLevelPassed() && (x < 0 || y < 0));

                        // With a at most 5 in easy mode, answers are 1 to 4; for example, 5 - 1 =
                        // 4.
                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "-");
                    }
                }
            case 2: // COMPARE
                // Difficulty ordinal 1 takes the else branch, with wider operands and negatives in
                // hard mode. Every other ordinal uses the small range here.
                if (EnumValues.ordinal(game.difficulty) != 1) {
                    // Operands are 1–5, or 1–9 in hard mode, and can be equal, which makes "=" the
                    // answer.
                    int a = MathUtils.random(1, game.progress.isLevelPassed() ? 9 : 5);
                    int b = MathUtils.random(1, game.progress.isLevelPassed() ? 9 : 5);
                    // c feeds only wrongAnswer. The symbol below comes from comparing a and b
                    // directly, so c never reaches the Problem.
                    int c = a - b;
                    int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), c);
                    // draws until a different value comes up; the values are not used for this problem type
                    while (x == ProblemHelper.wrongAnswer(MathUtils.random(1, 2), c)) ;
                    // Capacity 3 holds exactly the three comparison symbols, so adding them needs
                    // no resize.
                    Array<String> v = new Array<>(3);
                    v.add(">", "<", "=");
                    // The list is shuffled before the correct symbol is removed, so the two
                    // remaining wrong symbols come out in random order.
                    v.shuffle();
                    String opt;
                    if (a > b) {
                        opt = ">";
                    } else if (a < b) {
                        opt = "<";
                    } else {
                        opt = "=";
                    }
                    // removeValue with identity true compares by reference. It finds opt only
                    // because ">", "<" and "=" here are string literals, which Java interns, so
                    // opt and the list entry are the same object. If opt were built some other
                    // way, nothing would be removed and v.get(0) or v.get(1) could be the correct
                    // symbol.
                    v.removeValue(opt, true);
                    // This Problem constructor takes the correct symbol and the two remaining
                    // wrong symbols. No numeric answer and no operator string are passed.
                    return new Problem(a, b, opt, v.get(0), v.get(1));
                } else {
                    int a;
                    int b;
                    if (game.progress.isLevelPassed()) {
                        // In hard mode operands are never 0; each is drawn from -20..-1 or 1..20.
                        a = MathUtils.randomBoolean() ? MathUtils.random(-20, -1) : MathUtils.random(1, 20);
                        b = MathUtils.randomBoolean() ? MathUtils.random(-20, -1) : MathUtils.random(1, 20);
                    } else {
                        // Easy operands are 1 to 10, so equal values, and with them "=", come up
                        // about one time in ten.
                        a = MathUtils.random(1, 10);
                        b = MathUtils.random(1, 10);
                    }
                    int c = a - b;
                    int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), c);
                    while (x == ProblemHelper.wrongAnswer(MathUtils.random(1, 2), c)) ;

                    Array<String> v = new Array<>(3);
                    v.add(">", "<", "=");
                    v.shuffle();

                    String opt;
                    if (a > b) {
                        opt = ">";
                    } else if (a < b) {
                        opt = "<";
                    } else {
                        opt = "=";
                    }
                    // Works just like the removal in the other comparison branch, and relies on
                    // opt holding one of the same literal strings.
                    v.removeValue(opt, true);

                    // v keeps two entries after the removal, so v.get(1) is the last wrong symbol.
                    return new Problem(a, b, opt, v.get(0), v.get(1));
                }
            case 3: { // DIGITS
                // The answer is 3–10, or 3–21 in hard mode. Both operands are 0 and the operator
                // string is empty.
                int a = MathUtils.random(3, game.progress.isLevelPassed() ? 21 : 10);
                // Distractors are drawn around the count a with the smaller first argument, 1 or
                // 2.
                int opt1 = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), a);
                int opt2;
                do {
                    opt2 = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), a);
                } while (opt1 == opt2);
                // The answer range of 3 to 21 matches the values positionActors can lay out when
                // counting.
                return new Problem(0, 0, a, String.valueOf(opt1), String.valueOf(opt2), "");
            }
            case 5: // MUL
                // Only difficulty ordinals 1 and 2 return from this switch; any other ordinal goes
                // on into the division code.
                switch (EnumValues.ordinal(game.difficulty)) {
                    case 1: {
                        // Products range from 4 to 100.
                        int a = MathUtils.random(2, 10);
                        int b = MathUtils.random(2, 10);
                        // The largest product is 10 * 10 = 100, far from int overflow.
                        int ans = a * b;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (x == y);
                        // The operator string is the letter "X".
                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "X");
                    }
                    case 2: {
                        // Products range from 9 to 400.
                        int a = MathUtils.random(3, 20);
                        int b = MathUtils.random(3, 20);
                        // The largest product is 20 * 20 = 400.
                        int ans = a * b;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (x == y);
                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "X");
                    }
                }
                // other difficulties fall through
            case 4: // DIV
                // MUL problems at other difficulties also pass through this switch. They match
                // neither case and go on to the addition code.
                switch (EnumValues.ordinal(game.difficulty)) {
                    case 1: {
                        int a;
                        int b;
                        // Redraws until b divides a, so the answer is exact: 1–16, e.g. 32 / 2 =
                        // 16 and 8 / 8 = 1.
                        do {
                            // Pairs that do not divide are redrawn; for example, 5 and 2 are
                            // rejected because 5 % 2 is 1, while 6 and 3 give 2.
                            a = MathUtils.random(4, 32);
                            b = MathUtils.random(2, 8);
                        } while (a % b != 0);
                        // The remainder is zero, so integer division loses nothing here.
                        int ans = a / b;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (x == y);

                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "/");
                    }
                    case 2: {
                        int a;
                        int b;
                        // The answer is exact and ranges 1–49, e.g. 98 / 2 = 49.
                        do {
                            // a goes up to 99 and b up to 20; for example, 60 / 20 = 3 is accepted
                            // and 61 / 20 is redrawn.
                            a = MathUtils.random(4, 99);
                            b = MathUtils.random(2, 20);
                        } while (a % b != 0);
                        // Exact for the same reason as the smaller division case.
                        int ans = a / b;
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (x == y);
                        // The operator string is "/", the same as in the smaller division case.
                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "/");
                    }
                }
                // other difficulties fall through
            default: // ADD
                switch (EnumValues.ordinal(game.difficulty)) {
                    case 1: {
                        int v1;
                        int v2;

                        // Hard mode keeps sums within -30..30. Easy mode rejects sums above 30;
                        // for example, 19 + 12 = 31 is redrawn.
                        if (game.progress.isLevelPassed()) {
                            int q;
                            do {
                                // Hard-mode operands are never 0. Sums run from -38 to 38 before
                                // the bound check, so both ends can be rejected; for example, -19
                                // + -12 = -31 is redrawn.
                                v1 = MathUtils.randomBoolean() ? MathUtils.random(-19, -1) : MathUtils.random(1, 19);
                                v2 = MathUtils.randomBoolean() ? MathUtils.random(-19, -1) : MathUtils.random(1, 19);
                                q = v1 + v2;
                            } while (q > 30 || q < -30);
                        } else {
                            do {
                                // Easy operands are positive, so sums run from 2 to 30 after the
                                // check.
                                v1 = MathUtils.random(1, 19);
                                v2 = MathUtils.random(1, 19);
                            } while (v1 + v2 > 30);
                        }

                        // Computed again after the branch because neither loop keeps the sum in a
                        // variable outside it.
                        int ans = v1 + v2;
                        int w1 = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int w2;
                        do {
                            w2 = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (w1 == w2);
                        // The operator string is "+", the same one that MUL and DIV problems reach
                        // when they fall through.
                        return new Problem(v1, v2, ans, String.valueOf(w1), String.valueOf(w2), "+");
                    }
                    case 2: {
                        int v1;
                        int v2;

                        // Hard mode keeps sums within -100..100. Easy mode rejects sums above 100.
                        if (game.progress.isLevelPassed()) {
                            int q;
                            do {
                                // Sums before the check run from -198 to 198, and the loop keeps
                                // only -100..100; for example, 60 + 50 = 110 is redrawn.
                                v1 = MathUtils.randomBoolean() ? MathUtils.random(-99, -1) : MathUtils.random(1, 99);
                                v2 = MathUtils.randomBoolean() ? MathUtils.random(-99, -1) : MathUtils.random(1, 99);
                                q = v1 + v2;
                            } while (q > 100 || q < -100);
                        } else {
                            do {
                                // Easy sums run from 2 to 100; for example, 99 + 2 = 101 is
                                // redrawn.
                                v1 = MathUtils.random(1, 99);
                                v2 = MathUtils.random(1, 99);
                            } while (v1 + v2 > 100);
                        }

                        // Computed again because neither loop keeps the final sum outside it.
                        int ans = v1 + v2;
                        int w1 = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        int w2;
                        do {
                            w2 = ProblemHelper.wrongAnswer(MathUtils.random(1, 3), ans);
                        } while (w1 == w2);
                        return new Problem(v1, v2, ans, String.valueOf(w1), String.valueOf(w2), "+");
                    }
                    default: {
                        // Sums range 2–10, or 2–18 in hard mode.
                        int a = MathUtils.random(1, game.progress.isLevelPassed() ? 9 : 5);
                        int b = MathUtils.random(1, game.progress.isLevelPassed() ? 9 : 5);
                        int ans = a + b;
                        // Uses the smaller first argument, 1 or 2, like the other single-digit
                        // defaults.
                        int x = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), ans);
                        int y;
                        do {
                            y = ProblemHelper.wrongAnswer(MathUtils.random(1, 2), ans);
                        } while (x == y);
                        return new Problem(a, b, ans, String.valueOf(x), String.valueOf(y), "+");
                    }
                }
        }
    }

    /**
     * With counting, images 0 to getAnswer()-1 are placed for values 3 to 21; any other value moves
     * nothing. Otherwise images 0 to getFirst()-1 form the first group, and the second group starts
     * at index getFirst(). The array must be long enough for every index used, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    public static void positionActors(PlainImage[] sAnimatedImg, Problem p, boolean counting) {
        // In counting mode only the answer is read. Otherwise only the two operands are read, and
        // the answer is never used for placement.
        if (counting) {
            float[] positionsX;
            float[] positionsY;
            // Each value has its own hand-set layout. The points run row by row from the top, left
            // to right, so image 0 is always the top-left point.
            switch (p.getAnswer()) {
                case 3:
                    // Columns are 205 units apart, and each lower row is shifted 25 to the right.
                    // Rows sit at y 700, 525 and 350, or at 612 and 437 when there are two. For
                    // example, 10 images make two rows of five, at x 535–1355 and then 560–1380.
                    positionsX = new float[]{765f, 970f, 1175f};
                    positionsY = new float[]{525f, 525f, 525f};
                    break;
                case 4:
                    positionsX = new float[]{663f, 868f, 1073f, 1278f};
                    positionsY = new float[]{525f, 525f, 525f, 525f};
                    break;
                case 5:
                    positionsX = new float[]{560f, 765f, 970f, 1175f, 1380f};
                    positionsY = new float[]{525f, 525f, 525f, 525f, 525f};
                    break;
                case 6:
                    positionsX = new float[]{458f, 663f, 868f, 1073f, 1278f, 1483f};
                    positionsY = new float[]{525f, 525f, 525f, 525f, 525f, 525f};
                    break;
                case 7:
                    positionsX = new float[]{355f, 560f, 765f, 970f, 1175f, 1380f, 1585f};
                    positionsY = new float[]{525f, 525f, 525f, 525f, 525f, 525f, 525f};
                    break;
                case 8:
                    // Eight images make rows of 3, 3 and 2, with each row starting 25 units right
                    // of the one above.
                    positionsX = new float[]{740f, 945f, 1150f, 765f, 970f, 1175f, 790f, 995f};
                    positionsY = new float[]{700f, 700f, 700f, 525f, 525f, 525f, 350f, 350f};
                    break;
                case 9:
                    positionsX = new float[]{740f, 945f, 1150f, 765f, 970f, 1175f, 790f, 995f, 1200f};
                    positionsY = new float[]{700f, 700f, 700f, 525f, 525f, 525f, 350f, 350f, 350f};
                    break;
                case 10:
                    positionsX = new float[]{535f, 740f, 945f, 1150f, 1355f, 560f, 765f, 970f, 1175f, 1380f};
                    positionsY = new float[]{612f, 612f, 612f, 612f, 612f, 437f, 437f, 437f, 437f, 437f};
                    break;
                case 11:
                    // Eleven images make a row of six at y 612 and a row of five at y 437, the
                    // lower one starting at 458.
                    positionsX = new float[]{433f, 638f, 843f, 1048f, 1253f,1458f,458f, 663f,  868f, 1073f, 1278f};
                    positionsY = new float[]{612f, 612f, 612f, 612f, 612f, 612f, 437f, 437f, 437f, 437f, 437f};
                    break;
                case 12:
                    // Twelve images make three rows of four, spanning x 638 to 1303.
                    positionsX = new float[]{638f, 843f, 1048f, 1253f, 663f, 868f, 1073f, 1278f, 688f, 893f, 1098f, 1303f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f};
                    break;
                case 13:
                    // Thirteen images make three rows of four plus one extra point at 1380, 525.
                    // That extra point is the last index, not part of the row order.
                    positionsX = new float[]{535f, 740f, 945f, 1150f, 560f, 765f, 970f, 1175f, 585f, 790f, 995f, 1200f, 1380f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f, 525f};
                    break;
                case 14:
                    // Fourteen images make two rows of seven, at x 330 to 1560 and then 355 to
                    // 1585.
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f};
                    positionsY = new float[]{612f, 612f, 612f, 612f, 612f, 612f, 612f, 437f, 437f, 437f, 437f, 437f, 437f, 437f};
                    break;
                case 15:
                    // Fifteen images make two full rows of seven plus a single image at 995, 350
                    // in the bottom row.
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 995f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f};
                    break;
                case 16:
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 995f, 1200f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f};
                    break;
                case 17:
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 790f, 995f, 1200f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f, 350f};
                    break;
                case 18:
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 790f, 995f, 1200f, 1405f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f};
                    break;
                case 19:
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 585f, 790f, 995f, 1200f, 1405f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f, 350f};
                    break;
                case 20:
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 380f, 585f, 790f, 995f, 1200f, 1405f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f, 350f, 350f};
                    break;
                case 21:
                    // Twenty-one images fill three rows of seven, so the array needs at least 21
                    // entries.
                    positionsX = new float[]{330f, 535f, 740f, 945f, 1150f, 1355f, 1560f, 355f, 560f, 765f, 970f, 1175f, 1380f, 1585f, 380f, 585f, 790f, 995f, 1200f, 1405f, 1610f};
                    positionsY = new float[]{700f, 700f, 700f, 700f, 700f, 700f, 700f, 525f, 525f, 525f, 525f, 525f, 525f, 525f, 350f, 350f, 350f, 350f, 350f, 350f, 350f};
                    break;
                default:
                    return;
            }

            // Each case lists as many points as its value, in both arrays, so image i gets point
            // i.
            for (int i = 0; i < positionsX.length; i++) {
                // positionsX.length equals the answer, so only images 0 to answer-1 move and any
                // later images keep their earlier positions.
                sAnimatedImg[i].setPosition(positionsX[i], positionsY[i]);
            }
        } else {
            // first operand
            switch (p.getFirst()) {
                // The first group fills the left block at x 330–790 with the same 25-unit row
                // shift. First operands outside 1–9 place nothing here.
                case 1:
                    // The first group's grid has three columns starting at x 330, 535 and 740. The
                    // middle row sits at y 525, and a single image uses the right column's middle
                    // row.
                    sAnimatedImg[0].setPosition(765f, 525f);
                    break;
                case 2:
                    sAnimatedImg[0].setPosition(560f, 525f);
                    sAnimatedImg[1].setPosition(765f, 525f);
                    break;
                case 3:
                    // Three images fill the right column from top to bottom. Each step down moves
                    // 25 units right, from 740 to 790.
                    sAnimatedImg[0].setPosition(740f, 700f);
                    sAnimatedImg[1].setPosition(765f, 525f);
                    sAnimatedImg[2].setPosition(790f, 350f);
                    break;
                case 4:
                    sAnimatedImg[0].setPosition(560f, 525f);
                    sAnimatedImg[1].setPosition(740f, 700f);
                    sAnimatedImg[2].setPosition(765f, 525f);
                    sAnimatedImg[3].setPosition(790f, 350f);
                    break;
                case 5:
                    // Five images use the middle column's top two points, then the whole right
                    // column.
                    sAnimatedImg[0].setPosition(535f, 700f);
                    sAnimatedImg[1].setPosition(560f, 525f);
                    sAnimatedImg[2].setPosition(740f, 700f);
                    sAnimatedImg[3].setPosition(765f, 525f);
                    sAnimatedImg[4].setPosition(790f, 350f);
                    break;
                case 6:
                    sAnimatedImg[0].setPosition(535f, 700f);
                    sAnimatedImg[1].setPosition(560f, 525f);
                    sAnimatedImg[2].setPosition(585f, 350f);
                    sAnimatedImg[3].setPosition(740f, 700f);
                    sAnimatedImg[4].setPosition(765f, 525f);
                    sAnimatedImg[5].setPosition(790f, 350f);
                    break;
                case 7:
                    // Seven images add the left column's middle point to the six images of the
                    // previous case.
                    sAnimatedImg[0].setPosition(355f, 525f);
                    sAnimatedImg[1].setPosition(535f, 700f);
                    sAnimatedImg[2].setPosition(560f, 525f);
                    sAnimatedImg[3].setPosition(585f, 350f);
                    sAnimatedImg[4].setPosition(740f, 700f);
                    sAnimatedImg[5].setPosition(765f, 525f);
                    sAnimatedImg[6].setPosition(790f, 350f);
                    break;
                case 8:
                    sAnimatedImg[0].setPosition(330f, 700f);
                    sAnimatedImg[1].setPosition(355f, 525f);
                    sAnimatedImg[2].setPosition(535f, 700f);
                    sAnimatedImg[3].setPosition(560f, 525f);
                    sAnimatedImg[4].setPosition(585f, 350f);
                    sAnimatedImg[5].setPosition(740f, 700f);
                    sAnimatedImg[6].setPosition(765f, 525f);
                    sAnimatedImg[7].setPosition(790f, 350f);
                    break;
                case 9:
                    // Nine images fill all three columns of the first grid, left column first.
                    sAnimatedImg[0].setPosition(330f, 700f);
                    sAnimatedImg[1].setPosition(355f, 525f);
                    sAnimatedImg[2].setPosition(380f, 350f);
                    sAnimatedImg[3].setPosition(535f, 700f);
                    sAnimatedImg[4].setPosition(560f, 525f);
                    sAnimatedImg[5].setPosition(585f, 350f);
                    sAnimatedImg[6].setPosition(740f, 700f);
                    sAnimatedImg[7].setPosition(765f, 525f);
                    sAnimatedImg[8].setPosition(790f, 350f);
                    break;
                default:
                    break;
            }

            // second operand
            int index;
            // The index returned by each placeAndNextIndex call selects the image for the next
            // point, and the final point is set directly. A second operand of 1 sets only the image at
            // getFirst(). Second operands outside 1–9 place nothing.
            switch (p.getSecond()) {
                case 1:
                    // The second group mirrors the first on a grid with columns starting at x
                    // 1150, 1355 and 1560. A single image uses the middle row, as in the first
                    // group.
                    sAnimatedImg[p.getFirst()].setPosition(1175f, 525f);
                    return;
                case 2:
                    // The last argument counts the images placed so far in the second group, 1, 2,
                    // 3 and so on. The returned index picks the image for the next point.
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1175f, 525f, p, 1);
                    sAnimatedImg[index].setPosition(1380f, 525f);
                    return;
                case 3:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    // Three images fill the second grid's left column from top to bottom.
                    sAnimatedImg[index].setPosition(1200f, 350f);
                    return;
                case 4:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    // Four images fill the left column, then use the middle column's middle point.
                    sAnimatedImg[index].setPosition(1380f, 525f);
                    return;
                case 5:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1355f, 700f, p, 4);
                    // Five images fill the left column, then use the middle column's top and
                    // middle points.
                    sAnimatedImg[index].setPosition(1380f, 525f);
                    return;
                case 6:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1355f, 700f, p, 4);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1380f, 525f, p, 5);
                    // Six images fill the left and middle columns completely.
                    sAnimatedImg[index].setPosition(1405f, 350f);
                    return;
                case 7:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1355f, 700f, p, 4);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1380f, 525f, p, 5);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1405f, 350f, p, 6);
                    // Seven images fill two columns, then use the right column's middle point.
                    sAnimatedImg[index].setPosition(1585f, 525f);
                    return;
                case 8:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1355f, 700f, p, 4);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1380f, 525f, p, 5);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1405f, 350f, p, 6);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1560f, 700f, p, 7);
                    // Eight images fill two columns, then use the right column's top and middle
                    // points.
                    sAnimatedImg[index].setPosition(1585f, 525f);
                    return;
                case 9:
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[p.getFirst()], 1150f, 700f, p, 1);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1175f, 525f, p, 2);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1200f, 350f, p, 3);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1355f, 700f, p, 4);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1380f, 525f, p, 5);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1405f, 350f, p, 6);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1560f, 700f, p, 7);
                    index = ProblemHelper.placeAndNextIndex(sAnimatedImg[index], 1585f, 525f, p, 8);
                    // Nine images fill all three columns of the second grid. The last one sits at
                    // 1610, 350, the rightmost point used anywhere.
                    sAnimatedImg[index].setPosition(1610f, 350f);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The grow targets are drawn separately for each axis, from 1.01 to 1.1, so a pulse can
     * stretch one axis slightly more than the other. Growing takes 1.1 to 1.25 s and shrinking
     * back takes 1.01 to 1.15 s. addAction appends, so a second call on the same group adds
     * another sequence that runs alongside the first.
     */
    public static void applyPulseAnimation(Group props, float x) {
        // The scaling origin is x on both axes, so the group grows and pulses around that point.
        // For a square group of side 2x, that point is its centre.
        props.setOrigin(x, x);
        // A Group ignores its own scale while transform is off, so without this the scale actions
        // would have no visible effect.
        props.setTransform(true);
        // Starts at zero size and grows to full size over 0.25 s before the pulsing begins.
        props.setScale(0f);
        // The random scales and durations are drawn once, when these actions are built. Every
        // repeat of the forever loop reuses the same values, so pulses differ between groups but
        // not between beats. For example, one call may grow to 1.07 over 1.18 s and shrink back
        // over 1.09 s on every beat.
        props.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0.25f),
                Actions.forever(Actions.sequence(
                        Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1, MathUtils.random(0.01f, 0.1f) + 1, MathUtils.random(0.1f, 0.25f) + 1),
                        Actions.scaleTo(1, 1, MathUtils.random(0.01f, 0.15f) + 1)
                ))
        ));
    }

    /**
     * Reads the big-endian int stored at byte offset 60 of the file. Throws IOException if the
     * file cannot be opened or holds fewer than 64 bytes. The channel is closed on every path.
     */
    public static int readDatabaseVersion(File databaseFile) throws IOException {
        // Declared outside the try so the finally block can close the channel on every path.
        FileChannel channel = null;
        try {
            // The buffer holds exactly 4 bytes, so one successful read fills it.
            ByteBuffer buf = ByteBuffer.allocate(4);
            // A missing or unreadable file throws here, before channel is assigned.
            channel = new FileInputStream(databaseFile).getChannel();
            // Takes a shared lock over just the 4 bytes read. The returned lock is not kept.
            // tryLock gives null when another program holds an overlapping lock, and the read
            // below goes ahead either way. Any lock obtained is released when the channel closes.
            channel.tryLock(60L, 4L, true);

            // read the 4-byte value at offset 60 of the database header
            channel.position(60L);
            // A file shorter than 64 bytes returns fewer than 4 bytes, or -1 at end of file, and
            // fails here.
            if (channel.read(buf) != 4) {
                // The message names the offset and length read, which helps tell a short file from
                // a read of the wrong file.
                throw new IOException(
                        "Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) buf).rewind();
            // ByteBuffer defaults to big-endian, so the bytes 00 00 00 05 yield 5.
            return buf.getInt();
        } finally {
            // channel stays null when the file cannot be opened, and then there is nothing to
            // close.
            if (channel != null) {
                // Closing the channel also releases any lock that tryLock obtained.
                channel.close();
            }
        }
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer and void to Void. Non-primitive
     * classes are returned unchanged.
     */
    public static Class<?> toBoxedClass(KClass kClass) {
        // A null kClass fails here, before the cast below is reached.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast requires a KClass whose implementation is a ClassBasedDeclarationContainer; any
        // other implementation throws ClassCastException.
        Class<?> wrapperJavaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (wrapperJavaClass.isPrimitive()) {
            // All nine Java primitive names have a case, so a primitive class is never returned
            // unchanged.
            switch (wrapperJavaClass.getName()) {
                case "boolean":
                    wrapperJavaClass = Boolean.class;
                    break;
                case "char":
                    wrapperJavaClass = Character.class;
                    break;
                case "byte":
                    wrapperJavaClass = Byte.class;
                    break;
                case "short":
                    wrapperJavaClass = Short.class;
                    break;
                case "int":
                    wrapperJavaClass = Integer.class;
                    break;
                case "float":
                    wrapperJavaClass = Float.class;
                    break;
                case "long":
                    wrapperJavaClass = Long.class;
                    break;
                case "double":
                    wrapperJavaClass = Double.class;
                    break;
                case "void":
                    wrapperJavaClass = Void.class;
                    break;
            }
        }
        // Reference types, arrays included, skip the switch and come back exactly as getJClass
        // returned them.
        return wrapperJavaClass;
    }

    /**
     * Stores value under a fixed key so it can be read back with getTag on the same key. A later
     * call replaces the earlier value. View.setTag requires the key to be an application resource
     * id, or it throws IllegalArgumentException.
     */
    public static void setViewTagValue(final View v, final ViewTagValue value) {
        // A null view fails here, before setTag is reached.
        Intrinsics.checkNotNullParameter(v, "<this>");
        // resource id used as the tag key
        v.setTag(2131230810, value);
    }

    /**
     * Codes 0 to 4 follow a fixed table; for example, 2 gives UNMETERED and 4 gives METERED. This
     * mapping must match whatever code writes these ints.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                // Value 5 maps to TEMPORARILY_UNMETERED only on API 30 and above. On older
                // versions it throws like any other unknown value. Values 0–4 convert on every
                // version.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (value != 5) {
                        throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
                    }
                    return NetworkType.TEMPORARILY_UNMETERED;
                }
                // Negative codes and codes above 5 always end here.
                throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
        }
    }

    /**
     * This table and stateToInt are inverses: toWorkState(n) then stateToInt gives n back for 0–5.
     * A change to one table needs the same change in the other.
     */
    public static WorkInfo.State toWorkState(int value) {
        // For example, 3 gives FAILED and 5 gives CANCELLED. Anything outside 0 to 5 throws.
        switch (value) {
            case 0:
                return WorkInfo.State.ENQUEUED;
            case 1:
                return WorkInfo.State.RUNNING;
            case 2:
                return WorkInfo.State.SUCCEEDED;
            case 3:
                return WorkInfo.State.FAILED;
            case 4:
                return WorkInfo.State.BLOCKED;
            case 5:
                return WorkInfo.State.CANCELLED;
            default:
                throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
    }

    /**
     * The switch covers all six states, so the default branch runs only for a state outside these
     * six.
     */
    public static int stateToInt(WorkInfo.State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                // A null state throws NullPointerException at the switch and never reaches here.
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }

    /**
     * Reads an int count, then for each entry a UTF string parsed as a Uri followed by a boolean
     * descendants flag. Null input gives an empty ContentUriTriggers. An IOException from
     * truncated or malformed bytes is printed and swallowed. Entries read before it are kept, so
     * the result can be partial instead of an error.
     */
    public static ContentUriTriggers deserializeData(byte[] bytes) {
        // Created before the null check, so every path returns a non-null object, possibly with no
        // entries.
        ContentUriTriggers data = new ContentUriTriggers();
        if (bytes == null) {
            return data;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            // The ObjectInputStream constructor reads a stream header, so bytes without one fail
            // here and return an empty set.
            ois = new ObjectInputStream(bais);
            // The count is used as read. If it is larger than the number of stored entries,
            // reading runs past the data and ends in an EOFException, which is caught below.
            int numberOfEntries = ois.readInt();
            // A zero or negative count reads no entries.
            while (numberOfEntries-- > 0) {
                // The field order must match the bytes exactly. Reading the flag before the string
                // would misparse every entry.
                Uri uri = Uri.parse(ois.readUTF());
                boolean triggerForDescendants = ois.readBoolean();
                // Entries are added in stream order. The flag goes with its Uri as read, so an
                // entry stored twice is handed to add twice.
                data.add(uri, triggerForDescendants);
            }
        } catch (IOException ioe) {
            // Only the stack trace is printed. The method carries on and returns whatever entries
            // were read before the failure.
            ioe.printStackTrace();
        } finally {
            // ois is null when its constructor failed, which is why bais is closed on its own
            // below.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }

            try {
                // ByteArrayInputStream.close has no effect, so this call cannot lose data. Its
                // catch is never reached in practice.
                bais.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Accepts only 0 and 1, returned shifted up by one (0 → 1, 1 → 2). Any other value throws
     * IllegalArgumentException.
     */
    public static int toBackoffPolicy(int value) {
        // For example, 0 gives 1 and 1 gives 2. The result is a plain int, not an enum value.
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
    }

    /**
     * Same mapping as toBackoffPolicy, kept separate so the error message names OutOfQuotaPolicy.
     */
    public static int toOutOfQuotaPolicy(int value) {
        // The checks and results are the same as in toBackoffPolicy: 0 gives 1 and 1 gives 2.
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to OutOfQuotaPolicy");
    }

    /**
     * Looks the column up by its plain name first. If that gives -1, it retries with the name in
     * backticks, e.g. "id" and then "`id`". If neither exists, getColumnIndexOrThrow throws
     * IllegalArgumentException.
     */
    public static int columnIndexOf(final Cursor cursor, final String name) {
        // getColumnIndex returns -1 for a missing name instead of throwing, and that -1 triggers
        // the backtick retry.
        final int index = cursor.getColumnIndex(name);
        // An index of 0 is valid and is returned directly, because the test is >= 0 and not > 0.
        return (index >= 0) ? index : cursor.getColumnIndexOrThrow('`' + name + '`');
    }
}
