/*
 * Drives the whole game for screen tests. The constructor starts a HeadlessApplication running
 * Game and waits until loading reaches the menu; from then on every read or change of game state
 * goes through call() or run(), which post work to the render thread and block until it is done.
 * step(), click() and press() build on that to advance time and fire touches, and exit() ends the
 * app and removes the stored preferences.
 */
package screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.io.File;
import java.nio.IntBuffer;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import core.Game;

/**
 * Runs core.Game from create() under the headless backend, with a GL stand-in, and lets a test
 * act on its render thread: call code there, advance time, click actors.
 */
final class GameHarness {
    final Game game = new Game(null);
    /**
     * Counted down when the application disposes, so exit() and tests can wait for the game to
     * end.
     */
    final CountDownLatch exited = new CountDownLatch(1);
    private final HeadlessApplication app;
    /**
     * A random folder per harness keeps settings stored by one test out of the next.
     */
    private final String prefsDir = ".mmk-test-prefs/" + UUID.randomUUID() + "/";

    GameHarness() throws Exception {
        // Translated texts follow the locale, so the tests expect English.
        Locale.setDefault(Locale.ENGLISH);
        // Set before the application starts because create() builds shaders through Gdx.gl.
        Gdx.gl = Gdx.gl20 = glStandIn();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = prefsDir;
        app = new HeadlessApplication(game, config);
        app.addLifecycleListener(new LifecycleListener() {
            public void pause() {
            }

            public void resume() {
            }

            public void dispose() {
                exited.countDown();
            }
        });
        // Polls on the render thread every 50 ms, for up to 30 seconds, until loading has switched
        // to the menu.
        long end = System.currentTimeMillis() + 30000;
        while (!call(() -> game.getScreen() == game.menuScreen)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("loading did not reach the menu");
            }
            Thread.sleep(50);
        }
        // Half a second of frames lets the menu settle before a test acts on it.
        step(0.5f);
    }

    /**
     * Gives every shader and program id 1 and writes 1 into the status buffer of compile and link
     * queries, so ShaderProgram treats them as built; other GL calls return Mockito defaults.
     */
    static GL20 glStandIn() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    <T> T call(Callable<T> work) throws Exception {
        // The task runs when the render loop next takes posted runnables; get() rethrows its
        // failure and gives up after 30 seconds.
        FutureTask<T> task = new FutureTask<>(work);
        app.postRunnable(task);
        return task.get(30, TimeUnit.SECONDS);
    }

    void run(Runnable work) throws Exception {
        call(() -> {
            work.run();
            return null;
        });
    }

    /** Renders the current screen for the given seconds of game time, 30 frames a second. */
    void step(float seconds) throws Exception {
        run(() -> {
            // Frames are seconds times 30, so 0.5 gives 15 renders of 1/30 s each, besides
            // whatever frames the loop renders itself.
            for (int i = 0; i < seconds * 30; i++) {
                game.getScreen().render(1 / 30f);
            }
        });
    }

    /** Clicks the actor on the render thread, then lets a second of game time pass. */
    void click(Actor actor) throws Exception {
        // press goes through run() so the actors are touched on the render thread.
        run(() -> press(actor));
        step(1);
    }

    /** Presses and releases the first pointer at the actor's centre, on the current screen. */
    void press(Actor actor) {
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // touchDown then touchUp at the same point is what a ClickListener reports as a click;
        // fire() sends each event to the actor and its ancestors.
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            // The current screen must be a BaseScreen, or the cast throws.
            event.setStage(((BaseScreen) game.getScreen()).stage);
            event.setStageX(centre.x);
            event.setStageY(centre.y);
            event.setType(type);
            actor.fire(event);
        }
    }

    /** The first actor on the screen's stage with a listener that matches. */
    static Actor withListener(BaseScreen screen, Predicate<EventListener> matches) {
        // Only actors added straight to the stage are searched, in stage order, not children
        // inside groups.
        for (Actor actor : screen.stage.getActors()) {
            for (EventListener listener : actor.getListeners()) {
                if (matches.test(listener)) {
                    return actor;
                }
            }
        }
        throw new AssertionError("no such actor");
    }

    void exit() throws Exception {
        app.exit();
        exited.await(30, TimeUnit.SECONDS);
        // Preferences are written under the user's home folder, so the parent shared by all
        // harness folders is deleted.
        new FileHandle(new File(System.getProperty("user.home"), prefsDir)).parent().deleteDirectory();
    }
}
