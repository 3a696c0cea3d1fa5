/*
 * Builds five bitmap fonts of different sizes, each from a .fnt description file and a page
 * texture fetched from the shared asset loader. init can run only after the loader has finished,
 * because it takes the textures through getAsset. Until init runs, every getter returns null. The
 * loaded flag, set as the last step of init, guards dispose, so disposing before init does
 * nothing.
 */
package data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import core.Game;

public final class FontSet implements Disposable {
    /**
     * Fonts and textures are paired by the number in their file names, and the getters expose them
     * by size, from small (64) up to huge (250).
     */
    private BitmapFont font250, font200, font136, font96, font64;
    private Texture texture250, texture200, texture136, texture96, texture64;
    private Game game;
    public boolean loaded = false;

    public FontSet(final Game g) {
        game = g;
    }

    public final BitmapFont getMediumFont() {
        return font136;
    }

    public final BitmapFont getLargeFont() {
        return font200;
    }

    public final BitmapFont getHugeFont() {
        return font250;
    }

    public final BitmapFont getSmallFont() {
        return font64;
    }

    public final BitmapFont getBodyFont() {
        return font96;
    }

    @Override
    public final void dispose() {
        if (loaded) {
            font250.dispose();
            font200.dispose();
            font136.dispose();
            font96.dispose();
            font64.dispose();

            texture250.dispose();
            texture200.dispose();
            texture136.dispose();
            texture96.dispose();
            texture64.dispose();
        }
    }

    public final void init() {
        texture250 = (Texture) this.game.assets.getAsset("250.png", Texture.class);
        texture200 = (Texture) this.game.assets.getAsset("200.png", Texture.class);
        texture136 = (Texture) this.game.assets.getAsset("136.png", Texture.class);
        texture96 = (Texture) this.game.assets.getAsset("96.png", Texture.class);
        texture64 = (Texture) this.game.assets.getAsset("64.png", Texture.class);

        // The final false keeps each font unflipped, so glyphs are drawn with y pointing up.
        font250 = new BitmapFont(Gdx.files.internal("250.fnt"), new TextureRegion(texture250), false);
        font200 = new BitmapFont(Gdx.files.internal("200.fnt"), new TextureRegion(texture200), false);
        font136 = new BitmapFont(Gdx.files.internal("136.fnt"), new TextureRegion(texture136), false);
        font96 = new BitmapFont(Gdx.files.internal("96.fnt"), new TextureRegion(texture96), false);
        font64 = new BitmapFont(Gdx.files.internal("64.fnt"), new TextureRegion(texture64), false);

        loaded = true;
    }
}
