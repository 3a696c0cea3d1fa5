// Desktop stand-in for the phone: opens the game in a 1280x720 window, since the Android start
// needs a device (Robolectric has no OpenGL). There is no launcher here, so game.platform is null.
package desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import core.Game;

public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Math Master Kids");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new Game(null), config);
    }
}
