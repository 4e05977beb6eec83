/*
 * Forwards clicks on the home container of the toolbar_multiple layout to the current
 * ToolbarViewModel. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags.
 * executeBindings takes and clears them and, if either is set, installs or clears the home
 * listener. Nothing is observed, so model changes reach the view only through setViewModel or
 * invalidateAll.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel;

public class ToolbarMultipleBindingImpl extends ToolbarMultipleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places the ids of views found by id at slots 2 and 3. Slot 0 is the root, and slot 1 is the
   * home view, which gets a listener.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon_home, 2);
    sViewsWithIds.put(R.id.title, 3);
  }
  @Nullable
  private OnClickListenerImpl homeClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ToolbarMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: root, home, iconHome and title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ToolbarMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: this binding registers no observables, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.home.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and lies inside the 0x3 mask that executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 19 is routed to setViewModel; any other id reports false.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setViewModel during the pass is kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanretix.android.newspass.viewmodel.ToolbarViewModel viewModel = mViewModel;
    com.lanretix.android.newspass.databinding.ToolbarMultipleBindingImpl.OnClickListenerImpl homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener = null;

    // Example: after setViewModel(null) the flags are 0x1, so the check passes, the listener stays
    // null and home loses its click listener.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClickHome
                    homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener = (((homeClickListener == null) ? (homeClickListener = new OnClickListenerImpl()) : homeClickListener).setValue(viewModel));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.home.setOnClickListener(homeClickListenerViewModelOnClickHomeAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.lanretix.android.newspass.viewmodel.ToolbarViewModel value;
    public OnClickListenerImpl setValue(com.lanretix.android.newspass.viewmodel.ToolbarViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Sends the click to onClickHome on the model from the last rebind; setValue returns null
      // for a null model, so this runs only with a model.
      this.value.onClickHome(arg0); 
    }
  }
}
