// Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow), written from the app's callers.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/** A model that writes itself through its table adapter. */
public class BaseModel {

    /** Inserts this model as a new row; returns the row id, or -1. */
    public long insert() {
        return adapter().insert(this);
    }

    /** Updates the row with this model's key; true if a row changed. */
    public boolean update() {
        return adapter().update(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) (ModelAdapter<?>) FlowManager.getModelAdapter(getClass());
    }
}
