// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds a model's database from its @Table and its adapter, the class <Model>_Table beside it
 * (a ModelAdapter with a DatabaseDefinition constructor). The adapter's table is created on first
 * use. init(Context) must run first, e.g. in Application.onCreate.
 */
public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> DATABASES = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        DatabaseDefinition database = DATABASES.get(databaseClass);
        if (database == null) {
            database = new DatabaseDefinition(context, databaseClass);
            DATABASES.put(databaseClass, database);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(modelClass);
        if (adapter != null) {
            return adapter;
        }
        Table table = modelClass.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(modelClass + " has no @Table");
        }
        DatabaseDefinition database = getDatabase(table.database());
        try {
            adapter = (ModelAdapter<T>) Class.forName(modelClass.getName() + "_Table")
                    .getConstructor(DatabaseDefinition.class).newInstance(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No table adapter for " + modelClass, e);
        }
        database.getWritableDatabase().execSQL(adapter.getCreationQuery());
        ADAPTERS.put(modelClass, adapter);
        return adapter;
    }
}
