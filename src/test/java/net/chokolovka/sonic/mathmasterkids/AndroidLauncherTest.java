/*
 * Builds AndroidLauncher through Robolectric's activity lifecycle and checks that it becomes
 * Gdx.app, hands itself to Game as platform, and logs each screen callback under its class tag in
 * call order.
 */
package net.chokolovka.sonic.mathmasterkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import core.Game;

/** Starts the launcher as Android would. The GL check stands in for the phone's GL. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class AndroidLauncherTest {
    /**
     * Replaces AndroidGraphics.checkGL20 so setup does not fail for lack of OpenGL under
     * Robolectric; instrumentedPackages lets Robolectric shadow this class from outside the SDK.
     */
    @Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Test
    public void launcherStartsTheGameWithItselfAsPlatform() {
        // Keeps libGDX from loading its native libraries into the test JVM.
        GdxNativesLoader.disableNativesLoading = true;
        // setup() takes the activity through create, start and resume before the checks.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertSame(launcher, Gdx.app);
        assertSame(launcher, ((Game) launcher.getApplicationListener()).platform);

        launcher.onMenuShown();
        launcher.onGameShown();
        launcher.onStatisticsShown();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidLauncher")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("menu shown", "game shown", "statistics shown"), logged);
    }
}
