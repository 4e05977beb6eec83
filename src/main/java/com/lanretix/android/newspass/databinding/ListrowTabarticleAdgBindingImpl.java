/*
 * Binds a TabArticleRowViewModel to an ad row that has two alternative layouts: largeAdg, holding
 * title, publishedAt, socialContext and a call-to-action text, and the nested normalAdg binding,
 * which receives the same viewmodel. Observable changes and setViewmodel set bits in mDirtyFlags;
 * executeBindings consumes them, showing largeAdg and hiding normalAdg when canLoadMedia or
 * allowListrowImageLarge is true, and the reverse otherwise. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to normalAdg, and each pass ends by executing the nested binding's
 * own updates.
 */
package com.lanretix.android.newspass.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel;

public class ListrowTabarticleAdgBindingImpl extends ListrowTabarticleAdgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots in all: the view in slot 0 includes listrow_tabarticle_image, whose binding is
    // placed in slot 6 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"listrow_tabarticle_image"},
            new int[] {6},
            new int[] {R.layout.listrow_tabarticle_image});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adgMediaView, 7);
    // adgMediaView goes to slot 7 and ctaButton to slot 8; neither is written by executeBindings.
    sViewsWithIds.put(R.id.ctaButton, 8);
  }

  // views
  @NonNull
  private final FrameLayout frameRoot;

  @NonNull
  private final TextView ctaText;

  public ListrowTabarticleAdgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ListrowTabarticleAdgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 is the local field count, matching the registration slots 0–6 used in onFieldChange.
    super(bindingComponent, root, 7
        , (FrameLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (ListrowTabarticleImageBinding) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.largeAdg.setTag(null);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.ctaText = (TextView) bindings[5];
    this.ctaText.setTag(null);
    // Registers normalAdg as a child binding of this one.
    setContainedBinding(this.normalAdg);
    this.publishedAt.setTag(null);
    this.socialContext.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is included in every mask in executeBindings, so the next pass recomputes all
        // views; the nested binding is invalidated separately on the next line.
        mDirtyFlags = 0x100L;
    }
    normalAdg.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding also counts, so callers do not treat the row as settled
    // while normalAdg still has pending updates.
    if (normalAdg.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (20 == variableId) {
      setViewmodel((com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel) variable);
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
        // 0x80 is in every mask except the visibility-only ones, and it is in 0x1c8 too, so a new
        // viewmodel refreshes every text, both visibilities and the nested binding's viewmodel.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so that the included layout follows the same lifecycle owner as the outer row.
    super.setLifecycleOwner(lifecycleOwner);
    normalAdg.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match those passed to updateRegistration in executeBindings: 1 is
    // mPublishedAt (0x2), 2 is mTitle (0x4), 3 is canLoadMedia (0x8), 4 is mCta (0x10), 5 is
    // mFeedName (0x20) and 6 is allowListrowImageLarge (0x40); slot 0, normalAdg, sets 0x1.
    switch (localFieldId) {
      case 0 :
      return onNormalAdgChanged((ListrowTabarticleImageBinding) object, fieldId);
      case 1 :
      return onMPublishedAtChanged((ObservableField<String>) object, fieldId);
      case 2 :
      return onMTitleChanged((ObservableField<String>) object, fieldId);
      case 3 :
      return onCanLoadMediaChanged((ObservableField<Boolean>) object, fieldId);
      case 4 :
      return onMCtaChanged((ObservableField<SpannableString>) object, fieldId);
      case 5 :
      return onMFeedNameChanged((ObservableField<String>) object, fieldId);
      case 6 :
      return onAllowListrowImageLargeChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onNormalAdgChanged(ListrowTabarticleImageBinding NormalAdg, int fieldId) {
    // Only a fieldId of 0 sets a bit; every other fieldId is ignored with a false result.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onMPublishedAtChanged(ObservableField<String> MPublishedAt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onMTitleChanged(ObservableField<String> MTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onCanLoadMediaChanged(ObservableField<Boolean> CanLoadMedia, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onMCtaChanged(ObservableField<SpannableString> MCta, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onMFeedNameChanged(ObservableField<String> MFeedName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onAllowListrowImageLargeChanged(ObservableField<Boolean> AllowListrowImageLarge,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> mPublishedAt = null;
    java.lang.String viewmodelMPublishedAt = null;
    java.lang.String viewmodelMTitle = null;
    ObservableField<Boolean> viewModelCanLoadMedia = null;
    ObservableField<android.text.SpannableString> mCta = null;
    android.text.SpannableString viewmodelMCta = null;
    ObservableField<Boolean> viewModelAllowListrowImageLarge = null;
    boolean viewmodelAllowListrowImageLargeBoolean = false;
    com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelMFeedName = null;
    ObservableField<String> mTitle = null;
    ObservableField<String> mFeedName = null;
    boolean viewmodelCanLoadMedia = false;
    boolean showLarge = false;
    int largeAdgVisibility = 0;
    int normalAdgVisibility = 0;

    // 0x1fe covers every bit except 0x1, so a change reported by normalAdg alone skips all the
    // reads below.
    if ((dirtyFlags & 0x1feL) != 0) {
      if ((dirtyFlags & 0x182L) != 0) {
          if (viewmodel != null) {
            // read viewmodel.mPublishedAt
            mPublishedAt = viewmodel.getMPublishedAt();
          }
          updateRegistration(1, mPublishedAt);

          if (mPublishedAt != null) {
            // read viewmodel.mPublishedAt.get()
            viewmodelMPublishedAt = mPublishedAt.get();
          }
      }
      if ((dirtyFlags & 0x184L) != 0) {
          if (viewmodel != null) {
            // read viewmodel.mTitle
            mTitle = viewmodel.getMTitle();
          }
          updateRegistration(2, mTitle);

          if (mTitle != null) {
            // read viewmodel.mTitle.get()
            viewmodelMTitle = mTitle.get();
          }
      }
      // The mask 0x1c8 is 0x100|0x80|0x40|0x8, so canLoadMedia is re-read even when only
      // allowListrowImageLarge changed, because both feed showLarge; safeUnbox turns a null field
      // or value into false.
      if ((dirtyFlags & 0x1c8L) != 0) {
          if (viewmodel != null) {
            // read viewmodel.canLoadMedia
            viewModelCanLoadMedia = viewmodel.getCanLoadMedia();
          }
          updateRegistration(3, viewModelCanLoadMedia);

          // read viewmodel.canLoadMedia.get()
          viewmodelCanLoadMedia = ViewDataBinding.safeUnbox(viewModelCanLoadMedia != null ? viewModelCanLoadMedia.get() : null);
      // 0x2000 marks canLoadMedia as false, and is the only condition under which
      // allowListrowImageLarge is read below; 0x4000 is not tested again.
      if((dirtyFlags & 0x1c8L) != 0) {
        if(viewmodelCanLoadMedia) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
      }
      }
      if ((dirtyFlags & 0x190L) != 0) {
          if (viewmodel != null) {
            // read viewmodel.mCta
            mCta = viewmodel.getMCta();
          }
          updateRegistration(4, mCta);

          if (mCta != null) {
            // read viewmodel.mCta.get()
            viewmodelMCta = mCta.get();
          }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
          if (viewmodel != null) {
            // read viewmodel.mFeedName
            mFeedName = viewmodel.getMFeedName();
          }
          updateRegistration(5, mFeedName);

          if (mFeedName != null) {
            // read viewmodel.mFeedName.get()
            viewmodelMFeedName = mFeedName.get();
          }
      }
    }
    // allowListrowImageLarge is read and registered only when canLoadMedia is false; when
    // canLoadMedia is true, the OR below is already true without it.
    if ((dirtyFlags & 0x2000L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.allowListrowImageLarge
          viewModelAllowListrowImageLarge = viewmodel.getAllowListrowImageLarge();
        }
        updateRegistration(6, viewModelAllowListrowImageLarge);

        // read viewmodel.allowListrowImageLarge.get()
        viewmodelAllowListrowImageLargeBoolean = ViewDataBinding.safeUnbox(viewModelAllowListrowImageLarge != null ? viewModelAllowListrowImageLarge.get() : null);
    }
    // For example, canLoadMedia false and allowListrowImageLarge true give showLarge true, so
    // largeAdg is VISIBLE and normalAdg is GONE; both false show normalAdg instead. Bits 0x200 to
    // 0x1000 are only recorded and are not tested afterwards.
    if ((dirtyFlags & 0x1c8L) != 0) {
        // large layout when media can be loaded or large images are allowed
        showLarge = viewmodelCanLoadMedia || viewmodelAllowListrowImageLargeBoolean;
        if(showLarge) {
                dirtyFlags |= 0x400L | 0x1000L;
        }
        else {
                dirtyFlags |= 0x200L | 0x800L;
        }
        normalAdgVisibility = ((showLarge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        largeAdgVisibility = ((showLarge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x1c8L) != 0) {
        this.largeAdg.setVisibility(largeAdgVisibility);
        // The nested binding is hidden through its root view, because normalAdg is a binding
        // rather than a View.
        this.normalAdg.getRoot().setVisibility(normalAdgVisibility);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaText, viewmodelMCta);
    }
    // Mask 0x180 passes the viewmodel on only after invalidateAll or setViewmodel, not on
    // observable changes, which the nested binding tracks for itself.
    if ((dirtyFlags & 0x180L) != 0) {
        this.normalAdg.setViewmodel(viewmodel);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedAt, viewmodelMPublishedAt);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        // socialContext shows the viewmodel's feed name.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialContext, viewmodelMFeedName);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelMTitle);
    }
    // Runs last, so the nested binding applies any viewmodel it was just given in this same pass.
    executeBindingsOn(normalAdg);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
