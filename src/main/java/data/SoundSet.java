/*
 * Wraps five loaded audio assets and checks the matching switch in the game's player progress at
 * the moment of each call, so toggling a setting takes effect on the next sound. init() must run
 * before any play or stop call, since until then the fields are null. A wrong answer also vibrates
 * when vibration is on, whether or not sound is.
 */
package data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import core.Game;

/**
 * The game's sounds and music, taken from the AssetLoader. Each plays only while its setting in
 * PlayerProgress is on.
 */
public final class SoundSet {
    private Sound click, correct, incorrect, complete;
    private Music music;
    private Game game;

    public SoundSet(final Game g) {
        game = g;
    }

    /**
     * Must run after the asset loader has finished, since the sounds are fetched from it.
     */
    public final void init() {
        click = (Sound) game.assets.getAsset("click.mp3", Sound.class);
        correct = (Sound) game.assets.getAsset("correct.mp3", Sound.class);
        incorrect = (Sound) game.assets.getAsset("incorrect.mp3", Sound.class);
        complete = (Sound) game.assets.getAsset("complete.mp3", Sound.class);
        music = (Music) game.assets.getAsset("music.mp3", Music.class);
    }

    public final void playClick() {
        if (game.progress.isSoundOn()) {
            click.play();
        }
    }

    public final void playCorrect() {
        if (game.progress.isSoundOn()) {
            correct.play();
        }
    }

    public final void playWrong() {
        if (game.progress.isSoundOn()) {
            incorrect.play();
        }
        if (game.progress.isVibroOn()) {
            // Vibrates for 200 milliseconds.
            Gdx.input.vibrate(200);
        }
    }

    public final void playResult() {
        if (game.progress.isSoundOn()) {
            complete.play();
        }
    }

    public final void playMenuMusic() {
        if (game.progress.isMusicOn()) {
            // Looping is set on every start, so the track repeats until stopMusic() is called.
            music.setLooping(true);
            music.play();
        }
    }

    public final void stopMusic() {
        // Not gated on the setting, so updateMusic() can silence a track that was started before
        // music was turned off.
        music.stop();
    }

    /** Follows the music setting after it was toggled. */
    public final void updateMusic() {
        if (game.progress.isMusicOn()) {
            playMenuMusic();
        } else {
            stopMusic();
        }
    }
}
