// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), written from the app's callers.
package me.jessyan.autosize.internal;

/** A screen or fragment that names its own design size. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
