/*
 * When run, replaces the star image at its index in the owning StarRating with that rating's fill
 * drawable, reading both package-private fields directly.
 */
package app.ui;

final class StarFillTask implements Runnable {
    final int index;
    final StarRating owner;

    StarFillTask(StarRating owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        owner.stars[index].setDrawable(owner.fillDrawable);
    }
}
