/*
 * Implements Translator over a fixed table of texts. Each row holds one text and each column one
 * language. The language index given at construction picks the column, and every getter reads a
 * fixed row. An index outside 0 to 5 is not checked when the object is built, so the first getter
 * call throws ArrayIndexOutOfBoundsException. Rows must stay in the order the getters read them,
 * and each row needs exactly six entries.
 */
package locales;

import text.Translator;

/**
 * The texts in one of six languages, chosen by index: 0 en, 1 fr, 2 de, 3 ru, 4 es, 5 uk.
 */
public final class Question implements Translator {
    // One row per text, one column per language.
    private static final String[][] TEXTS = {
            {"Math Game", "Jeu de calcul", "Rechenspiel", "Считаем вместе", "Juego de cálculo", "Рахуємо разом"},
            {"Easy", "Facile", "Leicht", "Легко", "Fácil", "Легко"},
            {"Medium", "Moyen", "Mittel", "Средне", "Medio", "Середньо"},
            {"Hard", "Difficile", "Schwer", "Сложно", "Difícil", "Складно"},
            {"How many are there?", "Combien y en a-t-il ?", "Wie viele sind es?", "Сколько здесь?", "¿Cuántos hay?", "Скільки тут?"},
            {"Choose the right answer", "Choisis la bonne réponse", "Wähle die richtige Antwort", "Выбери правильный ответ", "Elige la respuesta correcta", "Обери правильну відповідь"},
            {"Do you want to leave?", "Veux-tu quitter ?", "Willst du aufhören?", "Хочешь выйти?", "¿Quieres salir?", "Хочеш вийти?"},
            {"Choose a game", "Choisis un jeu", "Wähle ein Spiel", "Выбери игру", "Elige un juego", "Обери гру"},
            {"Addition", "Addition", "Addition", "Сложение", "Suma", "Додавання"},
            {"Subtraction", "Soustraction", "Subtraktion", "Вычитание", "Resta", "Віднімання"},
            {"Comparison", "Comparaison", "Vergleichen", "Сравнение", "Comparar", "Порівняння"},
            {"Counting", "Compter", "Zählen", "Счёт", "Contar", "Лічба"},
            {"Division", "Division", "Division", "Деление", "División", "Ділення"},
            {"Multiplication", "Multiplication", "Multiplikation", "Умножение", "Multiplicación", "Множення"},
            {"Mixed", "Mélange", "Gemischt", "Вперемешку", "Mezcla", "Упереміш"},
            {"Settings", "Réglages", "Einstellungen", "Настройки", "Ajustes", "Налаштування"},
            {"English", "Français", "Deutsch", "Русский", "Español", "Українська"},
            {"Vibration", "Vibration", "Vibration", "Вибрация", "Vibración", "Вібрація"},
            {"Sound", "Son", "Ton", "Звук", "Sonido", "Звук"},
            {"Music", "Musique", "Musik", "Музыка", "Música", "Музика"},
            {"On", "Activé", "An", "Вкл", "Activado", "Увімк"},
            {"Off", "Désactivé", "Aus", "Выкл", "Desactivado", "Вимк"},
            {"Statistics", "Statistiques", "Statistik", "Статистика", "Estadísticas", "Статистика"},
            {"Reset statistics?", "Effacer les statistiques ?", "Statistik löschen?", "Сбросить статистику?", "¿Borrar las estadísticas?", "Скинути статистику?"},
            {"Yes", "Oui", "Ja", "Да", "Sí", "Так"},
            {"No", "Non", "Nein", "Нет", "No", "Ні"},
            {"Reset", "Effacer", "Löschen", "Сбросить", "Borrar", "Скинути"}
    };

    /**
     * The column that every getter reads; it is fixed for the object's life, so switching language
     * means making a new Question.
     */
    private final int language;

    public Question(int language) {
        this.language = language;
    }

    @Override
    public String getTitle() {
        return TEXTS[0][language];
    }

    @Override
    public String getEasyLabel() {
        return TEXTS[1][language];
    }

    @Override
    public String getMediumLabel() {
        return TEXTS[2][language];
    }

    @Override
    public String getHardLabel() {
        return TEXTS[3][language];
    }

    @Override
    public String getChallengeText() {
        return TEXTS[4][language];
    }

    @Override
    public String getQuestionText() {
        return TEXTS[5][language];
    }

    @Override
    public String getChallengeTitle() {
        return TEXTS[6][language];
    }

    @Override
    public String getRoundTitle() {
        return TEXTS[7][language];
    }

    @Override
    public String getOption0() {
        // getOption0 to getOption6 read rows 8 to 14, which match the operation numbers in Game
        // one to one: getOptionK names operation K + 1, so getOption0 is addition (1) and
        // getOption6 is the mixed mode (7).
        return TEXTS[8][language];
    }

    @Override
    public String getOption1() {
        return TEXTS[9][language];
    }

    @Override
    public String getOption2() {
        return TEXTS[10][language];
    }

    @Override
    public String getOption3() {
        return TEXTS[11][language];
    }

    @Override
    public String getOption4() {
        return TEXTS[12][language];
    }

    @Override
    public String getOption5() {
        return TEXTS[13][language];
    }

    @Override
    public String getOption6() {
        return TEXTS[14][language];
    }

    @Override
    public String getSettings() {
        return TEXTS[15][language];
    }

    @Override
    public String getLanguage() {
        // Returns the selected language's name written in that language, since row 16 holds each
        // language's name in its own column.
        return TEXTS[16][language];
    }

    @Override
    public String getVibration() {
        return TEXTS[17][language];
    }

    @Override
    public String getSound() {
        return TEXTS[18][language];
    }

    @Override
    public String getMusic() {
        return TEXTS[19][language];
    }

    @Override
    public String getOn() {
        // getOn and getOff read rows 20 and 21, the two states shown beside a switchable setting.
        return TEXTS[20][language];
    }

    @Override
    public String getOff() {
        return TEXTS[21][language];
    }

    @Override
    public String statistics() {
        // The last five getters have no get prefix but read rows 22 to 26 in the same way.
        return TEXTS[22][language];
    }

    @Override
    public String resetQuestion() {
        // Row 23 asks whether to reset the statistics; yes() and no() give its two answers.
        return TEXTS[23][language];
    }

    @Override
    public String yes() {
        return TEXTS[24][language];
    }

    @Override
    public String no() {
        return TEXTS[25][language];
    }

    @Override
    public String reset() {
        return TEXTS[26][language];
    }
}
