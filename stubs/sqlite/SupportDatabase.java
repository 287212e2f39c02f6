// Stand-in for androidx.sqlite's SupportSQLiteDatabase (app.database).
package sqlite;

/**
 * An empty interface in this stub; androidx.sqlite's SupportSQLiteDatabase declares query, execSQL
 * and transaction methods.
 */
public interface SupportDatabase {
}
