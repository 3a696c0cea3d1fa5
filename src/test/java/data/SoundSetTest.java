/*
 * Checks that SoundSet plays the click and wrong-answer sounds and vibrates only while the
 * matching settings are on, and that the music stops and restarts with its setting. Assets come
 * from a mocked AssetLoader that init() reads, and settings go through a PlayerProgress over empty
 * preferences.
 */
package data;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import org.junit.Test;

import core.Game;

/** Sounds play only while sound is on, the music follows its setting, a wrong answer vibrates. */
public class SoundSetTest {
    @Test
    public void eachSoundFollowsItsSetting() throws Exception {
        // Empty preferences leave sound, vibration and music on, as the first calls below prove.
        PlayerProgressTest.appWithEmptyPreferences();
        Gdx.input = mock(Input.class);
        Game game = new Game(null);
        game.progress = new PlayerProgress(game);
        game.assets = mock(AssetLoader.class);
        Sound click = mock(Sound.class);
        Sound incorrect = mock(Sound.class);
        Music music = mock(Music.class);
        // Stubbed before init(), which fetches the sounds and the music from the loader.
        when(game.assets.getAsset(eq("click.mp3"), eq(Sound.class))).thenReturn(click);
        when(game.assets.getAsset(eq("incorrect.mp3"), eq(Sound.class))).thenReturn(incorrect);
        when(game.assets.getAsset(eq("correct.mp3"), eq(Sound.class))).thenReturn(mock(Sound.class));
        when(game.assets.getAsset(eq("complete.mp3"), eq(Sound.class))).thenReturn(mock(Sound.class));
        when(game.assets.getAsset(eq("music.mp3"), eq(Music.class))).thenReturn(music);
        SoundSet sounds = new SoundSet(game);
        sounds.init();

        sounds.playClick();
        sounds.playWrong();
        sounds.playMenuMusic();
        game.progress.setSoundOn(false);
        game.progress.setVibroOn(false);
        sounds.playClick();
        sounds.playWrong();
        // Counts of 1 cover both phases: the calls made after sound and vibration went off added
        // no play and no vibrate.
        verify(click, times(1)).play();
        verify(incorrect, times(1)).play();
        verify(Gdx.input, times(1)).vibrate(anyInt());
        verify(music).setLooping(true);
        verify(music, times(1)).play();

        game.progress.setMusicOn(false);
        sounds.updateMusic();
        sounds.playMenuMusic();
        // updateMusic stops music that is off and playMenuMusic then plays nothing; switching
        // music on and calling updateMusic plays it a second time.
        verify(music).stop();
        verify(music, times(1)).play();
        game.progress.setMusicOn(true);
        sounds.updateMusic();
        verify(music, times(2)).play();
    }
}
