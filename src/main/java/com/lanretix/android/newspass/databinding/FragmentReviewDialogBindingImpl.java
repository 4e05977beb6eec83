/*
 * Binds the review dialog layout's views to the fields of its abstract parent binding and keeps a
 * fragment variable, but never writes any value into a view. The constructor uses the id table to
 * map the root view tree into a 22-slot array, casts each slot into the parent constructor, then
 * marks the binding dirty and requests a rebind. executeBindings only clears the dirty flags, so a
 * rebind leaves the views untouched. The dirty state is one long guarded by the instance lock.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class FragmentReviewDialogBindingImpl extends FragmentReviewDialogBinding  {

    /**
     * No included layouts, so mapBindings has only id-based lookups to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout and is not
     * listed, so indexes 1 to 21 plus the root give the 22 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.review_dialog_first, 1);
        sViewsWithIds.put(R.id.review_buttons, 2);
        sViewsWithIds.put(R.id.star_gray_1, 3);
        sViewsWithIds.put(R.id.star_gray_2, 4);
        sViewsWithIds.put(R.id.star_gray_3, 5);
        sViewsWithIds.put(R.id.star_gray_4, 6);
        sViewsWithIds.put(R.id.star_gray_5, 7);
        sViewsWithIds.put(R.id.review_dialog_first_not_review_button, 8);
        sViewsWithIds.put(R.id.review_dialog_max_evaluation, 9);
        sViewsWithIds.put(R.id.star_yellow_1, 10);
        sViewsWithIds.put(R.id.star_yellow_2, 11);
        sViewsWithIds.put(R.id.star_yellow_3, 12);
        sViewsWithIds.put(R.id.star_yellow_4, 13);
        sViewsWithIds.put(R.id.star_yellow_5, 14);
        sViewsWithIds.put(R.id.review_dialog_max_evaluation_negative_button, 15);
        sViewsWithIds.put(R.id.review_dialog_max_evaluation_positive_button, 16);
        sViewsWithIds.put(R.id.review_dialog_evaluation, 17);
        sViewsWithIds.put(R.id.review_dialog_evaluation_negative_button, 18);
        sViewsWithIds.put(R.id.review_dialog_evaluation_positive_button, 19);
        sViewsWithIds.put(R.id.review_dialog_last, 20);
        sViewsWithIds.put(R.id.review_dialog_last_button, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentReviewDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 passed here must be at least one more than the highest index in sViewsWithIds
        // (21), or that view would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentReviewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked; the casts must follow the
        // parent constructor's parameter order, so slot 2 (review_buttons) is the first view
        // argument even though slot 1 is mapped first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here; any nonzero value is enough for
                // hasPendingBindings to return true.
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
        // Only variable id 9 is accepted and routed to setFragment; any other id returns false so
        // the caller knows this layout has no such variable.
        if (9 == variableId) {
            setFragment((com.lanretix.android.newspass.fragment.dialog.ReviewDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.lanretix.android.newspass.fragment.dialog.ReviewDialogFragment fragment) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mFragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the pass only resets the flags so hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
