/*
 * Shows a ten-segment progress bar while game.assets loads, then initialises skins, fonts and
 * sounds and fades the screen out. show() creates the stage, background and ten overlapping blue
 * and white bar pairs. render() reads the loading progress every frame and switches bars from blue
 * to white. Once loading is reported complete it runs the finish step a single time, ending with
 * ActionRunnable code 4 after a 0.8 s background fade. show() must run before render() or
 * dispose(), since both use the stage and textures it creates.
 */
package screens;

import core.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import data.Palette;

public final class LoadingScreen implements Screen {
    Game game;
    private Stage stage;
    private Texture backgroundTexture;
    private Texture blueTexture;
    private Texture whiteTexture;
    private Image background;
    private Image[] blueBars;
    private Image[] whiteBars;
    /**
     * Read from game.assets at the start of every render, before update() is called.
     */
    private float progress = 0.0F;
    /**
     * Makes the finish block run at most once, whatever update() reports on later frames.
     */
    private boolean finished = false;

    @Override
    public final void render(float delta) {
        this.progress = this.game.assets.getProgress();
        // Bar i turns from blue to white once progress passes (i + 1) / 10, except the last bar,
        // which waits for 0.95. Example: progress 0.45 shows bars 0 to 3 white and 4 to 9 blue.
        this.blueBars[0].setVisible(this.progress < 0.1F);
        this.whiteBars[0].setVisible(this.progress > 0.1F);
        this.blueBars[1].setVisible(this.progress < 0.2F);
        this.whiteBars[1].setVisible(this.progress > 0.2F);
        this.blueBars[2].setVisible(this.progress < 0.3F);
        this.whiteBars[2].setVisible(this.progress > 0.3F);
        this.blueBars[3].setVisible(this.progress < 0.4F);
        this.whiteBars[3].setVisible(this.progress > 0.4F);
        this.blueBars[4].setVisible(this.progress < 0.5F);
        this.whiteBars[4].setVisible(this.progress > 0.5F);
        this.blueBars[5].setVisible(this.progress < 0.6F);
        this.whiteBars[5].setVisible(this.progress > 0.6F);
        this.blueBars[6].setVisible(this.progress < 0.7F);
        this.whiteBars[6].setVisible(this.progress > 0.7F);
        this.blueBars[7].setVisible(this.progress < 0.8F);
        this.whiteBars[7].setVisible(this.progress > 0.8F);
        this.blueBars[8].setVisible(this.progress < 0.9F);
        this.whiteBars[8].setVisible(this.progress > 0.9F);
        this.blueBars[9].setVisible(this.progress < 0.95F);
        this.whiteBars[9].setVisible(this.progress > 0.95F);
        // update() is evaluated first, so loading advances on every frame even after finishing.
        // The middle test requires the progress read before update() to be within 0.05 of the
        // value read after it.
        if (this.game.assets.update() && this.progress >= this.game.assets.getProgress() - 0.05F && !this.finished) {
            this.finished = true;

            for (int i = 0; i < 10; ++i) {
                this.whiteBars[i].addAction(Actions.fadeOut(0.1F));
            }

            // These initialisations run only after loading has been reported complete.
            this.game.skins.init();
            this.game.fonts.init();
            this.game.sounds.init();
            this.background.addAction(Actions.sequence(Actions.fadeOut(0.8F), Actions.run(new ActionRunnable(this, 4))));
        }

        // Clears to navy every frame before the stage acts and draws.
        Gdx.gl.glClearColor(Palette.navy.r, Palette.navy.g, Palette.navy.b, 1.0F);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act();
        this.stage.draw();
    }

    public LoadingScreen(Game game) {
        this.game = game;
    }


    @Override
    public final void dispose() {
        // Releases the stage and the three textures created in show().
        this.stage.dispose();
        this.backgroundTexture.dispose();
        this.blueTexture.dispose();
        this.whiteTexture.dispose();
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resize(int width, int height) {
        // Resizing updates the viewport that the stage shares with the game.
        this.game.viewport.update(width, height);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void show() {
        this.stage = new Stage(this.game.viewport);
        this.backgroundTexture = new Texture(Gdx.files.internal("load_bg.jpg"));
        this.backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        this.background = new Image(this.backgroundTexture);
        this.stage.addActor(this.background);
        this.whiteTexture = new Texture(Gdx.files.internal("load_white.png"));
        this.whiteTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        this.blueTexture = new Texture(Gdx.files.internal("load_blue.png"));
        this.blueTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        this.blueBars = new Image[10];
        this.whiteBars = new Image[10];

        for (int i = 0; i < 10; ++i) {
            this.blueBars[i] = new Image(this.blueTexture);
            this.whiteBars[i] = new Image(this.whiteTexture);
            this.whiteBars[i].setVisible(false);
            // Bars sit 90 units apart starting at x = 110, from 110 up to 920; the blue and white
            // bar at each index share a position so they overlap.
            this.blueBars[i].setPosition((float) (110 + i * 90), 150.0F);
            this.whiteBars[i].setPosition((float) (110 + i * 90), 150.0F);
            this.stage.addActor(this.blueBars[i]);
            this.stage.addActor(this.whiteBars[i]);
        }

    }
}
