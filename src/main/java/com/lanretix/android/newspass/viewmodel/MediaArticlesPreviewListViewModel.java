/*
 * The same media feed article list, reporting its own view location, such as "media_preview:42"
 * for feed id 42.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;

public class MediaArticlesPreviewListViewModel extends MediaArticlesListViewModel
{
    public MediaArticlesPreviewListViewModel(Context context, Integer feedId)
    {
        super(context, feedId);
    }

    @Override
    public String viewLocation()
    {
        return mFeedID == null ? "media_preview" : "media_preview:" + mFeedID.toString();
    }
}
