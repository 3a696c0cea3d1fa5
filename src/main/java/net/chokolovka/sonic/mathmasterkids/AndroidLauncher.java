/*
 * Starts the game on Android, passing this activity to Game as its platform object. It also offers
 * three hooks that only write a log line naming the screen that was shown.
 */
package net.chokolovka.sonic.mathmasterkids;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import core.Game;

/**
 * The app's start on Android. The screen hooks stand in for a service that the code does not name
 * (an ad or analytics service, not rebuilt here): each only logs which screen was shown.
 */
public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the default configuration; Game keeps this activity in its platform field.
        initialize(new Game(this), new AndroidApplicationConfiguration());
    }

    public void onMenuShown() {
        Gdx.app.log("AndroidLauncher", "menu shown");
    }

    public void onGameShown() {
        Gdx.app.log("AndroidLauncher", "game shown");
    }

    public void onStatisticsShown() {
        Gdx.app.log("AndroidLauncher", "statistics shown");
    }
}
