/*
 * One static lookup that defers to the context, so the drawable follows that context's theme and
 * configuration.
 */
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads resources through a context.
 */
public final class ResourceLoader {

    /**
     * The drawable with that id, styled by the context's theme.
     */
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
