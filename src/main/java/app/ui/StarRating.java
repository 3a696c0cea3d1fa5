/*
 * Draws a row of five star images, 75 units apart, that all start empty. Each of the first rating
 * stars gets a delayed action that swaps it to the filled drawable, so they fill one after
 * another. A rating of 5 or more fills all five stars, and 0 or less fills none.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import core.Game;

public final class StarRating extends Group {
    Image[] stars;
    private Drawable emptyDrawable;
    Drawable fillDrawable;

    public StarRating(Game game, int rating) {
        stars = new Image[5];
        fillDrawable = game.skins.getSkin().getDrawable("star_fill");
        emptyDrawable = game.skins.getSkin().getDrawable("star_empty");
        for (int i = 0; i < 5; i++) {
            stars[i] = new Image(emptyDrawable);
            stars[i].setPosition(getX() + 75 * i, getY());
            if (i < rating) {
                // Star i fills after (i+1)×0.3 s. With a rating of 3, stars 0, 1 and 2 fill at
                // 0.3, 0.6 and 0.9 s. The actions advance only while the images are being acted
                // on.
                stars[i].addAction(Actions.sequence(Actions.delay((i + 1) * 0.3f), Actions.run(new StarFillTask(this, i))));
            }
            addActor(stars[i]);
        }

        // The width of 375 is five 75-unit slots, and the height is 65.
        setBounds(getX(), getY(), 375, 65);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
