/*
 * Builds the UI skin from the loaded atlas in init, which must run after asset loading finishes.
 * dispose releases the skin only if init has run, and getSkin returns null before then.
 */
package data;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import core.Game;

public final class UiSkin implements Disposable {
    private Skin skin;
    private boolean loaded = false;
    private Game game;

    public UiSkin(final Game g) {
        game = g;
    }

    public final Skin getSkin() {
        return this.skin;
    }

    @Override
    public final void dispose() {
        if (this.loaded) {
            this.skin.dispose();
        }
    }

    public final void init() {
        this.skin = new Skin((TextureAtlas) game.assets.getAsset("ui.atlas", TextureAtlas.class));
        this.loaded = true;
    }
}
