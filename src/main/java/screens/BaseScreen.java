/*
 * Supplies the lifecycle shared by the game's screens. show builds a fresh stage on the game's
 * viewport, adds a background and a logo, and routes input to it. render advances and draws that
 * stage each frame. Subclasses such as ChallengeScreen override show, call super.show first, then
 * add their own actors on top.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import core.Game;
import data.NullInputProcessor;
import data.Palette;

public abstract class BaseScreen extends InputAdapter implements Screen {
    protected Game game;
    protected Stage stage;
    protected Image backgroundImage;
    protected Image logoImage;
    protected boolean leaving;
    protected boolean entering;
    public boolean ready = false;
    public int score = 0;
    public int streak = 0;

    public BaseScreen(Game game) {
        this.game = game;
    }

    @Override
    public final void dispose() {
        // Requires show to have run, since the stage is only created there.
        this.stage.dispose();
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float f) {
        // act runs before draw, so changes made by actions this frame appear in the same frame.
        this.stage.act(f);
        Gdx.gl.glClearColor(Palette.navy.r, Palette.navy.g, Palette.navy.b, 1.0f);
        // Only the colour buffer is cleared, to navy.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        // Every screen built on this class gives its stage game.viewport, so this updates the one
        // viewport they share.
        this.stage.getViewport().update(width, height);
    }

    @Override
    public final void resume() {
    }

    @Override
    public void show() {
        this.stage = new Stage(this.game.viewport);
        // Catching the Android back key stops the system from acting on it, so keyDown can handle
        // it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // The multiplexer offers each event to its processors in order and stops at the first that
        // returns true. NullInputProcessor sees events first, then this screen's key handlers,
        // then the stage's actors.
        Gdx.input.setInputProcessor(new InputMultiplexer(new NullInputProcessor(), this, this.stage));
        this.backgroundImage = new Image((Texture) this.game.assets.getAsset("bg.jpg", Texture.class));
        this.logoImage = new Image(this.game.skins.getSkin().getDrawable("logo_mmk"));
        this.logoImage.setPosition(50.0f, 600.0f);
        // Added first, so the background draws beneath every actor a subclass adds after
        // super.show.
        this.stage.getActors().addAll(this.backgroundImage, this.logoImage);
        this.ready = true;
    }
}
