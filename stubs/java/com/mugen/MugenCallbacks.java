// Stands in for Mugen's MugenCallbacks: what the list asks before loading more.
package com.mugen;

public interface MugenCallbacks {
    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
