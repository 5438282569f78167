// Stand-in for DBFlow's From/Where (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A SELECT on one model's table with AND-ed WHERE conditions. */
public class From<T> {

    private final Class<T> table;
    private final boolean count;
    private final List<SQLOperator> conditions = new ArrayList<>();

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    /**
     * DBFlow's where() returns a separate Where object; this stub returns the same From, with the
     * conditions appended to those already held.
     */
    public From<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.add(operator);
        }
        return this;
    }

    /** The first matching row as a model, or null. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = query(adapter, adapter.getDatabaseDefinition().getWritableDatabase(), " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** Whether any row matches (for a count query: whether the count is above 0). */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(FlowManager.getModelAdapter(table), wrapper, "");
        try {
            return cursor.moveToFirst() && (!count || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    private FlowCursor query(ModelAdapter<T> adapter, DatabaseWrapper wrapper, String suffix) {
        StringBuilder sql = new StringBuilder(count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ")
                .append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(suffix);
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }
}
