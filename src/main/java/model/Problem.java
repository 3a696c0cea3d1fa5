package model;

/**
 * One problem record with package-private fields and read-only getters. Which constructor is used
 * decides whether value and valueText agree.
 */
public final class Problem {
    int rank;
    int level;
    int value;
    String valueText;
    String hint;
    String label;
    String tag;

    public Problem(int rank, int level, int value, String hint, String label, String tag) {
        this.rank = rank;
        this.level = level;
        this.value = value;
        // valueText mirrors value here, so 12 gives "12" and both getters agree.
        this.valueText = String.valueOf(value);
        this.hint = hint;
        this.label = label;
        this.tag= tag;
    }

    /**
     * Text-only constructor: value stays 0 whatever valueText says, and tag is fixed to "?".
     */
    public Problem(int rank, int level, String valueText, String hint, String label) {
        this.rank = rank;
        this.level = level;
        this.valueText = valueText;
        this.hint = hint;
        this.label = label;
        this.tag = "?";
    }

    public final int getValue() {
        return this.value;
    }

    public final String getValueText() {
        return this.valueText;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getRankText() {
        return String.valueOf(this.rank);
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTag() {
        return this.tag;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLevelText() {
        return String.valueOf(this.level);
    }
}
