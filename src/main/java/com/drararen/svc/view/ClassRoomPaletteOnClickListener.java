/*
 * Callbacks to restore, delete or compile the edit view at an index.
 */
package com.drararen.svc.view;

public interface ClassRoomPaletteOnClickListener {


    public void restore(int editViewIndex);

    public void delete(int editViewIndex);

    public void compile(int editViewIndex);
}
