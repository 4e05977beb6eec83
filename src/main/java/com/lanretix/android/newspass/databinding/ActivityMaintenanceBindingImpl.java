/*
 * Binds the maintenance screen to a MaintenanceActivity. The title, detail text and reload button
 * label follow three ObservableField<String> values read from the activity, and reload clicks go
 * to the activity's onClickReload. setActivity and the observable callbacks set bits in
 * mDirtyFlags under a lock. executeBindings takes and clears those bits, recomputes only the text
 * or listener whose bits are set, and re-registers observers so later changes come back through
 * onFieldChange.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretix.android.newspass.R;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the icon, which has no bound value, is found by id. It lands in slot 4, the index
        // the private constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private com.lanretix.android.newspass.databinding.ActivityMaintenanceBindingImpl.OnClickListenerImpl mActivityOnClickReloadAndroidViewViewOnClickListener;

    public ActivityMaintenanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, indexed 0 to 4: root layout, title, detail, reload button
        // and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots, matching registration ids 0 to 2 and the three
        // onFieldChange cases.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.detail.setTag(null);
        // The root RelativeLayout in slot 0 is kept only in this class, since the superclass has
        // no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reload.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x10, which every mask in executeBindings contains, so the first
        // pass fills all three texts and the reload listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 1 matches notifyPropertyChanged(1) in setActivity; any other id returns false.
        if (1 == variableId) {
            setActivity((com.lanretix.android.newspass.activity.MaintenanceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lanretix.android.newspass.activity.MaintenanceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is in all four view masks (0x19, 0x1a, 0x18, 0x1c), so a new activity
            // refreshes every text and the reload listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot ids given to updateRegistration: 0 for title, 1 for
        // description, 2 for button title.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 signals a new value in the field. It sets bit 0x1, which only mask 0x19
     * tests, so only the title text is rewritten. The next two handlers do the same with 0x2 for
     * the detail text and 0x4 for the button label.
     */
    private boolean onChangeTitle2(androidx.databinding.ObservableField<java.lang.String> Title2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonTitle(androidx.databinding.ObservableField<java.lang.String> ButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityTitle2Get = null;
        androidx.databinding.ObservableField<java.lang.String> title2 = null;
        com.lanretix.android.newspass.activity.MaintenanceActivity activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> description = null;
        java.lang.String activityDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> buttonTitle = null;
        java.lang.String activityButtonTitleGet = null;
        com.lanretix.android.newspass.databinding.ActivityMaintenanceBindingImpl.OnClickListenerImpl activityOnClickReloadAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits, so any pending change enters here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: with only the title field changed, dirtyFlags is 0x1, so this branch runs
            // and the 0x1a, 0x18 and 0x1c branches are skipped. A null activity or field leaves
            // the title text null.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read Activity.Title2
                    title2 = (activity != null) ? (activity.getTitle_2()) : (null);
                    // Re-registers slot 0 on the current field, so its later changes return
                    // through onFieldChange case 0.
                    updateRegistration(0, title2);
                    // read Activity.Title2.get()
                    activityTitle2Get = (title2 != null) ? (title2.get()) : (null);
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    // read Activity.Description
                    description = (activity != null) ? (activity.getDescription()) : (null);
                    updateRegistration(1, description);
                    // read Activity.Description.get()
                    activityDescriptionGet = (description != null) ? (description.get()) : (null);
            }


            // A null activity leaves the listener null, so the reload button's listener is cleared
            // below.
            if ((dirtyFlags & 0x18L) != 0) {
                if (activity != null) {
                        // read (Activity != null) ? (Activity::onClickReload) : (null)
                        activityOnClickReloadAndroidViewViewOnClickListener = (((mActivityOnClickReloadAndroidViewViewOnClickListener == null) ? (mActivityOnClickReloadAndroidViewViewOnClickListener = new com.lanretix.android.newspass.databinding.ActivityMaintenanceBindingImpl.OnClickListenerImpl()) : mActivityOnClickReloadAndroidViewViewOnClickListener).setValue(activity));
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read Activity.ButtonTitle
                    buttonTitle = (activity != null) ? (activity.getButtonTitle()) : (null);
                    updateRegistration(2, buttonTitle);
                    // read Activity.ButtonTitle.get()
                    activityButtonTitleGet = (buttonTitle != null) ? (buttonTitle.get()) : (null);
            }
        }
        // Writes happen under the same masks as the reads, so an unchanged text is not set again.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, activityDescriptionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reload, activityButtonTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.reload.setOnClickListener(activityOnClickReloadAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, activityTitle2Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanretix.android.newspass.activity.MaintenanceActivity value;
        public OnClickListenerImpl setValue(com.lanretix.android.newspass.activity.MaintenanceActivity value) {
            this.value = value;
            // A null target yields a null listener instead of one whose onClick would dereference
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickReload(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity.Title2
        flag 1 (0x2L): Activity.Description
        flag 2 (0x4L): Activity.ButtonTitle
        flag 3 (0x8L): Activity
        flag 4 (0x10L): everything
    flag mapping end*/
}
