/*
 * Callback that receives the position and size for an edit view layout.
 */
package com.drararen.svc.view;

public interface CreatEditView {
    void creatEditViewLayout(int left, int top, int width, int height);

}
