/*
 * Concrete binding for fragment_media_search that switches between the results list and an
 * included error view based on the viewmodel's observable error. setViewmodel, invalidateAll or a
 * change to the observed error field sets dirty bits and requests a rebind. executeBindings then
 * reads viewmodel.getError().get(), passes the result to the error binding, and shows the error
 * container and hides the list when it is non-null, or the reverse when it is null. The included
 * binding is registered as contained, and invalidation, pending checks, the lifecycle owner and
 * each binding pass are passed on to it.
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
import com.lanretix.android.newspass.fragment.adapter.MediaListAdapter;

public class FragmentMediaSearchBindingImpl extends FragmentMediaSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 root LinearLayout, 1 list, 2 error container, 3 included error_view binding, 4
    // searchbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The error_view layout is included inside slot 2, and its binding goes into slot 3.
    sIncludes.setIncludes(2, 
        new String[] {"error_view"},
        new int[] {3},
        new int[] {com.lanretix.android.newspass.R.layout.error_view});
    sViewsWithIds = new SparseIntArray();
    // Slot 4 is the searchbar, located by its id.
    sViewsWithIds.put(R.id.searchbar, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final FrameLayout errorContainer;

  /**
   * Bits: 0x1 error field changed, 0x2 error binding changed, 0x4 viewmodel set, 0x8 full
   * invalidate; 0x10 to 0x80 are set only in the local copy during executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentMediaSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMediaSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 covers observer id 0 for viewmodel.error and id 1 for the error binding,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[3]
        , (android.widget.ListView) bindings[1]
        , (android.widget.EditText) bindings[4]
        );
    // Registers the included binding so it is executed and invalidated together with this one.
    setContainedBinding(this.error);
    this.list.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorContainer = (android.widget.FrameLayout) bindings[2];
    this.errorContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xd mask, so the next pass recomputes the error and visibility.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, so its views are refreshed in the same pass.
    error.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included error view also counts, so a caller flushing bindings covers
    // both.
    if (error.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // 20 is the BR id of the viewmodel variable
      if (20 == variableId) {
          setViewmodel((com.lanretix.android.newspass.fragment.adapter.MediaListAdapter) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable MediaListAdapter viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      // 0x4 falls inside the 0xd mask, so the next pass reads the error field from the new
      // adapter.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of property id 20 before the rebind is scheduled.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included binding follows the same lifecycle.
    error.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id: 0 was given to viewmodel.error by updateRegistration,
    // and 1 corresponds to the error binding.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelError((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
      case 1 :
        return onChangeErrorBinding((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelError(
      androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> Viewmodel_error,
      int fieldId) {
    // fieldId 0 is the whole-value change that ObservableField reports on set; returning true asks
    // the base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorBinding(
      com.lanretix.android.newspass.databinding.ErrorViewBinding ErrorBinding,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 lies outside the 0xd mask, so a change inside the included binding alone does not
          // recompute this binding's views.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during the pass sets fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ErrorAddedViewInt = 0;
    int ErrorRemovedViewInt = 0;
    com.lanretix.android.newspass.fragment.adapter.MediaListAdapter viewmodel = mViewmodel;
    com.lanretix.android.newspass.viewmodel.ErrorViewModel ErrorViewModel = null;
    androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = null;

    // 0xd equals 0x8 | 0x4 | 0x1; for example, flags of only 0x2 give 0x2 & 0xd = 0, and the error
    // lookup is skipped.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewmodel != null) {
          // read viewmodel.error
          viewmodelError = viewmodel.getError();
        }
        // Moves the slot-0 listener to the current error field, or drops it when the field is
        // null, so a later set() calls onChangeViewmodelError.
        updateRegistration(0, viewmodelError);

        if (viewmodelError != null) {
          // read viewmodel.error.get()
          ErrorViewModel = viewmodelError.get();
        }

        boolean viewmodelErrorJavaLangObjectNull = false;

        // The flag is true when an error is present, despite its name.
        viewmodelErrorJavaLangObjectNull = (ErrorViewModel) != (null);
        if (viewmodelErrorJavaLangObjectNull) {
          if((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= 0x20L;
          }


            dirtyFlags |= 0x80L;
            // read viewmodel.error != null ? View.GONE : View.VISIBLE
            ErrorRemovedViewInt = ((viewmodelErrorJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
          if((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= 0x10L;
          }


            dirtyFlags |= 0x40L;
            // read viewmodel.error != null ? View.GONE : View.VISIBLE
            ErrorRemovedViewInt = ((viewmodelErrorJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // read viewmodel.error != null ? View.VISIBLE : View.GONE
        ErrorAddedViewInt = ((viewmodelErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // With a null adapter or error field, ErrorViewModel stays null, so the list is shown and
      // the error view gets null.
      this.error.setViewmodel(ErrorViewModel);
      this.list.setVisibility(ErrorRemovedViewInt);
      this.errorContainer.setVisibility(ErrorAddedViewInt);
    }
    // Runs the included binding's pass every time, even when none of this binding's bits fell in
    // 0xd.
    executeBindingsOn(error);
  }
}
