/*
 * Builds the main menu: a mascot, close and settings buttons, three pulsing difficulty buttons and
 * a title that slides from y 1080 down to 750. Every button gets a MenuButtonListener, whose code
 * calls back into selectDifficulty or transitionTo here. transitionTo plays the exit animation,
 * and after the mascot's 0.25 s fade a ScreenSwitchTask with code 0 calls game.setScreen, so the
 * switch waits for the animation.
 */
package screens;

import core.Game;
import app.gen.GameHelpers;
import app.ui.FittedLabel;
import app.ui.LabelButton;
import app.ui.SkinButton;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import data.Palette;
import net.chokolovka.sonic.mathmasterkids.AndroidLauncher;

public final class MenuScreen extends BaseScreen {
    private Image mascotPic;
    private LabelButton easyButton;
    private LabelButton mediumButton;
    private LabelButton hardButton;
    private SkinButton closeButton;
    private FittedLabel titleLabel;
    private SkinButton settingsButton;

    @Override
    public final void show() {
        super.show();
        this.game.sounds.playMenuMusic();
        // Any non-null platform must be an AndroidLauncher, or the cast throws.
        if (this.game.platform != null) {
            ((AndroidLauncher) this.game.platform).onMenuShown();
        }

        this.mascotPic = new Image(this.game.skins.getSkin().getDrawable("raccoon"));
        this.mascotPic.setPosition(75.0F, 45.0F);
        this.mascotPic.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.25F)));
        this.closeButton = new SkinButton(this.game.skins.getSkin(), "close");
        this.closeButton.setPosition(1805.0F, 950.0F);
        this.closeButton.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.25F)));
        this.closeButton.addListener(new MenuButtonListener(this, 0));
        // The close button is hidden on iOS; on other platforms its code 0 sets playing and leaves
        // for mainScreen.
        this.closeButton.setVisible(Gdx.app.getType() != ApplicationType.iOS);
        this.easyButton = new LabelButton(this.game, this.game.translator.getEasyLabel(), "easy", Palette.lime);
        this.easyButton.setPosition(550.0F, 350.0F);
        GameHelpers.applyPulseAnimation(this.easyButton, 225.0F);
        this.easyButton.addListener(new MenuButtonListener(this, 1));
        this.mediumButton = new LabelButton(this.game, this.game.translator.getMediumLabel(), "medium", Palette.gold);
        this.mediumButton.setPosition(1275.0F, 300.0F);
        GameHelpers.applyPulseAnimation(this.mediumButton, 225.0F);
        this.mediumButton.addListener(new MenuButtonListener(this, 2));
        this.hardButton = new LabelButton(this.game, this.game.translator.getHardLabel(), "hard", Palette.crimson);
        this.hardButton.setPosition(875.0F, 25.0F);
        GameHelpers.applyPulseAnimation(this.hardButton, 225.0F);
        this.hardButton.addListener(new MenuButtonListener(this, 3));
        this.settingsButton = new SkinButton(this.game.skins.getSkin(), "settings");
        this.settingsButton.setPosition(20.0F, 875.0F);
        this.settingsButton.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(0.25F)));
        this.settingsButton.addListener(new MenuButtonListener(this, 4));
        this.titleLabel = new FittedLabel(this.game.translator.getTitle(), new LabelStyle(this.game.fonts.getMediumFont(), Palette.navy));
        this.titleLabel.setBounds(400.0F, 1080.0F, 1200.0F, 200.0F);
        this.titleLabel.setTouchable(Touchable.disabled);
        // 1 is the value of Align.center, the same alignment GameScreen uses for its title.
        this.titleLabel.setAlignment(1);
        this.titleLabel.addAction(Actions.moveTo(400.0F, 750.0F, 0.25F));
        this.titleLabel.fitFontScale();
        this.stage.getActors().addAll(this.mascotPic, this.titleLabel, this.closeButton, this.easyButton, this.mediumButton, this.hardButton, this.settingsButton);
    }

    public MenuScreen(Game game) {
        super(game);
    }

    /**
     * BACK and ESCAPE leave through mainScreen. All keys are consumed.
     */
    @Override
    public final boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            this.transitionTo(this.game.mainScreen);
        }

        return true;
    }

    /**
     * Stores the chosen level on the game and sets the challenge screen's leaving flag before
     * transitioning; GameScreen.fadeOutAndExit sets that flag back to false.
     */
    static void selectDifficulty(MenuScreen owner, int level) {
        owner.game.difficulty = level;
        owner.game.challengeScreen.leaving = true;
        owner.transitionTo(owner.game.challengeScreen);
    }

    final void transitionTo(BaseScreen screen) {
        this.game.sounds.stopMusic();
        // Clearing first keeps any actions already running on these buttons, such as those from
        // applyPulseAnimation, from running alongside the shrink to zero.
        this.easyButton.clearActions();
        this.easyButton.addAction(Actions.scaleTo(0.0F, 0.0F, 0.25F));
        this.mediumButton.clearActions();
        this.mediumButton.addAction(Actions.scaleTo(0.0F, 0.0F, 0.25F));
        this.hardButton.clearActions();
        this.hardButton.addAction(Actions.scaleTo(0.0F, 0.0F, 0.25F));
        this.closeButton.addAction(Actions.fadeOut(0.25F));
        this.settingsButton.addAction(Actions.fadeOut(0.25F));
        // The title moves back up to y = 1080, the point it slid down from in show().
        this.titleLabel.addAction(Actions.moveTo(400.0F, 1080.0F, 0.25F));
        // The mascot carries the switch because its fade ends together with the others; the actual
        // setScreen happens in ScreenSwitchTask.
        this.mascotPic.addAction(Actions.sequence(Actions.fadeOut(0.25F), Actions.run(new ScreenSwitchTask(this, screen, 0))));
    }
}
