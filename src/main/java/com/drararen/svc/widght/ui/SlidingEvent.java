/*
 * This is the callback pair that MyGestureListener invokes for horizontal flings.
 */
package com.drararen.svc.widght.ui;

public interface SlidingEvent {
    void left();
    void right();
}
