package app.database;

import androidx.activity.l_2;

/**
 * Creates {@link OpenHelper} instances.
 */
public interface DatabaseOpener {

    /**
     * The returned helper is Closeable and should be closed when no longer needed.
     */
    OpenHelper open(l_2 callback);
}
