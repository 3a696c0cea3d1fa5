package screens;

import helpers.EnumValues;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TileListener extends ClickListener {
    final ChallengeScreen owner;
    final int index;
    TileListener(ChallengeScreen owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
    // index picks one entry of the array returned by EnumValues.values(7), so it must be a valid
    // index into that array.
    ChallengeScreen.selectOption(owner, EnumValues.values(7)[index]);
    }
}
