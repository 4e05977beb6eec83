/*
 * Keeps the overlay banner's title, subtext, image and ad label in step with an OverlayAdData
 * whose four values are ObservableField<String>s. State lives in mDirtyFlags: setData,
 * invalidateAll and the four on*Changed listeners each set a bit, and executeBindings takes and
 * clears the bits, rereads only the affected fields and pushes them into the views. Replacing data
 * sets bit 0x10, which every mask includes, so all four registrations move to the new object's
 * fields; a change inside one field sets only its own bit and refreshes one view.
 */
package com.lanretix.android.newspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretix.android.newspass.R;

public class ViewOverlayBannerBindingImpl extends ViewOverlayBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only feedback is looked up by view id, into slot 5; the other slots are filled from
        // binding tags, which is why feedback's tag is left untouched below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewOverlayBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewOverlayBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one listener slot per observable field, matching updateRegistration ids 0
        // to 3; the bindings indices 1 to 5 must match the slots mapBindings filled.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.adLabel.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtext.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x20
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in all four masks in executeBindings, so this one bit
                // forces every view to refresh.
                mDirtyFlags = 0x20L;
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
        // Id 7 is the same id setData passes to notifyPropertyChanged; any other id is reported as
        // not set and ignored.
        if (7 == variableId) {
            setData((com.lanretix.android.newspass.model.OverlayAdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanretix.android.newspass.model.OverlayAdData Data) {
        // The field is written before the lock and the flag bit under it; requestRebind then
        // schedules a pass that rebinds all four views against the new object, null included.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 title, 1
        // subtext, 2 image URL, 3 ad label); returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAdLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Data_title, int fieldId) {
        // ObservableField reports a value change with fieldId 0; any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtextChanged(androidx.databinding.ObservableField<java.lang.String> Data_subtext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> Data_imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdLabelChanged(androidx.databinding.ObservableField<java.lang.String> Data_adLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSubtextGet = null;
        java.lang.String dataTitleGet = null;
        // data is read once into a local, so all four blocks see the same object even if setData
        // runs during the pass.
        com.lanretix.android.newspass.model.OverlayAdData data = mData;
        java.lang.String dataAdLabelGet = null;
        java.lang.String dataImageUrlGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers title, data and invalidate: after setData the flags are 0x10, and
            // 0x10 & 0x31 is nonzero, so the title field is fetched and re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> Data_title = null;
                    if (data != null) {
                        // read data.title
                        Data_title = data.getTitle();
                    }


                    // Registering into slot 0 moves the listener from any previous title field to
                    // this one; when data is null the field is null, and the slot is left with
                    // nothing to observe.
                    updateRegistration(0, Data_title);


                    if (Data_title != null) {
                        // read data.title.get()
                        dataTitleGet = Data_title.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> Data_subtext = null;
                    if (data != null) {
                        // read data.subtext
                        Data_subtext = data.getSubtext();
                    }


                    updateRegistration(1, Data_subtext);


                    if (Data_subtext != null) {
                        // read data.subtext.get()
                        dataSubtextGet = Data_subtext.get();
                    }
            }
            // If only the image URL changed, the flags are 0x4; 0x4 & 0x31, 0x4 & 0x32 and 0x4 &
            // 0x38 are all zero, so only this block and the loadImage call below run.
            if ((dirtyFlags & 0x34L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> Data_imageUrl = null;
                    if (data != null) {
                        // read data.imageUrl
                        Data_imageUrl = data.getImageUrl();
                    }


                    updateRegistration(2, Data_imageUrl);


                    if (Data_imageUrl != null) {
                        // read data.imageUrl.get()
                        dataImageUrlGet = Data_imageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> Data_adLabel = null;
                    if (data != null) {
                        // read data.adLabel
                        Data_adLabel = data.getAdLabel();
                    }


                    updateRegistration(3, Data_adLabel);


                    if (Data_adLabel != null) {
                        // read data.adLabel.get()
                        dataAdLabelGet = Data_adLabel.get();
                    }
            }
        }
        // Each view is set only under the same mask that read its value, so an untouched view
        // never receives the null default of its local.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adLabel, dataAdLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // loadImage receives null when data, the field or its value is null.
            com.lanretix.android.newspass.extension.ImageViewExt.loadImage(this.image, dataImageUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtext, dataSubtextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.subtext
        flag 2 (0x4L): data.imageUrl
        flag 3 (0x8L): data.adLabel
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
