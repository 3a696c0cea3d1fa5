/*
 * Handles clicks on the settings page, with one instance per button and the action chosen by
 * variant. Variant 0 closes the page and 1 handles the language button. Variants 2 and 3 toggle
 * vibration and sound, and any other value, such as the 4 the music button passes, toggles music.
 * Each toggle flips its flag in PlayerProgress and fades the matching label out. While the label
 * is hidden it runs an ActionRunnable, then fades the label back in.
 */
package screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import data.PlayerProgress;

final class SettingsClickListener extends ClickListener {
    final SettingsScreen owner;
    public final int variant;

    public SettingsClickListener(SettingsScreen owner, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        switch (variant) {
            // default is written first but still catches only the values without a case, which
            // means anything outside 0 to 3.
            default:
                owner.game.sounds.playClick();
                PlayerProgress playerData = owner.game.progress;
                playerData.setMusicOn(!playerData.isMusicOn());
                // updateMusic is called after the flag flip, so it sees the new music setting.
                owner.game.sounds.updateMusic();
                // The ActionRunnable (11 here, 9 for vibration, 10 for sound) runs after the 0.125
                // second fade-out, while the label is fully transparent. The whole swap takes 0.25
                // seconds.
                owner.musicLabel.addAction(Actions.sequence(Actions.fadeOut(0.125f), Actions.run(new ActionRunnable(this, 11)), Actions.fadeIn(0.125f)));
                break;
            case 2:
                owner.game.sounds.playClick();
                PlayerProgress viewData = owner.game.progress;
                viewData.setVibroOn(!viewData.isVibroOn());
                owner.vibroLabel.addAction(Actions.sequence(Actions.fadeOut(0.125f), Actions.run(new ActionRunnable(this, 9)), Actions.fadeIn(0.125f)));
                break;
            case 3:
                PlayerProgress viewData2 = owner.game.progress;
                // Unlike the other toggles, the click here plays after the flag has been flipped.
                viewData2.setSoundOn(!viewData2.isSoundOn());
                owner.soundLabel.addAction(Actions.sequence(Actions.fadeOut(0.125f), Actions.run(new ActionRunnable(this, 10)), Actions.fadeIn(0.125f)));
                owner.game.sounds.playClick();
                break;
            case 1:
                owner.game.sounds.playClick();
                owner.vibroLabel.addAction(Actions.fadeOut(0.125f));
                owner.soundLabel.addAction(Actions.fadeOut(0.125f));
                owner.musicLabel.addAction(Actions.fadeOut(0.125f));
                // The title moves to y 1080, the same spot SettingsScreen.show starts it from.
                owner.titleLabel.addAction(Actions.moveTo(400.0f, 1080.0f, 0.125f));
                // Only the language label's sequence carries ActionRunnable 8, which runs once
                // that label has faded out.
                owner.langLabel.addAction(Actions.sequence(Actions.fadeOut(0.125f), Actions.run(new ActionRunnable(this, 8)), Actions.fadeIn(0.125f)));
                break;
            case 0:
                owner.close();
                break;
        }
    }
}
