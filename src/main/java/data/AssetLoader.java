/*
 * Queues the background, UI atlas, sounds, music and font page textures in one asset manager, then
 * lets callers drive loading and fetch results by file name. loadAll only queues work. update must
 * be called repeatedly until it returns true, and getProgress reports the fraction done meanwhile.
 * The font and skin classes call getAsset in their init methods, so those methods must run after
 * loading finishes.
 */
package data;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public final class AssetLoader implements Disposable {
    private AssetManager manager = new AssetManager();

    /**
     * Returns an asset that has finished loading; the asset manager throws if the file was never
     * queued or is still loading.
     */
    public final Object getAsset(String fileName, Class type) {
        return this.manager.get(fileName, type);
    }

    public final float getProgress() {
        return manager.getProgress();
    }

    public final void loadAll() {
        TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
        textureParameter.minFilter = Texture.TextureFilter.Linear;
        textureParameter.magFilter = Texture.TextureFilter.Linear;
        manager.load("bg.jpg", Texture.class, textureParameter);
        manager.load("ui.atlas", TextureAtlas.class);

        manager.load("complete.mp3", Sound.class);
        manager.load("correct.mp3", Sound.class);
        manager.load("incorrect.mp3", Sound.class);
        manager.load("click.mp3", Sound.class);
        manager.load("music.mp3", Music.class);

        manager.load("250.png", Texture.class, textureParameter);
        manager.load("200.png", Texture.class, textureParameter);
        manager.load("136.png", Texture.class, textureParameter);
        manager.load("96.png", Texture.class, textureParameter);
        manager.load("64.png", Texture.class, textureParameter);
    }

    public final boolean update() {
        return manager.update();
    }

    @Override
    public final void dispose() {
        manager.dispose();
    }
}
