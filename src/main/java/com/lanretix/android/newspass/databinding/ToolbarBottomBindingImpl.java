/*
 * Keeps the bottom toolbar's views in step with a ToolbarViewModel. Clicks on home, the right home
 * frame, share, more and the text size area are forwarded to the model, and the text size icon and
 * its area are shown or hidden from the model's showTextSizeIcon field. setViewModel and changes
 * to that observable field set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only what they cover. The four listener objects are
 * created once and reused, each pointing at the current model.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

public class ToolbarBottomBindingImpl extends ToolbarBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views reached only by id to fixed slots 7 to 11 of the bindings array. Slots 0
   * to 6 hold the root and the views that receive bindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon_home, 7);
    sViewsWithIds.put(R.id.icon_right_home, 8);
    sViewsWithIds.put(R.id.icon_more, 9);
    sViewsWithIds.put(R.id.icon_share, 10);
    sViewsWithIds.put(R.id.title, 11);
  }
  /**
   * Cached listener objects, created on the first bind that has a model and reused afterwards.
   * Each holds the current model and calls one of its click methods.
   */
  @Nullable
  private OnClickListenerImpl homeClickListener;
  @Nullable
  private OnClickListenerImpl1 shareClickListener;
  @Nullable
  private OnClickListenerImpl2 textClickListener;
  @Nullable
  private OnClickListenerImpl3 moreClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ToolbarBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 12, the total slot count: root at 0, the six bound views at 1 to 6 and the five
    // id-only views at 7 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ToolbarBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observable slot, used for showTextSizeIcon. Each
    // bindings index is cast to the type the base constructor expects in that position, so
    // reordering either side breaks the view mapping.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the tags on the views that were located by tag, once mapping is done.
    this.home.setTag(null);
    this.more.setTag(null);
    this.rightHome.setTag(null);
    this.share.setTag(null);
    this.textSize.setTag(null);
    this.textSizeArea.setTag(null);
    this.toolbar.setTag(null);
    // Records this binding on the root view so that a later bind of the same view can find it.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets listeners and visibility even if
    // no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Assigning rather than OR-ing is enough because 0x4 falls
        // inside both the 0x7 and the 0x6 masks that executeBindings checks.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is still set, including the initial -1 before invalidateAll runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted and routed to setViewModel. Any other id returns false, so
    // the caller knows the value was not used.
    if (19 == variableId) {
      setViewModel((com.lanretix.android.newspass.viewmodel.ToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks a model change. It lies inside 0x6, so the next pass rebuilds the listeners as
      // well as recomputing visibility.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding under the same id 19 that setVariable accepts, then asks
    // for a rebind.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the slot executeBindings registers for showTextSizeIcon, so that field's
        // changes arrive here.
        return onShowTextSizeChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onShowTextSizeChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowTextSizeIcon, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored. Bit 0x1 lies outside
    // 0x6, so such a change refreshes visibility but leaves the listeners alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a bit set by another call during this pass
    // stays set for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelShowTextSizeIconGet = null;
    boolean viewModelShowTextSize0 = false;
    com.lanretix.android.newspass.viewmodel.ToolbarViewModel viewModel = mViewModel;
    ObservableField<java.lang.Boolean> viewModelShowTextSizeIcon = null;
    com.lanretix.android.newspass.databinding.ToolbarBottomBindingImpl.OnClickListenerImpl homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener = null;
    int viewModelShowTextSize1 = 0;
    com.lanretix.android.newspass.databinding.ToolbarBottomBindingImpl.OnClickListenerImpl1 shareClickListenerViewModelOnClickShareAndroidViewViewOnClickListener = null;
    com.lanretix.android.newspass.databinding.ToolbarBottomBindingImpl.OnClickListenerImpl2 textClickListenerViewModelOnClickTextAndroidViewViewOnClickListener = null;
    com.lanretix.android.newspass.databinding.ToolbarBottomBindingImpl.OnClickListenerImpl3 moreClickListenerViewModelOnClickMoreAndroidViewViewOnClickListener = null;

    // Any of the bits 0x1, 0x2 or 0x4 means the model or its field may differ, so visibility is
    // recomputed.
    if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are rebuilt only on a model change or a full refresh, and only when
                // the model is non-null. With a null model the locals stay null, and the click
                // handlers below are cleared.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onClickHome
                    homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener = (((homeClickListener == null) ? (homeClickListener = new OnClickListenerImpl()) : homeClickListener).setValue(viewModel));
                    // read viewModel::onClickShare
                    shareClickListenerViewModelOnClickShareAndroidViewViewOnClickListener = (((shareClickListener == null) ? (shareClickListener = new OnClickListenerImpl1()) : shareClickListener).setValue(viewModel));
                    // read viewModel::onClickText
                    textClickListenerViewModelOnClickTextAndroidViewViewOnClickListener = (((textClickListener == null) ? (textClickListener = new OnClickListenerImpl2()) : textClickListener).setValue(viewModel));
                    // read viewModel::onClickMore
                    moreClickListenerViewModelOnClickMoreAndroidViewViewOnClickListener = (((moreClickListener == null) ? (moreClickListener = new OnClickListenerImpl3()) : moreClickListener).setValue(viewModel));
                }
                // read viewModel.showTextSizeIcon
                viewModelShowTextSizeIcon = viewModel != null ? viewModel.getShowTextSizeIcon() : null;
        // Moves observable slot 0 to the current field, or to nothing when the model or the field
        // is null, so later changes to the field come back through onFieldChange.
        updateRegistration(0, viewModelShowTextSizeIcon);


                // read viewModel.showTextSizeIcon.get()
                viewModelShowTextSizeIconGet = (viewModelShowTextSizeIcon != null) ? viewModelShowTextSizeIcon.get() : null;

        if((dirtyFlags & 0x7L) != 0) {
            if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTextSizeIconGet)) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }



                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTextSizeIcon.get())
                viewModelShowTextSize0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTextSizeIconGet);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTextSizeIcon.get())) ? (View.VISIBLE) : (View.GONE)
        viewModelShowTextSize1 = ((viewModelShowTextSize0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: a showTextSizeIcon holding null or false unboxes to false, so both views become
    // GONE; true makes them VISIBLE. With no model at all, the same null path gives GONE.
    if ((dirtyFlags & 0x7L) != 0) {

            this.textSize.setVisibility(viewModelShowTextSize1);
            this.textSizeArea.setVisibility(viewModelShowTextSize1);
    }
    // Example: a field change alone leaves the flags at 0x1, 0x1 & 0x6 is 0, and this block is
    // skipped. home and rightHome share the same home listener.
    if ((dirtyFlags & 0x6L) != 0) {

            this.home.setOnClickListener(homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener);
            this.more.setOnClickListener(moreClickListenerViewModelOnClickMoreAndroidViewViewOnClickListener);
            this.rightHome.setOnClickListener(homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener);
            this.share.setOnClickListener(shareClickListenerViewModelOnClickShareAndroidViewViewOnClickListener);
            this.textSizeArea.setOnClickListener(textClickListenerViewModelOnClickTextAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model that clicks are sent to, replaced through setValue on each rebind.
     */
    private com.lanretix.android.newspass.viewmodel.ToolbarViewModel value;
    public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.ToolbarViewModel value) {
      this.value = value;
      // Returning null for a null model makes the binding clear the click listener, rather than
      // keep one that would call a null model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls onClickHome on the model set last; the binding installs this object only when that
      // model is non-null.
      this.value.onClickHome(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.lanretix.android.newspass.viewmodel.ToolbarViewModel value;
    public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.viewmodel.ToolbarViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to onClickShare; it follows the same null rule as the home listener.
      this.value.onClickShare(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.lanretix.android.newspass.viewmodel.ToolbarViewModel value;
    public OnClickListenerImpl2 setValue(com.lanretix.android.newspass.viewmodel.ToolbarViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards taps on the text size area to onClickText.
      this.value.onClickText(arg0); 
    }
  }
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private com.lanretix.android.newspass.viewmodel.ToolbarViewModel value;
    public OnClickListenerImpl3 setValue(com.lanretix.android.newspass.viewmodel.ToolbarViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards taps on the more view to onClickMore.
      this.value.onClickMore(arg0); 
    }
  }
}
