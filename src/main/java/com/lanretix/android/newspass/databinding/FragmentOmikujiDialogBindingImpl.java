/*
 * Wires the two buttons of fragment_omikuji_dialog to an OmikujiDialogFragment. Once a fragment is
 * set, executeBindings installs click listeners that send button3 clicks to onClickClose and
 * button5 clicks to onClickDetail. Nothing is observed, so a rebind starts only when setFragment
 * or invalidateAll sets bits in mDirtyFlags. The two listener objects are created on the first
 * pass that has a fragment, then reused, with setValue switching the fragment they forward to.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentOmikujiDialogBindingImpl extends FragmentOmikujiDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Only the image is found by id, in slot 3; the root and the
    // two buttons are found by binding tag in slots 0 to 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 3);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  /**
   * Both listeners stay null until a pass runs with a non-null fragment, then the same objects are
   * reused on every later pass.
   */
  @Nullable
  private OnClickListenerImpl detailClickListener;
  @Nullable
  private OnClickListenerImpl1 closeClickListener;

  public FragmentOmikujiDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentOmikujiDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed slots, which is why onFieldChange returns false for every change.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.button3.setTag(null);
    this.button5.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation; with bit 0x1 from setFragment, the mask 0x3 in
        // executeBindings covers both.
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
    // 9 is the only variable id mapped here, to the fragment. Any other id is rejected with false.
    if (9 == variableId) {
      setFragment((com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment fragment = mFragment;
    android.view.View.OnClickListener fragmentOnClickDetailAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener fragmentOnClickCloseAndroidViewViewOnClickListener = null;

    // Example: setFragment(null) sets bit 0x1, but the fragment is null, so both listener locals
    // stay null and both buttons get a null listener, replacing any earlier one.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null fragment skips listener creation entirely.
                if (fragment != null) {
                    // read fragment::onClickDetail
                    fragmentOnClickDetailAndroidViewViewOnClickListener = (((detailClickListener == null) ? (detailClickListener = new OnClickListenerImpl()) : detailClickListener).setValue(fragment));
                    // read fragment::onClickClose
                    fragmentOnClickCloseAndroidViewViewOnClickListener = (((closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl1()) : closeClickListener).setValue(fragment));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.button3.setOnClickListener(fragmentOnClickCloseAndroidViewViewOnClickListener);
        this.button5.setOnClickListener(fragmentOnClickDetailAndroidViewViewOnClickListener);
    }
  }
  /**
   * Forwards a click to the held fragment's onClickDetail. setValue returns null for a null
   * fragment, so a listener without a target is never returned.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment value;
      public OnClickListenerImpl setValue(com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onClickDetail(arg0);
      }
  }
  /**
   * Forwards a click to the held fragment's onClickClose. As in OnClickListenerImpl, setValue
   * returns null instead of itself when given a null fragment.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      private com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment value;
      public OnClickListenerImpl1 setValue(com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onClickClose(arg0);
      }
  }
  // bit flags of the bindings that still have to be evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
