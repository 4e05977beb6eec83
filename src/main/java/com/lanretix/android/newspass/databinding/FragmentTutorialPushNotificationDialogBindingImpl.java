/*
 * Concrete binding for the push-notification tutorial dialog layout. Its constructor maps the root
 * ConstraintLayout, title and settingButton into a 3-slot array and passes the two child views up.
 * It then tags the root with this binding and schedules a first rebind. mDirtyFlags is read and
 * written under the object's lock; because no view uses the fragment variable, executeBindings
 * only clears it.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentTutorialPushNotificationDialogBindingImpl extends FragmentTutorialPushNotificationDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are array slots: title lands at index 1 and settingButton at 2. That is why the
    // constructor reads bindings[2] before bindings[1], to match the superclass parameter order.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.settingButton, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentTutorialPushNotificationDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root at slot 0 plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTutorialPushNotificationDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 9 is recognised; a non-null value of another type passed for it fails the cast with
    // ClassCastException.
    if (9 == variableId) {
      setFragment((com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(
      @Nullable com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it before any
   * binding work.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
