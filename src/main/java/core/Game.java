/*
 * Builds the shared services and one reusable instance of every screen when the framework calls
 * create(), then hands control to a new loading screen. Services are made in dependency order: the
 * asset loader loads everything first, the skin, font and sound sets then take the game itself,
 * and the translator comes from the player progress. Screens reach these services, and the
 * difficulty and operation fields, through the game they are given. On exit, dispose() releases
 * the current screen through the base class, then every screen that has been shown, then fonts,
 * skins and assets.
 */
package core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import data.AssetLoader;
import data.FontSet;
import data.PlayerProgress;
import data.SoundSet;
import data.UiSkin;
import screens.BaseScreen;
import screens.ChallengeScreen;
import screens.GameScreen;
import screens.LoadingScreen;
import screens.MenuScreen;
import screens.ResultsScreen;
import screens.SettingsScreen;
import screens.TimedGameScreen;
import text.Translator;

/**
 * The application: holds the shared services and one instance of each screen. Everything is made
 * in create(), since PlayerProgress needs Gdx.app, and the loading screen is shown first.
 */
public final class Game extends com.badlogic.gdx.Game {
    /** The Android launcher, or null where there is none. */
    public final Object platform;
    public Viewport viewport;
    public AssetLoader assets;
    public UiSkin skins;
    public FontSet fonts;
    public SoundSet sounds;
    public PlayerProgress progress;
    public Translator translator;
    /** 1 easy, 2 medium, 3 hard. */
    public int difficulty;
    /** 1 ADD, 2 SUB, 3 COMPARE, 4 DIGITS, 5 DIV, 6 MUL, 7 RANDOM. */
    public int operation;
    public MenuScreen menuScreen;
    public ChallengeScreen mainScreen;
    public ChallengeScreen challengeScreen;
    public SettingsScreen settingsScreen;
    public ResultsScreen levelScreen;
    public GameScreen basicGameScreen;
    public TimedGameScreen gameScreen;
    private boolean playing;

    public Game(Object platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        // Every screen shares this viewport; its world is 1920 by 1080 units, scaled to fit the
        // window while keeping that shape.
        viewport = new FitViewport(1920.0f, 1080.0f);
        assets = new AssetLoader();
        assets.loadAll();
        skins = new UiSkin(this);
        fonts = new FontSet(this);
        sounds = new SoundSet(this);
        progress = new PlayerProgress(this);
        translator = progress.getTranslator();
        menuScreen = new MenuScreen(this);
        // Both challenge screens are the same class and differ only in the 0 or 1 passed here.
        mainScreen = new ChallengeScreen(this, 0);
        challengeScreen = new ChallengeScreen(this, 1);
        settingsScreen = new SettingsScreen(this);
        levelScreen = new ResultsScreen(this);
        basicGameScreen = new GameScreen(this);
        gameScreen = new TimedGameScreen(this);
        setScreen(new LoadingScreen(this));
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** Turning input off drops the input processor; the next screen's show() sets a new one. */
    public void setInputEnabled(boolean enabled) {
        if (!enabled) {
            Gdx.input.setInputProcessor(null);
        }
    }

    @Override
    public void dispose() {
        // The base class handles the current screen first, before the loop releases the stages of
        // the kept screens.
        super.dispose();
        // A screen has a stage to release only once it has been shown.
        for (BaseScreen screen : new BaseScreen[]{menuScreen, mainScreen, challengeScreen, settingsScreen, levelScreen, basicGameScreen, gameScreen}) {
            if (screen.ready) {
                screen.dispose();
            }
        }
        fonts.dispose();
        skins.dispose();
        assets.dispose();
    }
}
