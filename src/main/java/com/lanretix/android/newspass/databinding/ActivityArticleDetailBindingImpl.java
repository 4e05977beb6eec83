/*
 * Builds the article detail binding by mapping the inflated view tree into a nine-slot array,
 * wiring the two included layouts as child bindings, and pushing the activity's toolbar view model
 * into the bottom toolbar. State is kept in the mDirtyFlags bit set: setActivity sets 0x2, a field
 * 0 change reported by the included toolbar sets 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the flags under the lock. It updates the toolbar when bit 0x2 or 0x4 is set,
 * then runs the pending bindings of both children.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.ArticleDetailActivity;
import com.lanretix.android.newspass.view.SwipeBackLayout;
import com.lanretix.android.newspass.view.overlayAd.OverlayAdView;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

@SuppressWarnings("unused")
public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots match the array size passed to mapBindings. Slot 1 includes toolbar_bottom into
    // slot 4, and slot 2 includes overlay_ad_feedback_hide_layout into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_bottom"},
        new int[] {4},
        new int[] {R.layout.toolbar_bottom});
    sIncludes.setIncludes(2, 
        new String[] {"overlay_ad_feedback_hide_layout"},
        new int[] {3},
        new int[] {R.layout.overlay_ad_feedback_hide_layout});
    // Maps view ids to slots 5 to 8, so mapBindings also stores views that carry an id but no
    // binding expression.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_back, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.toolbar_bottom_shadow, 7);
    sViewsWithIds.put(R.id.overlayAd, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final OverlayAdFeedbackHideLayoutBinding mboundView2;

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 4L before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed field, id 0, that onFieldChange
    // handles. Slot 0 is the root CoordinatorLayout.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[6]
        , (OverlayAdView) bindings[8]
        , (FrameLayout) bindings[2]
        , (SwipeBackLayout) bindings[5]
        , (ToolbarBottomBinding) bindings[4]
        , (View) bindings[7]
        , (CoordinatorLayout) bindings[0]
        );
    this.mboundView0 = (ConstraintLayout) bindings[1];
    // Clearing the tags that mapBindings used to find bound views leaves the tags free for other
    // uses.
    this.mboundView0.setTag(null);
    this.mboundView2 = (OverlayAdFeedbackHideLayoutBinding) bindings[3];
    // Links each included binding to this one as its container.
    setContainedBinding(this.mboundView2);
    this.overlayAdContainer.setTag(null);
    setContainedBinding(this.toolbarBottom);
    this.view.setTag(null);
    setRootTag(root);
    // Forces a first pass through executeBindings. If no activity has been set yet, that pass
    // pushes a null view model to the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // The children keep dirty flags of their own, so they must be invalidated separately.
    mboundView2.invalidateAll();
    toolbarBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own flags under the lock first, then asks each child.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (toolbarBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the same id that setActivity passes to notifyPropertyChanged. Any other id returns
    // false, telling the caller the variable was not accepted.
    if (1 == variableId) {
      setActivity((ArticleDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable ArticleDetailActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses to read and clear the flags,
      // so the update cannot be lost.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    // Schedules executeBindings rather than running it right away.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    toolbarBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBottom((ToolbarBottomBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the binding dirty. Bit 0x1 lies outside the 0x6 mask in executeBindings,
   * so it does not re-push the view model, though hasPendingBindings still sees it.
   */
  private boolean onChangeToolbarBottom(ToolbarBottomBinding ToolbarBottom, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed inside the lock, so flags set while the bindings run survive for
    // the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ArticleDetailActivity activity = mActivity;
    ToolbarViewModel toolbarViewModel = null;

    // Mask 0x6 covers setActivity (0x2) and invalidateAll (0x4). For example, flags of 0x1 from a
    // toolbar change alone give 0x1 & 0x6 = 0, so the toolbar keeps its current view model.
    if ((dirtyFlags & 0x6L) != 0) {
      // read activity.getToolbarViewModel()
      toolbarViewModel = ((activity) != null) ? activity.getToolbarViewModel() : null;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbarBottom.setViewModel(toolbarViewModel);
    }
    // The children run after setViewModel, so the toolbar applies the new model in this same pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(toolbarBottom);
  }
}
