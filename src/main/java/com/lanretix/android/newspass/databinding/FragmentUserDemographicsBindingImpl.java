/*
 * Concrete binding for the user demographics layout. Its constructor has mapBindings collect nine
 * views into an array and casts each slot to its widget type. It passes eight of them up in the
 * superclass's parameter order and keeps slot 0 as the root RelativeLayout. The dirty-flag word is
 * guarded by the object's lock and is only ever set to 0x2 or cleared, because nothing in the
 * layout is bound to the fragment.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentUserDemographicsBindingImpl extends FragmentUserDemographicsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the ids here, 1 through 8, so the constructor's reads look shuffled; for
    // example, closeAndLottery is the first superclass argument but comes from bindings[6].
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.genderMale, 2);
    sViewsWithIds.put(R.id.genderFemale, 3);
    sViewsWithIds.put(R.id.genderOther, 4);
    sViewsWithIds.put(R.id.picker, 5);
    sViewsWithIds.put(R.id.close_and_lottery, 6);
    sViewsWithIds.put(R.id.send, 7);
    sViewsWithIds.put(R.id.indicator, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentUserDemographicsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array length: slot 0 for the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentUserDemographicsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.NumberPicker) bindings[5]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
    // Accepts only id 9; other ids return false and leave mFragment unchanged.
    if (9 == variableId) {
      setFragment((com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(
      @Nullable com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is all a rebind does here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
