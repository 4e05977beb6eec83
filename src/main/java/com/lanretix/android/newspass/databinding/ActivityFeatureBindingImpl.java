/*
 * Builds the feature binding: mapBindings fills a four-slot array from the inflated tree, the
 * included toolbar_multiple layout becomes a child binding, and the current ToolbarViewModel is
 * forwarded to that child. mDirtyFlags records what changed: 0x2 from setViewModel, 0x1 from the
 * child's field 0, and 0x4 from invalidateAll. executeBindings swaps the flags out under the lock
 * and forwards the view model when 0x2 or 0x4 is set. It then runs the child's pending bindings.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.view.SwipeBackLayout;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

@SuppressWarnings("unused")
public class ActivityFeatureBindingImpl extends ActivityFeatureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: slot 0 is the root SwipeBackLayout, slot 1 the LinearLayout that includes
    // toolbar_multiple into slot 2, and slot 3 the container, found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"toolbar_multiple"},
        new int[] {2},
        new int[] {R.layout.toolbar_multiple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits start set, but invalidateAll in the constructor replaces them with 0x4L.
   */
  private long mDirtyFlags = -1L;

  public ActivityFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityFeatureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches observed field 0, which onFieldChange handles.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3]
        , (SwipeBackLayout) bindings[0]
        , (ToolbarMultipleBinding) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.swipeBack.setTag(null);
    setContainedBinding(this.toolbarBottom);
    setRootTag(root);
    // Forces a first pass, which forwards the view model even if it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child has its own flags, so it is invalidated as well.
    toolbarBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 19 is the same id setViewModel reports through notifyPropertyChanged. Other ids are
    // rejected with false.
    if (19 == variableId) {
      setViewModel((ToolbarViewModel) variable);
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
      // Set under the lock that executeBindings uses to read and clear the flags, so no update is
      // lost between them.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBottom((ToolbarMultipleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the binding dirty, with bit 0x1. That bit is outside the 0x6 mask and so
   * triggers no re-forwarding.
   */
  private boolean onChangeToolbarBottom(ToolbarMultipleBinding ToolbarBottom, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing inside the lock keeps flags raised during this pass for the next one.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ToolbarViewModel viewModel = mViewModel;
    // For example, setViewModel followed by a toolbar change leaves flags of 0x3, and 0x3 & 0x6 =
    // 0x2, so the model is forwarded. A toolbar change alone (0x1) gives 0 and is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbarBottom.setViewModel(viewModel);
    }
    // Runs after the model is set, so the toolbar binds the new value in the same pass.
    executeBindingsOn(toolbarBottom);
  }
}
