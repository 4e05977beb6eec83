/*
 * Gives typed access to the views of the listrow_tabarticle_auto_play_large_video layout and to
 * the TabArticleRowViewModel bound to it. The static inflate methods inflate that layout, and bind
 * attaches to a view that is already inflated. Both paths go through ViewDataBinding with this
 * layout's id and cast the result to this type. The constructor fills the view fields once, and
 * they never change. The view model is kept in mViewmodel and reaches the views through the
 * subclass that implements setViewmodel.
 */
package com.lanretix.android.newspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public abstract class ListrowTabarticleAutoPlayLargeVideoBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView cellIcon;

    @NonNull
    public final FrameLayout clickableVideo;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView feedIcon;

    @NonNull
    public final FrameLayout feedIconBorder;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final FrameLayout progressBarBackground;

    @NonNull
    public final ConstraintLayout tabArticleAutoPlayLarge;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    /**
     * Returned by getViewmodel and written only through setViewmodel in the subclass. When it is
     * null, the subclass clears the bound texts, hides the feedback area and removes its click
     * listener on the next pass.
     */
    @Bindable
    protected TabArticleRowViewModel mViewmodel;

    /**
     * Receives views the subclass has already looked up. _localFieldCount is how many observable
     * slots the base class keeps for change listeners; the subclass uses five, one per
     * ObservableField it reads.
     */
    protected ListrowTabarticleAutoPlayLargeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView cellIcon, FrameLayout clickableVideo, ConstraintLayout constraintLayout8, TextView date, ImageView feedIcon, FrameLayout feedIconBorder, ImageView playImage, FrameLayout progressBarBackground, ConstraintLayout tabArticleAutoPlayLarge, TextView textView15, ImageView thumbnail, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellIcon = cellIcon;
        this.clickableVideo = clickableVideo;
        this.constraintLayout8 = constraintLayout8;
        this.date = date;
        this.feedIcon = feedIcon;
        this.feedIconBorder = feedIconBorder;
        this.playImage = playImage;
        this.progressBarBackground = progressBarBackground;
        this.tabArticleAutoPlayLarge = tabArticleAutoPlayLarge;
        this.textView15 = textView15;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    /**
     * Implementations store the model, mark it changed and request a rebind, so the views refresh
     * on the next binding pass rather than during this call.
     */
    public abstract void setViewmodel(@Nullable TabArticleRowViewModel viewmodel);

    @Nullable
    public TabArticleRowViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ListrowTabarticleAutoPlayLargeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListrowTabarticleAutoPlayLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout params are applied
        // and the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleAutoPlayLargeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the component and this row's layout id to inflateInternal. The cast holds only if
        // that layout resolves to this binding type.
        return (ListrowTabarticleAutoPlayLargeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_auto_play_large_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListrowTabarticleAutoPlayLargeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListrowTabarticleAutoPlayLargeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listrow_tabarticle_auto_play_large_video, null, false, component);
    }

    /**
     * For a view that was inflated from this layout elsewhere; uses the default component.
     */
    public static ListrowTabarticleAutoPlayLargeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListrowTabarticleAutoPlayLargeVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListrowTabarticleAutoPlayLargeVideoBinding)bind(component, view, R.layout.listrow_tabarticle_auto_play_large_video);
    }
}
