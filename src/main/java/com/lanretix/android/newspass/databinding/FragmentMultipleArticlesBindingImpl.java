/*
 * Concrete binding for fragment_multiple_articles that passes the viewmodel's observable error to
 * an included error view and shows the inner content frame only while an error is set. Dirty bits
 * come from setViewmodel, invalidateAll and changes to the observed error field. executeBindings
 * copies and clears them, re-reads viewmodel.getError().get() when a relevant bit is set, and
 * updates the error binding and the frame's visibility. The included error binding receives
 * invalidation, pending checks, the lifecycle owner and each pass along with this one.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.viewmodel.MultipleArticlesViewModel;

public class FragmentMultipleArticlesBindingImpl extends FragmentMultipleArticlesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 root container, 1 content frame, 2 included error_view binding placed inside
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
        new String[] {"error_view"},
        new int[] {2},
        new int[] {com.lanretix.android.newspass.R.layout.error_view});
    // No view is located by id; all three slots come from the layout's own structure.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout contentFrame;

  /**
   * Same bit layout as the search binding: 0x1 error field, 0x2 error binding, 0x4 viewmodel, 0x8
   * invalidate all; -1 means everything is pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentMultipleArticlesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMultipleArticlesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 matches the two observer ids handled in onFieldChange; container is the
    // root view in slot 0.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[0]
        , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[2]
        );
    this.container.setTag(null);
    setContainedBinding(this.error);
    // The content frame wraps the included error view, so its visibility also decides whether the
    // error view shows.
    this.contentFrame = (android.widget.FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xd mask, so the next pass recomputes the error and frame
        // visibility.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so its views refresh in the same pass.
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
    // Pending work in the error view also counts as pending for this binding.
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
          setViewmodel((com.lanretix.android.newspass.viewmodel.MultipleArticlesViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable MultipleArticlesViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      // 0x4 falls inside the 0xd mask, so the new model's error field is read on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included binding on the same lifecycle owner as this one.
    error.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 is the observed error field registered in executeBindings, and case 1 is the included
    // error binding.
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
    // fieldId 0 is the whole-value change that ObservableField reports on set; returning true
    // requests a rebind.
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
          // 0x2 is outside the 0xd mask, so it does not trigger recomputation of the frame
          // visibility.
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
      // Taking the flags and zeroing them under the lock lets changes made during the pass queue
      // another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ErrorAddedViewInt = 0;
    com.lanretix.android.newspass.viewmodel.ErrorViewModel ViewmodelErrorGet = null;
    androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewmodelError = null;
    com.lanretix.android.newspass.viewmodel.MultipleArticlesViewModel viewmodel = mViewmodel;

    // 0xd covers invalidate-all, viewmodel set and error field changed, so only those bits
    // recompute the views.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewmodel != null) {
          // read viewmodel.error
          viewmodelError = viewmodel.getError();
        }
        // Moves the slot-0 listener to the current error field, or removes it when there is no
        // viewmodel.
        updateRegistration(0, viewmodelError);

        if (viewmodelError != null) {
          // read viewmodel.error.get()
          ViewmodelErrorGet = viewmodelError.get();
        }

        boolean viewmodelErrorJavaLangObjectNull = false;

        // True when an error model is present.
        viewmodelErrorJavaLangObjectNull = (ViewmodelErrorGet) != (null);
        if (viewmodelErrorJavaLangObjectNull) {
          if((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= 0x20L;
          }


            // read viewmodel.error != null ? View.VISIBLE : View.GONE
            ErrorAddedViewInt = ((viewmodelErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
          if((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= 0x10L;
          }


            // read viewmodel.error != null ? View.VISIBLE : View.GONE
            ErrorAddedViewInt = ((viewmodelErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Hands the possibly null error model to the included binding, which binds it on its own
      // pass.
      this.error.setViewmodel(ViewmodelErrorGet);
      // Only the content frame changes visibility; the root container stays as it is whether or
      // not an error exists.
      this.contentFrame.setVisibility(ErrorAddedViewInt);
    }
    // The included binding's pass runs on every call, regardless of which bits were dirty here.
    executeBindingsOn(error);
  }
}
