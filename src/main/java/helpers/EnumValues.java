/*
 * Maps between a value counted from 1 and its ordinal counted from 0; for example, values(3) gives
 * {1, 2, 3} and ordinal(3) is 2.
 */
package helpers;

/**
 * Helpers of an unboxed enum whose values are its ordinal plus one.
 */
public final class EnumValues {
    /** The ordinal of value v. */
    public static int ordinal(int v) {
        return v - 1;
    }

    /** All n values, 1 to n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int k = 0; k < n; k++) {
            values[k] = k + 1;
        }
        return values;
    }
}
