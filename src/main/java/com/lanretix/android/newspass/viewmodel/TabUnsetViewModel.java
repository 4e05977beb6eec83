/*
 * Holds the tab type for a placeholder tab; its button opens the matching settings screen through
 * URLRouter.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanretix.android.newspass.util.URLRouter;

public class TabUnsetViewModel {
    public ObservableField<TabType> mTabType = new ObservableField<>();
    private Context context;

    /**
     * Package-private factory; every instance starts as AREA_TAB and keeps the context to use for
     * routing.
     */
    static TabUnsetViewModel create(Context context) {
        TabUnsetViewModel m = new TabUnsetViewModel();
        m.mTabType.set(TabType.AREA_TAB);
        m.context = context;
        return m;
    }

    /**
     * AREA_TAB routes to the area tab settings URI; any other type does nothing.
     */
    public void onClickButton(View view) {
        switch(mTabType.get()) {
            case AREA_TAB: {
                URLRouter urlRouter = new URLRouter(Uri.parse("newspass://settings/areatab"), context);
                urlRouter.move();
                break;
            }
            default:
                break;
        }
    }

    public enum TabType {
        AREA_TAB
    }
}
