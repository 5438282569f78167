// Stand-in for DBFlow's SQLite query entry (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

/** Starts queries: SQLite.select().from(Model.class).where(...).querySingle(). */
public class SQLite {

    public static Select select() {
        return new Select(false);
    }

    public static Select selectCountOf() {
        return new Select(true);
    }
}
