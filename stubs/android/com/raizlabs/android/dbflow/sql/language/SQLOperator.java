// Stand-in for DBFlow's SQLOperator (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {
    /** Appends the condition with ? placeholders and adds their values to args. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
