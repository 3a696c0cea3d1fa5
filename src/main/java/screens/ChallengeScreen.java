/*
 * Builds and animates one of two layouts chosen by mode, then leaves it with timed exit
 * animations. Mode 0 shows a hippo, a title and three SkinButtons whose MenuClickListeners either
 * quit the application or run animateBack, which ends with ActionRunnable code 0 switching to
 * menuScreen. Any other mode shows a rabbit, a back button, a stats button and seven coloured
 * PressableButton tiles, and the difficulty decides which tiles grow into view. goBack and
 * selectOption record how the screen is being left and call transitionTo, whose last fade runs a
 * ScreenSwitchTask. Each exit method works only after show has built its matching layout.
 */
package screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import net.chokolovka.sonic.mathmasterkids.AndroidLauncher;
import core.Game;
import helpers.EnumValues;
import helpers.ProblemHelper;
import data.Palette;
import app.ui.FittedLabel;
import app.ui.PressableButton;
import app.ui.SkinButton;

public final class ChallengeScreen extends BaseScreen {
    private Image animal;
    private SkinButton backButton;
    private SkinButton statsButton;
    /**
     * Holds the PressableButton[7] made in the constructor for modes other than 0, but mode 0's
     * show replaces it with a single SkinButton. transitionTo casts it to the array and
     * animateBack casts it to the button, so each works only for the mode whose show ran.
     */
    private Object tiles;
    private FittedLabel title;
    /**
     * Fixed at construction: 0 selects the hippo layout with yes and no buttons, and any other
     * value selects the rabbit layout with tiles.
     */
    public final int mode;
    boolean optionsShown;

    public ChallengeScreen(Game game, int mode) {
        super(game);
        this.tiles = new PressableButton[7];
        this.mode = mode;
    }

    /**
     * Returns true for every keycode, so with the processor order set in BaseScreen.show no key
     * event reaches the stage. Only BACK and ESCAPE act.
     */
    @Override
    public final boolean keyDown(int keycode) {
        switch (this.mode) {
            case 0:
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    // Mode 0 leaves through animateBack, whose casts match the mode 0 layout.
                    animateBack();
                    return true;
                }
                break;
            default:
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    // leaving is set before transitionTo because transitionTo only fades the back
                    // button when it is true.
                    this.leaving = true;
                    transitionTo(this.game.menuScreen);
                    return true;
                }
                break;
        }
        return true;
    }

    @Override
    public final void show() {
        // Used only as the tile loop counter in the default branch.
        int i = 0;
        switch (this.mode) {
            case 0:
                // super.show runs first in both branches because it creates the stage and adds the
                // background and logo, which the actors added here must draw over.
                super.show();
                Drawable drawable = this.game.skins.getSkin().getDrawable("hippo");
                this.animal = new Image(drawable);
                this.animal.setPosition(75.0f, 45.0f);
                // alpha(0) followed by fadeIn makes the image start invisible and reach full
                // opacity over 0.25 s.
                this.animal.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
                String challengeTitle = this.game.translator.getChallengeTitle();
                BitmapFont fonts = this.game.fonts.getMediumFont();
                Color textColor = Palette.navy;
                LabelStyle labelStyle = new LabelStyle(fonts, textColor);
                this.title = new FittedLabel(challengeTitle, labelStyle);
                this.title.setBounds(400.0f, 1080.0f, 1200.0f, 200.0f);
                this.title.fitFontScale();
                // The title starts off the top at y 1080 and slides down to y 750 over 0.25 s.
                // Both exit methods move it back to 1080.
                this.title.addAction(Actions.moveTo(400.0f, 750.0f, 0.25f));
                this.title.setTouchable(Touchable.disabled);
                // 1 is Align.center, so the text is centred inside the 1200 by 200 bounds.
                this.title.setAlignment(1);
                Skin skin = this.game.skins.getSkin();
                // In mode 0 the tiles field is reused for this back button, which replaces the
                // array set by the constructor.
                this.tiles = new SkinButton(skin, "back");
                ((SkinButton) this.tiles).setPosition(20.0f, 875.0f);
                ((SkinButton) this.tiles).addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
                ((SkinButton) this.tiles).addListener(new MenuClickListener(this, 0));
                Skin skin2 = this.game.skins.getSkin();
                this.backButton = new SkinButton(skin2, "yes");
                this.backButton.setPosition(550.0f, 420.0f);
                this.backButton.setTransform(true);
                this.backButton.setOrigin(150.0f, 150.0f);
                this.backButton.setScale(0.0f);
                // Starts at scale 0 around origin (150, 150) and grows to full size in 0.25 s,
                // then pulses forever. The random target scales and durations are drawn once, when
                // the action is built, for example 1.05 by 1.08 over 1.2 s and then back to 1 over
                // 1.1 s, and the button repeats that same pulse.
                this.backButton.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                // Action 1 makes this button call Gdx.app.exit.
                this.backButton.addListener(new MenuClickListener(this, 1));
                Skin skin3 = this.game.skins.getSkin();
                this.statsButton = new SkinButton(skin3, "no");
                this.statsButton.setPosition(1150.0f, 420.0f);
                this.statsButton.setOrigin(150.0f, 150.0f);
                this.statsButton.setTransform(true);
                this.statsButton.setScale(0.0f);
                this.statsButton.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                // Action 2 is not 0 or 1, so MenuClickListener's default branch runs animateBack,
                // the same as the back button.
                this.statsButton.addListener(new MenuClickListener(this, 2));
                // The order of addAll sets the drawing order, so the buttons draw above the hippo
                // and the title.
                this.stage.getActors().addAll(this.animal, this.title, (SkinButton) this.tiles, this.backButton, this.statsButton);
                return;
            default:
                super.show();
                // With no platform set this is skipped; otherwise the platform must be an
                // AndroidLauncher, or the cast throws.
                if (this.game.platform != null) {
                    ((AndroidLauncher) this.game.platform).onMenuShown();
                }
                Skin skin4 = this.game.skins.getSkin();
                this.backButton = new SkinButton(skin4, "back");
                this.backButton.setPosition(20.0f, 875.0f);
                // The button fades in only when leaving is still true from the last exit through
                // goBack or the back key. It starts false and selectOption resets it, and then the
                // button appears at once.
                if(this.leaving){
                    this.backButton.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
                }
                this.backButton.addListener(new OptionListener(this, 0));
                Drawable drawable2 = this.game.skins.getSkin().getDrawable("rabbit");
                this.animal = new Image(drawable2);
                this.animal.setPosition(75.0f, 45.0f);
                this.animal.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
                String roundTitle = this.game.translator.getRoundTitle();
                BitmapFont fonts2 = this.game.fonts.getMediumFont();
                Color textColor2 = Palette.navy;
                LabelStyle labelStyle2 = new LabelStyle(fonts2, textColor2);
                this.title = new FittedLabel(roundTitle, labelStyle2);
                this.title.setBounds(400.0f, 1080.0f, 1200.0f, 200.0f);
                this.title.setTouchable(Touchable.disabled);
                this.title.setAlignment(1);
                this.title.addAction(Actions.moveTo(400.0f, 750.0f, 0.25f));
                this.title.fitFontScale();
                // All seven tiles are built and added whatever the difficulty; the difficulty only
                // decides which of them are placed and grown below.
                while (i < 7) {
                    Game mathGame = this.game;
                    // The nested conditionals pick getOption0 for i = 0 through getOption5 for i =
                    // 5, and getOption6 for i = 6.
                    String roundOption = (i != 0) ?
                            (i != 1) ?
                                    (i != 2) ?
                                            (i != 3) ?
                                                    (i != 4)?
                                                            (i != 5) ?
                                                                    mathGame.translator.getOption6() :
                                                                    mathGame.translator.getOption5() :
                                                                    mathGame.translator.getOption4() :
                                                            mathGame.translator.getOption3() :
                                                    mathGame.translator.getOption2() :
                                            mathGame.translator.getOption1() :
                                    mathGame.translator.getOption0();

                    // The tile's lower text is ProblemHelper.getText of element i of
                    // EnumValues.values(7), lowercased. That array needs at least seven entries.
                    String lowerCase = ProblemHelper.getText(EnumValues.values(7)[i]).toLowerCase();
                    // Colours run orange, red, lime, mint, blue, rose, purple for i = 0 to 6. For
                    // example, i = 3 gives getOption3 on Palette.mint.
                    Color color2 = (i != 0) ?
                            (i != 1) ?
                                    (i != 2) ?
                                            (i != 3) ?
                                                    (i != 4) ?
                                                            (i != 5) ?
                                                                    Palette.purple :
                                                                    Palette.rose :
                                                                    Palette.blue :
                                                            Palette.mint :
                                                    Palette.lime :
                                            Palette.red :
                                    Palette.orange;
                    ((PressableButton[]) this.tiles)[i] = new PressableButton(mathGame, roundOption, lowerCase, color2, 0);
                    ((PressableButton[]) this.tiles)[i].addListener(new TileListener(this, i));
                    ((PressableButton[]) this.tiles)[i].setTransform(true);
                    ((PressableButton[]) this.tiles)[i].setOrigin(150.0f, 150.0f);
                    ((PressableButton[]) this.tiles)[i].setScale(0.0f);
                    // Each tile starts at scale 0 and at its default position. Only the tiles
                    // given a grow action below ever become visible.
                    this.stage.addActor(((PressableButton[]) this.tiles)[i]);
                    i++;
                }
                // Difficulty 1 places tiles 0 to 3. Difficulty 2 places tiles 0, 1, 2, 4 and 5,
                // and any other value places tiles 0, 1, 4, 5 and 6. Tiles 0 and 1 get their
                // grow-and-pulse action after the branch, since every branch places them. Any tile
                // left unplaced keeps scale 0 and has no action.
                if (this.game.difficulty == 1) {
                    ((PressableButton[]) this.tiles)[0].setPosition(500.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[1].setPosition(775.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[2].setPosition(1400.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[2].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                    ((PressableButton[]) this.tiles)[3].setPosition(1125.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[3].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                } else if (this.game.difficulty != 2) {
                    ((PressableButton[]) this.tiles)[0].setPosition(440.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[1].setPosition(690.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[4].setPosition(1190.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[4].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                    ((PressableButton[]) this.tiles)[5].setPosition(940.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[5].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                    ((PressableButton[]) this.tiles)[6].setPosition(1440.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[6].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                } else {
                    ((PressableButton[]) this.tiles)[0].setPosition(440.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[1].setPosition(690.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[2].setPosition(1440.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[2].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                    ((PressableButton[]) this.tiles)[4].setPosition(1190.0f, 125.0f);
                    ((PressableButton[]) this.tiles)[4].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                    ((PressableButton[]) this.tiles)[5].setPosition(940.0f, 450.0f);
                    ((PressableButton[]) this.tiles)[5].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                }
                ((PressableButton[]) this.tiles)[0].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                ((PressableButton[]) this.tiles)[1].addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.forever(Actions.sequence(Actions.scaleTo(MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.01f, 0.1f) + 1.0f, MathUtils.random(0.1f, 0.25f) + 1.0f), Actions.scaleTo(1.0f, 1.0f, MathUtils.random(0.01f, 0.15f) + 1.0f)))));
                Skin skin5 = this.game.skins.getSkin();
                this.statsButton = new SkinButton(skin5, "stats");
                this.statsButton.setPosition(50.0f, 400.0f);
                // 1 is Align.center, so the origin sits at the button's centre and the pulse
                // scales it about the centre.
                this.statsButton.setOrigin(1);
                this.statsButton.setTransform(true);
                this.statsButton.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.fadeIn(0.25f)));
                // This runs alongside the fade-in: one action changes alpha and the other loops
                // the scale between 0.85 and 1 every second.
                this.statsButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f))));
                this.statsButton.addListener(new OptionListener(this, 1));
                // These are added after the tiles, so they draw above them.
                this.stage.getActors().addAll(this.animal, this.backButton, this.statsButton, this.title);
                return;
        }
    }

    /**
     * Setting leaving first makes transitionTo fade the back button, and makes the next show fade
     * it back in.
     */
    static void goBack(ChallengeScreen screen) {
        screen.leaving = true;
        screen.transitionTo(screen.game.menuScreen);
    }

    // Stores the chosen option and switches to the screen for the current game mode.
    static void selectOption(ChallengeScreen screen, int option) {
        Game mathGame = screen.game;
        // The chosen option index is kept on game rather than on this screen.
        mathGame.operation = option;
        // Clearing leaving keeps the back button visible during the exit and stops the next show
        // from fading it in.
        screen.leaving = false;
        BaseScreen basicScreen = mathGame.basicGameScreen;
        // entering is set on basicGameScreen even when gameScreen turns out to be the target.
        basicScreen.entering = true;
        // Difficulty 1 goes to basicGameScreen and any other value to gameScreen, so difficulty 2,
        // for example, leads to gameScreen.
        screen.transitionTo(mathGame.difficulty != 1 ? mathGame.gameScreen : basicScreen);
    }

    /**
     * Assumes the layout of a mode other than 0, since it casts tiles to the seven-tile array.
     */
    final void transitionTo(BaseScreen screen) {
        this.game.sounds.playClick();
        // clearActions stops each tile's endless pulse so it does not run alongside the shrink to
        // 0. Tiles that were never placed are already at 0.
        for (int i = 0; i < 7; i++) {
            ((PressableButton[]) this.tiles)[i].clearActions();
            ((PressableButton[]) this.tiles)[i].addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        }
        if(leaving)
            this.backButton.addAction(Actions.fadeOut(0.25f));
        // Clearing stops the endless scale pulse and any fade-in still running before the fade-out
        // starts.
        this.statsButton.clearActions();
        this.statsButton.addAction(Actions.fadeOut(0.25f));
        // Moves the title back to y 1080, its start position in show.
        this.title.addAction(Actions.moveTo(400.0f, 1080.0f, 0.25f));
        // The switch task is chained onto the animal's 0.25 s fade, which lasts as long as the
        // other exit animations started here. The screen therefore changes as they finish.
        this.animal.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new ScreenSwitchTask(this, screen, 1))));
    }

    /**
     * Assumes the mode 0 layout, since it casts tiles to the single SkinButton built there.
     */
    final void animateBack() {
        this.game.sounds.playClick();
        this.title.addAction(Actions.moveTo(400.0f, 1080.0f, 0.25f));

        // The yes and no buttons lose their endless pulse first, so the shrink to 0 is the only
        // scale action left on them.
        this.backButton.clearActions();
        this.backButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        this.statsButton.clearActions();
        this.statsButton.addAction(Actions.scaleTo(0.0f, 0.0f, 0.25f));
        ((SkinButton) this.tiles).addAction(Actions.fadeOut(0.25f));
        // ActionRunnable code 0 switches the game to menuScreen once the hippo has faded.
        this.animal.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new ActionRunnable(this, 0))));
    }
}
