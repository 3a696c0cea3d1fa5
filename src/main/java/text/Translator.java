/*
 * Declares one getter per on-screen text; an implementation returns every text in a single
 * language, as Question does from its table. getOption0 to getOption6 name the seven operations in
 * the order of their numbers, 1 to 7.
 */
package text;

/**
 * The texts that the screens show, in one language.
 */
public interface Translator {
    String getTitle();

    String getEasyLabel();

    String getMediumLabel();

    String getHardLabel();

    String getChallengeText();

    String getQuestionText();

    String getChallengeTitle();

    String getRoundTitle();

    String getOption0();

    String getOption1();

    String getOption2();

    String getOption3();

    String getOption4();

    String getOption5();

    String getOption6();

    String getSettings();

    String getLanguage();

    String getVibration();

    String getSound();

    String getMusic();

    String getOn();

    String getOff();

    String statistics();

    String resetQuestion();

    String yes();

    String no();

    String reset();
}
