// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize); keeps its settings, rescales nothing.
package me.jessyan.autosize;

/** Holds the density adapter's settings; no density is changed. */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }
}
