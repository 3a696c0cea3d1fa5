package model;

/**
 * One problem record with package-private fields and read-only getters. Which constructor is used
 * decides whether answer and answerText agree.
 */
public final class Problem {
    int first;
    int second;
    int answer;
    String answerText;
    String wrongText1;
    String wrongText2;
    String sign;

    public Problem(int first, int second, int answer, String wrongText1, String wrongText2, String sign) {
        this.first = first;
        this.second = second;
        this.answer = answer;
        // answerText mirrors answer here, so 12 gives "12" and both getters agree.
        this.answerText = String.valueOf(answer);
        this.wrongText1 = wrongText1;
        this.wrongText2 = wrongText2;
        this.sign = sign;
    }

    /**
     * Text-only constructor: answer stays 0 whatever answerText says, and sign is fixed to "?".
     */
    public Problem(int first, int second, String answerText, String wrongText1, String wrongText2) {
        this.first = first;
        this.second = second;
        this.answerText = answerText;
        this.wrongText1 = wrongText1;
        this.wrongText2 = wrongText2;
        this.sign = "?";
    }

    public final int getAnswer() {
        return this.answer;
    }

    public final String getAnswerText() {
        return this.answerText;
    }

    public final int getFirst() {
        return this.first;
    }

    public final String getFirstText() {
        return String.valueOf(this.first);
    }

    public final String getWrongText1() {
        return this.wrongText1;
    }

    public final String getWrongText2() {
        return this.wrongText2;
    }

    public final String getSign() {
        return this.sign;
    }

    public final int getSecond() {
        return this.second;
    }

    public final String getSecondText() {
        return String.valueOf(this.second);
    }
}
