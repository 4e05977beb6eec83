/*
 * Wires the fragment_empty_follow views into the binding. mapBindings fills four slots: slot 0 is
 * the root LinearLayout, slot 1 the inner LinearLayout that hosts two includes, and slots 2 and 3
 * the tags-view and follow-add child bindings. The layout declares no variables, so the only work
 * is keeping the two children in step; invalidation, lifecycle owner and execution are all
 * forwarded to them. dirtyFlags bits 0x1 and 0x2 record changes reported by followAdd and
 * tagsview, and 0x4 a full invalidation.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class FragmentEmptyFollowBindingImpl extends FragmentEmptyFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots in total; setIncludes(1, ...) states that the view in slot 1 contains the
        // includes tagged recommend_tags_view and listrow_follow_add_button, whose bindings go to
        // slots 2 and 3 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"recommend_tags_view", "listrow_follow_add_button"},
            new int[] {2, 3},
            new int[] {R.layout.recommend_tags_view,
                R.layout.listrow_follow_add_button});
        // Null because no view in this layout is looked up by id alone; every slot comes from a
        // tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public FragmentEmptyFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 and 1 are reserved for followAdd and tagsview, matching the cases in
        // onFieldChange; slot 3 feeds followAdd and slot 2 feeds tagsview.
        super(bindingComponent, root, 2
            , (com.lanretix.android.newspass.databinding.ListrowFollowAddButtonBinding) bindings[3]
            , (com.lanretix.android.newspass.databinding.RecommendTagsViewBinding) bindings[2]
            );
        // Links the child to this binding so a rebind the child requests is routed through this
        // one.
        setContainedBinding(this.followAdd);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setContainedBinding(this.tagsview);
        // Stores this binding on root so a later bind(view) on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any earlier 0x1 or 0x2 bit is replaced by the
                // full-refresh bit.
                dirtyFlags = 0x4L;
        }
        tagsview.invalidateAll();
        followAdd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tagsview.hasPendingBindings()) {
            return true;
        }
        if (followAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFollowAddChanged((com.lanretix.android.newspass.databinding.ListrowFollowAddButtonBinding) object, fieldId);
            case 1 :
                return onTagsViewChanged((com.lanretix.android.newspass.databinding.RecommendTagsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFollowAddChanged(com.lanretix.android.newspass.databinding.ListrowFollowAddButtonBinding ViewModel, int fieldId) {
        // Only fieldId 0 marks the child as changed; any other property id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagsViewChanged(com.lanretix.android.newspass.databinding.RecommendTagsViewBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagsview.setLifecycleOwner(lifecycleOwner);
        followAdd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since every pass simply runs both children's
            // pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(tagsview);
        executeBindingsOn(followAdd);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followAdd
        flag 1 (0x2L): tagsview
        flag 2 (0x4L): null
    flag mapping end*/
}
