/*
 * Forwards the id and theme to the two-argument Resources.getDrawable and returns its drawable as
 * it is.
 */
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables from resources.
 */
public final class DrawableResources {

    /**
     * The drawable with that id, styled by theme when it is not null.
     */
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
