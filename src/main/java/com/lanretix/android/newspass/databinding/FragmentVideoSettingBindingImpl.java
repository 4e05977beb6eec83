/*
 * Concrete binding that connects the three radio buttons of the video setting layout to a
 * VideoSettingViewModel. setViewmodel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots the flags under the lock. When either bit of 0x3 is set, it
 * points three reusable listener objects at the model and installs them on the buttons. With a
 * null model the buttons get null listeners instead, and the listener objects themselves are
 * created once and kept across rebinds.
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
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel;

public class FragmentVideoSettingBindingImpl extends FragmentVideoSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the group and the attention text have id entries, in slots 4 and 5; the radio buttons
    // fill slots 1 to 3 without an id entry here.
    sViewsWithIds.put(R.id.radio_group, 4);
    sViewsWithIds.put(R.id.attention, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners, reused across bindings
  private OnClickListenerImpl mOnClickOffListener;
  /**
   * Like the Off listener above, this and the WiFi listener are allocated on the first bind that
   * has a model and are reused afterwards, so rebinding creates no new objects.
   */
  private OnClickListenerImpl1 mOnClickAllListener;
  private OnClickListenerImpl2 mOnClickWiFiListener;

  public FragmentVideoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root, the three buttons, the group and the attention text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentVideoSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The three buttons, which have no id entry in sViewsWithIds, have their tags cleared along
    // with the root's.
    this.radioButton.setTag(null);
    this.radioButton2.setTag(null);
    this.radioButton3.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, the bit that forces a pass through executeBindings even before any
    // view model is set.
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
    // 20 is the only id accepted, and setViewmodel passes the same id to notifyPropertyChanged.
    if (20 == variableId) {
      setViewmodel((com.lanretix.android.newspass.viewmodel.VideoSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(
      @Nullable com.lanretix.android.newspass.viewmodel.VideoSettingViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x1 records a view model change; it is ORed in so that a pending 0x2 from
      // invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of id 20 before scheduling the rebind; the views change only when
    // executeBindings runs.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags together under the lock, so a setViewmodel that arrives during
      // this pass sets new bits that cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so all three listeners get the same instance during
    // this pass.
    com.lanretix.android.newspass.viewmodel.VideoSettingViewModel viewmodel = mViewmodel;
    OnClickListenerImpl viewmodelOnClickOff = null;
    OnClickListenerImpl1 viewmodelOnClickAll = null;
    OnClickListenerImpl2 viewmodelOnClickWiFi = null;
    // Example: after setViewmodel(m) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners
    // are bound to m. After setViewmodel(null) the flags also pass this test, but the model check
    // fails and all three locals stay null.
    if ((dirtyFlags & 0x3L) != 0 && viewmodel != null) {
      if (mOnClickOffListener == null) {
        mOnClickOffListener = new OnClickListenerImpl();
      }
      viewmodelOnClickOff = mOnClickOffListener.setValue(viewmodel);
      if (mOnClickAllListener == null) {
        mOnClickAllListener = new OnClickListenerImpl1();
      }
      viewmodelOnClickAll = mOnClickAllListener.setValue(viewmodel);
      if (mOnClickWiFiListener == null) {
        mOnClickWiFiListener = new OnClickListenerImpl2();
      }
      viewmodelOnClickWiFi = mOnClickWiFiListener.setValue(viewmodel);
    }
    // Runs for a null model too, which installs null listeners and so removes click handling from
    // the buttons.
    if ((dirtyFlags & 0x3L) != 0) {
      // radioButton maps to onClickAll, radioButton2 to onClickWiFi and radioButton3 to
      // onClickOff.
      this.radioButton.setOnClickListener(viewmodelOnClickAll);
      this.radioButton2.setOnClickListener(viewmodelOnClickWiFi);
      this.radioButton3.setOnClickListener(viewmodelOnClickOff);
    }
  }

  /**
   * Forwards a click to the model's onClickOff; executeBindings gives value a non-null model
   * before it installs the listener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private VideoSettingViewModel value;

    @Override
    public void onClick(View view) {
      value.onClickOff(view);
    }

    /**
     * Returns this for a non-null model and null otherwise, so the caller can pass the result
     * straight to setOnClickListener.
     */
    public OnClickListenerImpl setValue(VideoSettingViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Same forwarding pattern as OnClickListenerImpl, for onClickAll.
   */
  public static class OnClickListenerImpl1 implements View.OnClickListener {
    private VideoSettingViewModel value;

    @Override
    public void onClick(View view) {
      value.onClickAll(view);
    }

    public OnClickListenerImpl1 setValue(VideoSettingViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Same pattern again, for onClickWiFi.
   */
  public static class OnClickListenerImpl2 implements View.OnClickListener {
    private VideoSettingViewModel value;

    @Override
    public void onClick(View view) {
      value.onClickWiFi(view);
    }

    public OnClickListenerImpl2 setValue(VideoSettingViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Starts with every bit set, though the constructor's invalidateAll replaces that with 0x2
   * before any binding pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): null
    flag mapping end*/
}
