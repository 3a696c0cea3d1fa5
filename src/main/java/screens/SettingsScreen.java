/*
 * Builds the settings page each time it is shown and removes it with an exit animation. show
 * creates a back button, a panda image, a sliding title and four pulsing buttons for language,
 * vibration, sound and music, each with a coloured label beside it. Every button gets a
 * SettingsClickListener whose variant picks its action, and all actors go onto the stage. The
 * on/off text of three labels is read from PlayerProgress at show time. close, reached from the
 * back button or the BACK and ESCAPE keys, undoes the entrance and hands off to ActionRunnable 12
 * after the panda fades.
 */
package screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import core.Game;
import app.gen.GameHelpers;
import app.ui.FittedLabel;
import app.ui.SkinButton;
import data.Palette;

public final class SettingsScreen extends BaseScreen {
    /**
     * The package-private labels are accessed directly by SettingsClickListener, which animates
     * them when a setting changes.
     */
    FittedLabel langLabel;
    FittedLabel vibroLabel;
    FittedLabel musicLabel;
    private Image pandaIcon;
    private SkinButton backButton;
    FittedLabel soundLabel;
    FittedLabel titleLabel;
    private SkinButton langButton;
    private SkinButton musicButton;
    private SkinButton soundButton;
    private SkinButton vibroButton;

    public SettingsScreen(Game game) {
        super(game);
    }

    @Override
    public final void show() {
        super.show();
        // Every actor is created again on each show, so the fields always point at the current
        // page's actors.
        backButton = new SkinButton(game.skins.getSkin(), "back");
        backButton.setPosition(20.0f, 875.0f);
        // alpha(0) followed by fadeIn gives a 0.25 second fade from fully transparent, whatever
        // the earlier alpha was.
        backButton.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        backButton.addListener(new SettingsClickListener(this, 0));
        pandaIcon = new Image(game.skins.getSkin().getDrawable("panda"));
        pandaIcon.setPosition(75.0f, 45.0f);
        pandaIcon.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        titleLabel = new FittedLabel(game.translator.getSettings(), new Label.LabelStyle(game.fonts.getMediumFont(), Palette.navy));
        // The title starts at y 1080 and the moveTo below slides it down to 750 over 0.25 seconds.
        // close moves it back up to 1080.
        titleLabel.setBounds(400.0f, 1080.0f, 1200.0f, 200.0f);
        // The title is display-only, so it is made to ignore touch input.
        titleLabel.setTouchable(Touchable.disabled);
        // In libGDX, alignment value 1 is Align.center.
        titleLabel.setAlignment(1);
        titleLabel.addAction(Actions.moveTo(400.0f, 750.0f, 0.25f));
        titleLabel.fitFontScale();
        langButton = new SkinButton(game.skins.getSkin(), "lang");
        // applyPulseAnimation attaches actions to the button. close clears them before scaling the
        // button down.
        GameHelpers.applyPulseAnimation(langButton, 150.0f);
        langButton.setPosition(440.0f, 450.0f);
        // The variant passed here picks the action: 1 for language, 2 for vibration, 3 for sound
        // and 4 for music.
        langButton.addListener(new SettingsClickListener(this, 1));
        langLabel = new FittedLabel(game.translator.getLanguage(), new Label.LabelStyle(game.fonts.getSmallFont(), Palette.coral));
        langLabel.setBounds(750.0f, 530.0f, 300.0f, 140.0f);
        langLabel.setAlignment(1);
        langLabel.fitFontScale();
        langLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        vibroButton = new SkinButton(game.skins.getSkin(), "vibro");
        vibroButton.setPosition(1140.0f, 450.0f);
        GameHelpers.applyPulseAnimation(vibroButton, 150.0f);
        vibroButton.addListener(new SettingsClickListener(this, 2));
        // The text is the setting name, a newline, then on or off from PlayerProgress. It is read
        // only here, so a toggle has to change the text some other way.
        vibroLabel = new FittedLabel(game.translator.getVibration() + "\n" + (game.progress.isVibroOn() ? game.translator.getOn() : game.translator.getOff()), new Label.LabelStyle(game.fonts.getSmallFont(), Palette.pink));
        vibroLabel.setBounds(1450.0f, 530.0f, 300.0f, 140.0f);
        vibroLabel.setAlignment(1);
        vibroLabel.fitFontScale();
        vibroLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        soundButton = new SkinButton(game.skins.getSkin(), "sound");
        soundButton.setPosition(540.0f, 100.0f);
        GameHelpers.applyPulseAnimation(soundButton, 150.0f);
        soundButton.addListener(new SettingsClickListener(this, 3));
        soundLabel = new FittedLabel(game.translator.getSound() + "\n" + (game.progress.isSoundOn() ? game.translator.getOn() : game.translator.getOff()), new Label.LabelStyle(game.fonts.getSmallFont(), Palette.orange));
        soundLabel.setBounds(850.0f, 180.0f, 300.0f, 140.0f);
        soundLabel.setAlignment(1);
        soundLabel.fitFontScale();
        soundLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        musicButton = new SkinButton(game.skins.getSkin(), "music");
        musicButton.setPosition(1240.0f, 100.0f);
        GameHelpers.applyPulseAnimation(musicButton, 150.0f);
        // SettingsClickListener has no case for variant 4, so the music button falls into its
        // default branch, which toggles music.
        musicButton.addListener(new SettingsClickListener(this, 4));
        musicLabel = new FittedLabel(game.translator.getMusic() + "\n" + (game.progress.isMusicOn() ? game.translator.getOn() : game.translator.getOff()), new Label.LabelStyle(game.fonts.getSmallFont(), Palette.green));
        musicLabel.setBounds(1550.0f, 180.0f, 300.0f, 140.0f);
        musicLabel.setAlignment(1);
        musicLabel.fitFontScale();
        musicLabel.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
        // Children draw in array order, so the panda is at the back and the four labels sit on
        // top.
        stage.getActors().addAll(pandaIcon, backButton, titleLabel, langButton, vibroButton, soundButton, musicButton, langLabel, vibroLabel, soundLabel, musicLabel);
    }

    @Override
    public final boolean keyDown(int keycode) {
        // BACK and ESCAPE close the page, and all keys are reported as handled.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            close();
        }
        return true;
    }

    /**
     * Package-private so that SettingsClickListener variant 0 can call it. It plays the click
     * itself.
     */
    final void close() {
        game.sounds.playClick();
        backButton.addAction(Actions.fadeOut(0.25f));
        musicLabel.addAction(Actions.fadeOut(0.25f));
        soundLabel.addAction(Actions.fadeOut(0.25f));
        vibroLabel.addAction(Actions.fadeOut(0.25f));
        langLabel.addAction(Actions.fadeOut(0.25f));
        // Clearing the pulse actions first keeps them from working against the scaleTo(0) shrink
        // that follows.
        langButton.clearActions();
        langButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        vibroButton.clearActions();
        vibroButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        soundButton.clearActions();
        soundButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        musicButton.clearActions();
        musicButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        titleLabel.addAction(Actions.moveTo(400.0f, 1080.0f, 0.25f));
        // Only the panda's sequence carries ActionRunnable 12, so it runs once. It runs after the
        // 0.25 second fades, which all start together.
        pandaIcon.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new ActionRunnable(this, 12))));
    }
}
