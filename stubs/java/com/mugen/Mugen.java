// Stands in for Mugen (com.mugen): load more when a RecyclerView is scrolled near its end.
package com.mugen;

import androidx.recyclerview.widget.RecyclerView;

public final class Mugen {
    private Mugen() {
    }

    public static Attacher with(RecyclerView recyclerView, MugenCallbacks callbacks) {
        return new Attacher(recyclerView, callbacks);
    }
}
