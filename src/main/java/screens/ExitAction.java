package screens;

import core.Game;

final class ExitAction implements Runnable {
    final ResultsScreen owner;
    final boolean toLangScreen;

    ExitAction(ResultsScreen resultsscreen1, boolean z1) {
        super();
        owner = resultsscreen1;
        toLangScreen = z1;
    }

    @Override // 这是 Runnable 的方法
    public final void run() {
        Game game = owner.game;
        BaseScreen nextScreen;
        // true switches to game.levelScreen and false to game.menuScreen.
        if (toLangScreen) {
            nextScreen = game.levelScreen;
        } else {
            nextScreen = game.menuScreen;
        }
        game.setScreen(nextScreen);
    }
}
