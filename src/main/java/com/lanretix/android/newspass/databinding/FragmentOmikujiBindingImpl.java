/*
 * Connects the fragment_omikuji views to an OmikujiViewModel. It shows or hides the error
 * container depending on whether the view model's error field holds a value, and it passes that
 * value to the included error layout. State moves through mDirtyFlags: setViewModel, invalidateAll
 * and field-change callbacks set bits and request a rebind. executeBindings then takes and clears
 * those bits, updates the views, and runs both included bindings. On each pass, observation is
 * pointed again at the view model's current error field, so later set calls on it cause another
 * rebind.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentOmikujiBindingImpl extends FragmentOmikujiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in total are used. The view in slot 1 includes error_view, whose binding goes to
    // slot 3, and the view in slot 2 includes overlay_ad_feedback_hide_layout, whose binding goes
    // to slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"error_view"},
            new int[] {3},
            new int[] {R.layout.error_view});
    sIncludes.setIncludes(2, 
            new String[] {"overlay_ad_feedback_hide_layout"},
            new int[] {4},
            new int[] {R.layout.overlay_ad_feedback_hide_layout});
    // These views are found by their resource id rather than by a binding tag, and each is stored
    // in the slot number given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.toolbar_bottom_shadow, 6);
    sViewsWithIds.put(R.id.overlayAd, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout errorContainer;
  @NonNull
  private final com.lanretix.android.newspass.databinding.OverlayAdFeedbackHideLayoutBinding overlayAdFeedbackBinding;

  public FragmentOmikujiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the inflated tree into the eight-slot array: 0 root, 1 error container, 2 overlay ad
    // container, 3 and 4 the included bindings, 5 to 7 the views found by id. The private
    // constructor then reads its fields from that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentOmikujiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed slots: slot 0 for the view model's error field and slot 1 for
    // the error binding, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[5]
        , (com.lanretix.android.newspass.databinding.ErrorViewBinding) bindings[3]
        , (com.lanretix.android.newspass.view.overlayAd.OverlayAdView) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[6]
        );
    setContainedBinding(this.error);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout used to mark this view for mapping, now that the view has been
    // found.
    this.rootLayout.setTag(null);
    this.errorContainer = (android.widget.FrameLayout) bindings[1];
    this.errorContainer.setTag(null);
    this.overlayAdFeedbackBinding = (com.lanretix.android.newspass.databinding.OverlayAdFeedbackHideLayoutBinding) bindings[4];
    setContainedBinding(this.overlayAdFeedbackBinding);
    this.overlayAdContainer.setTag(null);
    // Stores this binding on the root view so that bind on the same view returns it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x8 alone already makes executeBindings evaluate
        // everything. The included bindings are invalidated as well.
        mDirtyFlags = 0x8L;
    }
    error.invalidateAll();
    overlayAdFeedbackBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true if this binding or either included binding still has bits waiting to run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (error.hasPendingBindings()) {
        return true;
    }
    if (overlayAdFeedbackBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the only variable id mapped here, to the view model. Any other id is left unset and
    // false is returned.
    if (19 == variableId) {
      setViewModel((com.lanretix.android.newspass.viewmodel.OmikujiViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lanretix.android.newspass.viewmodel.OmikujiViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks the view model as replaced, and executeBindings treats it like a change of
      // the error field.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same lifecycle owner as this binding.
    error.setLifecycleOwner(lifecycleOwner);
    overlayAdFeedbackBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Sends a change from an observed slot to its handler. An unknown slot returns false, so no
    // rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel>) object, fieldId);
      case 1 :
        return onErrorChanged((com.lanretix.android.newspass.databinding.ErrorViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> ViewModel, int fieldId) {
    // Only field id 0 sets bit 0x1; changes reported with any other id are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorChanged(com.lanretix.android.newspass.databinding.ErrorViewBinding Error, int fieldId) {
    // Only field id 0 sets bit 0x2; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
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
      // Copies and clears the bits under the lock, so changes that arrive while views update set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<com.lanretix.android.newspass.viewmodel.ErrorViewModel> viewModelError = null;
    com.lanretix.android.newspass.viewmodel.OmikujiViewModel viewModel = mViewModel;
    int viewModelErrorInt0Visible0 = 0;
    com.lanretix.android.newspass.viewmodel.ErrorViewModel viewModelError1 = null;
    boolean viewModelErrorVoid = false;
    boolean viewModelErrorNonNull = false;

    // 0xd is 0x1 | 0x4 | 0x8: the error field changed, the view model was replaced, or everything
    // was invalidated. A pass with only bit 0x2 set skips this block.
    if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // Points observation slot 0 at the current error field, so later changes to it
                // come back through onViewModelChanged.
                updateRegistration(0, viewModelError);


                // With no view model or no error field, the value stays null, which counts as no
                // error.
                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelError1 = viewModelError.get();
                }


                // read viewModel.error.get() == null
                viewModelErrorVoid = (viewModelError1) == (null);
                viewModelErrorNonNull = !viewModelErrorVoid;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelErrorNonNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // hidden (8) while there is no error, visible (0) otherwise
                viewModelErrorInt0Visible0 = ((viewModelErrorVoid) ? (8) : (0));
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Example: with a null view model, viewModelError1 is null, so the error binding gets null
        // and the container is set to 8 and hidden.
        this.error.setViewmodel(viewModelError1);
        this.errorContainer.setVisibility(viewModelErrorInt0Visible0);
    }
    // The included bindings run after this binding has passed down the error value, so the error
    // views show it in the same pass.
    executeBindingsOn(error);
    executeBindingsOn(overlayAdFeedbackBinding);
  }
  // bit flags of the bindings that still have to be evaluated
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
