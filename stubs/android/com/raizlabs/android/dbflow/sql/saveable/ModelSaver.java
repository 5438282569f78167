// Stand-in for DBFlow's ModelSaver (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

/** Runs a model adapter's insert and update statements. */
public class ModelSaver<T> {

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /** Returns the new row id, or -1. */
    public long insert(T model) {
        // This stub announces nothing after a write, unlike DBFlow's saver, which notifies
        // model-change listeners when an insert or update succeeds.
        DatabaseStatement statement = compile(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model) {
        DatabaseStatement statement = compile(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    private DatabaseStatement compile(String query) {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase().compileStatement(query);
    }
}
