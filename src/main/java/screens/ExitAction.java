/*
 * When run, switches the game to another screen: the level screen when toLevelScreen is true,
 * otherwise the menu screen.
 */
package screens;

import core.Game;

final class ExitAction implements Runnable {
    final ResultsScreen owner;
    final boolean toLevelScreen;

    ExitAction(ResultsScreen owner, boolean toLevelScreen) {
        super();
        this.owner = owner;
        this.toLevelScreen = toLevelScreen;
    }

    @Override
    public final void run() {
        Game game = owner.game;
        BaseScreen nextScreen;
        if (toLevelScreen) {
            nextScreen = game.levelScreen;
        } else {
            nextScreen = game.menuScreen;
        }
        game.setScreen(nextScreen);
    }
}
