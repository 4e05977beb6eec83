/*
 * Moves a CurrentNotices object into and out of a Parcel, writing its tabs list as a count
 * followed by each TabNotices. An IdentityCollection tracks objects that were already written or
 * read: an object that shows up a second time is written only as its integer key and read back as
 * the same instance. The static write and read methods are the two halves of one format and must
 * stay in step.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CurrentNotices$$Parcelable implements Parcelable, ParcelWrapper<CurrentNotices> {

    private CurrentNotices currentNotices$$0;
    public static final Creator<CurrentNotices$$Parcelable> CREATOR = new Creator<CurrentNotices$$Parcelable>() {
        public CurrentNotices$$Parcelable createFromParcel(Parcel parcel) {
            return new CurrentNotices$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CurrentNotices$$Parcelable[] newArray(int size) {
            return new CurrentNotices$$Parcelable[size];
        }

    };

    /**
     * Only stores the object; nothing is serialized until writeToParcel is called.
     */
    public CurrentNotices$$Parcelable(CurrentNotices currentNotices$$2) {
        currentNotices$$0 = currentNotices$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write means identity keys only refer back
        // within this one parcel.
        write(currentNotices$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CurrentNotices currentNotices$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this object was already written earlier in the same parcel, so
        // only its key is written.
        int identity = identityCollection.getKey(currentNotices$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else {
            // Writes the newly assigned key before the contents so the reader can register the
            // instance under that key.
            parcel.writeInt(identityCollection.put(currentNotices$$1));
            if (currentNotices$$1.tabs == null) {
                // -1 marks a null list, which read turns back into null; an empty list is written
                // as 0 and read back as an empty list.
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(currentNotices$$1.tabs.size());
                for (TabNotices tabNotices : currentNotices$$1.tabs) {
                    // Each TabNotices is written with writeParcelable, which also stores its class
                    // name so readParcelable can find its CREATOR.
                    parcel.writeParcelable(tabNotices , flags);
                }
            }
        }
    }

    public static CurrentNotices read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is always the identity key written by write.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                // A reserved but still unfilled key means the parcel points back to an object that
                // is still being read, so reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the instance built earlier, so a reference shared in the written graph stays
            // shared after reading.
            return (CurrentNotices) identityCollection.get(identity);
        } else {
            // Reserves a slot and puts the empty object there before reading its contents, so a
            // loop back to it is detected instead of recursing forever.
            int key = identityCollection.reserve();
            CurrentNotices currentNotices$$2 = new CurrentNotices();
            identityCollection.put(key, currentNotices$$2);
            int size = parcel.readInt();
            List<TabNotices> tabNoticesList;
            // A negative count is the -1 written for a null list.
            if (size < 0) {
                tabNoticesList = null;
            } else {
                tabNoticesList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Uses this class's class loader to load the TabNotices class named in the
                    // parcel.
                    tabNoticesList.add((TabNotices) parcel.readParcelable(CurrentNotices$$Parcelable.class.getClassLoader()));
                }
            }
            currentNotices$$2.tabs = tabNoticesList;
            // Registers the finished object under the key read from the parcel so later references
            // to that key resolve to it.
            identityCollection.put(identity, currentNotices$$2);
            return currentNotices$$2;
        }
    }

    @Override
    public CurrentNotices getParcel() {
        return currentNotices$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
