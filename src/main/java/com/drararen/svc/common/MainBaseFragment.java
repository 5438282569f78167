package com.drararen.svc.common;

/**
 * Base of the student pages on the home screen, which the home screen refreshes with new data.
 */
public abstract class MainBaseFragment extends BaseFragment {
    public abstract void refreshData(Object data);
}
