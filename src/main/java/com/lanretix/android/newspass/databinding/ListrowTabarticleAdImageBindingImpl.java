/*
 * Concrete binding that copies a TabArticleRowViewModel's observable title, feed name, publish
 * time, icon visibility and hide flag into the ad-image row. setViewmodel and the five observable
 * listeners only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits and re-reads only the groups that changed. It re-registers each observable in local slots
 * 0–4 so that later set() calls flow back through onFieldChange. Bits 0x1–0x10 stand for the five
 * observables, 0x20 for a new model and 0x40 for invalidateAll. Each view is written only when its
 * own bit, 0x20 or 0x40 is set.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public class ListrowTabarticleAdImageBindingImpl extends ListrowTabarticleAdImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only ll, hotTip and feedback are looked up by ID, in slots 6–8. Slots 0–5 hold the root and
    // the views this class writes, and the private constructor depends on those exact positions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 6);
    sViewsWithIds.put(R.id.hot_tip, 7);
    sViewsWithIds.put(R.id.feedback, 8);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public ListrowTabarticleAdImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count for indexes 0–8. Changing the layout's views means changing this size
    // together with the indexes in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListrowTabarticleAdImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots, 0–4. These match the indexes passed to
    // updateRegistration in executeBindings and the cases in onFieldChange.
    super(bindingComponent, root, 5
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[3]
        );
    this.cellIcon.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // mboundView3 takes slot 4 and mboundView4 takes slot 5. executeBindings writes the feed name
    // to mboundView3 and the publish time to mboundView4.
    this.mboundView3 = (TextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[5];
    this.mboundView4.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // The field starts as all ones, and this call replaces that value with 0x40 and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops other pending bits. Nothing is lost, because 0x40 is
        // in every mask that executeBindings tests, so every view is refreshed.
        mDirtyFlags = 0x40L;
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
    // 20 is the same id setViewmodel passes to notifyPropertyChanged. Any other id is left alone
    // and reported as false. A value of another type fails in the cast.
    if (20 == variableId) {
      setViewmodel((TabArticleRowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable TabArticleRowViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x20 is in all five masks in executeBindings, so a new model re-reads every observable and
      // rewrites every view on the next pass.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each case casts to the type
    // registered in that slot. An unknown slot returns false and asks for no rebind.
    switch (localFieldId) {
      case 0 :
        return onHideChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onIconVisibilityChanged((ObservableField<Integer>) object, fieldId);
      case 3 :
        return onFeedNameChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onPublishedAtChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each on…Changed handler sets only its own bit when fieldId is 0, the id for a whole-value
   * change, and returns true so the base class schedules a rebind. For example, a new title sets
   * 0x2, so the next pass runs only the 0x62 branch and updates only textView. Other fieldIds
   * return false.
   */
  private boolean onHideChanged(ObservableBoolean object, int fieldId) {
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
  private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onIconVisibilityChanged(ObservableField<Integer> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFeedNameChanged(ObservableField<String> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onPublishedAtChanged(ObservableField<String> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed under the lock. A change that arrives while this pass runs
    // sets fresh bits and is handled by a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once. With a null model every observable below stays null, the texts are
    // set to null, and both visibilities come out as 0 (View.VISIBLE).
    TabArticleRowViewModel viewmodel = mViewmodel;
    int viewmodelIsHideViewINVISIBLEViewVISIBLE = 0;
    ObservableField<String> viewmodelMTitle = null;
    String viewmodelMFeedNameGet = null;
    ObservableBoolean viewmodelIsHide = null;
    String viewmodelMPublishedAtGet = null;
    ObservableField<String> viewmodelMFeedName = null;
    ObservableField<String> viewmodelMPublishedAt = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsHide = false;
    Integer viewmodelMIconVisibilityGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelMIconVisibilityGet = 0;
    ObservableField<Integer> viewmodelMIconVisibility = null;
    String viewmodelMTitleGet = null;

    // 0x7f covers bits 0–6. Each mask below is one observable's bit plus 0x20 and 0x40; for
    // example, 0x61 = 0x40 | 0x20 | 0x1.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isHide
                    viewmodelIsHide = viewmodel.isHide();
                }
                // Registering on every pass moves the listener to the current model's observable.
                // A null value drops whatever slot 0 held before.
                updateRegistration(0, viewmodelIsHide);


                if (viewmodelIsHide != null) {
                    // read viewmodel.isHide.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsHide = viewmodelIsHide.get();
                }
            if((dirtyFlags & 0x61L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsHide) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewmodel.isHide.get() ? View.INVISIBLE : View.VISIBLE
                viewmodelIsHideViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsHide) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.mTitle
                    viewmodelMTitle = viewmodel.getMTitle();
                }
                updateRegistration(1, viewmodelMTitle);


                if (viewmodelMTitle != null) {
                    // read viewmodel.mTitle.get()
                    viewmodelMTitleGet = viewmodelMTitle.get();
                }
        }
        // A missing model or a null Integer unboxes to 0 through safeUnbox, which is View.VISIBLE,
        // so the icon shows by default.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mIconVisibility
                    viewmodelMIconVisibility = viewmodel.getMIconVisibility();
                }
                updateRegistration(2, viewmodelMIconVisibility);


                if (viewmodelMIconVisibility != null) {
                    // read viewmodel.mIconVisibility.get()
                    viewmodelMIconVisibilityGet = viewmodelMIconVisibility.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mIconVisibility.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelMIconVisibilityGet = ViewDataBinding.safeUnbox(viewmodelMIconVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.mFeedName
                    viewmodelMFeedName = viewmodel.getMFeedName();
                }
                updateRegistration(3, viewmodelMFeedName);


                if (viewmodelMFeedName != null) {
                    // read viewmodel.mFeedName.get()
                    viewmodelMFeedNameGet = viewmodelMFeedName.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.mPublishedAt
                    viewmodelMPublishedAt = viewmodel.getMPublishedAt();
                }
                updateRegistration(4, viewmodelMPublishedAt);


                if (viewmodelMPublishedAt != null) {
                    // read viewmodel.mPublishedAt.get()
                    viewmodelMPublishedAtGet = viewmodelMPublishedAt.get();
                }
        }
    }
    // Views are written only for the dirty groups, so a change in one observable leaves the other
    // views untouched.
    if ((dirtyFlags & 0x64L) != 0) {

        this.cellIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelMIconVisibilityGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // Hiding uses INVISIBLE rather than GONE, so the inner ConstraintLayout keeps its space in
        // the row.
        this.mboundView1.setVisibility(viewmodelIsHideViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, viewmodelMFeedNameGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, viewmodelMPublishedAtGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.textView, viewmodelMTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.isHide
      flag 1 (0x2L): viewmodel.mTitle
      flag 2 (0x4L): viewmodel.mIconVisibility
      flag 3 (0x8L): viewmodel.mFeedName
      flag 4 (0x10L): viewmodel.mPublishedAt
      flag 5 (0x20L): viewmodel
      flag 6 (0x40L): invalidateAll
      flag 7 (0x80L): viewmodel.isHide.get() is false
      flag 8 (0x100L): viewmodel.isHide.get() is true
    flag mapping end*/
}
