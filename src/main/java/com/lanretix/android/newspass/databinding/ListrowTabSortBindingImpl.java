/*
 * Concrete binding for listrow_tab_sort that has no variables and no observed fields. mapBindings
 * fills a five-slot array: slot 0 holds the root FrameLayout and slots 1–4 hold the views listed
 * in sViewsWithIds. The private constructor passes slots 1–4 to the base class in its parameter
 * order. The single dirty bit only drives the binding lifecycle, and executeBindings clears it
 * without touching any view.
 */
package com.lanretix.android.newspass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ListrowTabSortBindingImpl extends ListrowTabSortBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The numbers are slot indexes in the array mapBindings returns. The private constructor reads
    // the views back by the same numbers, so the two places must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topic_cell, 1);
    sViewsWithIds.put(R.id.base_cell, 2);
    sViewsWithIds.put(R.id.add_button, 3);
    sViewsWithIds.put(R.id.tab_name, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListrowTabSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root in slot 0 plus the four views with IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListrowTabSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's plain tag is cleared, and then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used here. Any nonzero value makes hasPendingBindings return true
        // until executeBindings zeroes it.
        mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is ignored and the method still returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and nothing is ever registered, so field changes never schedule a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does, and it ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
