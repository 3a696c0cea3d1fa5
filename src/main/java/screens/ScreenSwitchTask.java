/*
 * Runs at the end of an exit animation to switch screens. Code 0 treats fromScreen as a
 * MenuScreen; any other code treats it as a ChallengeScreen and first zeroes toScreen's streak and
 * score.
 */
package screens;

final class ScreenSwitchTask implements Runnable {
    final BaseScreen fromScreen;
    final BaseScreen toScreen;
    public final int action;

    public ScreenSwitchTask(BaseScreen fromScreen, BaseScreen toScreen, int action) {
        this.action = action;
        this.fromScreen = fromScreen;
        this.toScreen = toScreen;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0:
                ((MenuScreen) this.fromScreen).game.setScreen(this.toScreen);
                break;
            default:
                this.toScreen.streak = 0;
                this.toScreen.score = 0;
                ((ChallengeScreen) this.fromScreen).game.setScreen(this.toScreen);
        }

    }
}
