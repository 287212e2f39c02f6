package app.database;

import sqlite.SupportDatabase;
import java.io.Closeable;

/**
 * An open helper that manages the database.
 */
public interface OpenHelper extends Closeable {

    SupportDatabase getWritableDatabase();

    /**
     * Switches write-ahead logging for the database that this helper manages.
     */
    void setWriteAheadLoggingEnabled(boolean enabled);
}
