package app.database;

import sqlite.SupportDatabase;

/**
 * A single migration step
 */
public interface MigrationStep {
    String getName();

    /**
     * Applies this step's changes to db; getName identifies the step.
     */
    void apply(SupportDatabase db);
}
