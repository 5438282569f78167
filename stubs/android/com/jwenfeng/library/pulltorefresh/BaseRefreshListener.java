// Stand-in for PullToRefresh's BaseRefreshListener (com.jwenfeng.library.pulltorefresh), written from the app's callers.
package com.jwenfeng.library.pulltorefresh;

/** Told when a PullToRefreshLayout is pulled down (refresh) or up at the end (loadMore). */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
