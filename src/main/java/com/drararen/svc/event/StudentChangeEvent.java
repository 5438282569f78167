package com.drararen.svc.event;

/**
 * Posted when a student is picked in the "my students" dialog: the main screen turns to the page
 * at index.
 */
public class StudentChangeEvent {
    private int index;

    public StudentChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
