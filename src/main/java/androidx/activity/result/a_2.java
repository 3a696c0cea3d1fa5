package androidx.activity.result;

/**
 * Joins a message around a number.
 */
public final class a_2 {
    public static String a(String before, int value, String after) {
        return before + value + after;
    }
}
