/*
 * Wraps a DataReward so it can travel in an Android Parcel, writing and reading its four fields in
 * one fixed order. write and read share an IdentityCollection, so an instance already seen in the
 * same parcel is stored as just its key and read back as the same object. Each nullable boxed
 * field is preceded by a marker int: -1 for null, 1 otherwise. The boolean is stored as 1 or 0.
 * Creator begins every read with a fresh IdentityCollection, matching writeToParcel.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DataReward$$Parcelable
    implements Parcelable, ParcelWrapper<DataReward>
{

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
     */
    public static final Creator CREATOR = new Creator();

    private DataReward dataReward;

    public DataReward$$Parcelable(DataReward dataReward)
    {
        this.dataReward = dataReward;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public DataReward getParcel()
    {
        return dataReward;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Each top-level write starts a new identity map, so shared references are kept only
        // within this one parcel.
        write(dataReward, parcel, i, new IdentityCollection());
    }

    public static void write(DataReward dataReward, Parcel parcel, int i, IdentityCollection organizer)
    {
        // -1 means this instance has not been written yet
        int key = organizer.getKey(dataReward);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // put returns a new key, which is written before the fields so read can tell a new
            // instance from a repeat. The fields then follow in the order read expects: createdAt,
            // readDays, readToday, updatedAt.
            parcel.writeInt(organizer.put(dataReward));
            parcel.writeString(dataReward.createdAt);
            // Example: readDays 5 writes 1 and then 5, while null writes only -1 with no value
            // after it.
            if(dataReward.readDays == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(dataReward.readDays.intValue());
            }
            if(dataReward.readToday == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                int value;
                if(dataReward.readToday.booleanValue())
                    value = 1;
                else
                    value = 0;
                parcel.writeInt(value);
            }
            parcel.writeString(dataReward.updatedAt);
        }
    }

    /**
     * Must mirror write exactly: the key first, then, for an unseen key, the fields in the same
     * order with the same null markers.
     */
    public static DataReward read(Parcel parcel, IdentityCollection organizer)
    {
        int key = parcel.readInt();
        DataReward dataReward;
        if(organizer.containsKey(key))
        {
            // already known instance; a reserved one means it is still being built
            if(organizer.isReserved(key))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            dataReward = (DataReward)organizer.get(key);
        } else
        {
            // The slot is reserved and filled before any field is read, so a repeat of this key
            // later in the parcel resolves to this same object.
            int reservation = organizer.reserve();
            dataReward = new DataReward();
            organizer.put(reservation, dataReward);
            dataReward.createdAt = parcel.readString();
            Integer readDays;
            // Any negative marker means null; otherwise the next int holds the value.
            if(parcel.readInt() < 0)
                readDays = null;
            else
                readDays = Integer.valueOf(parcel.readInt());
            dataReward.readDays = readDays;
            Boolean readToday;
            if(parcel.readInt() < 0)
                readToday = null;
            else
                readToday = Boolean.valueOf(parcel.readInt() == 1);
            dataReward.readToday = readToday;
            dataReward.updatedAt = parcel.readString();
        }
        return dataReward;
    }



    public static final class Creator
        implements android.os.Parcelable.Creator<DataReward$$Parcelable>
    {

        @Override
        public DataReward$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DataReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DataReward$$Parcelable[] newArray(int size)
        {
            return new DataReward$$Parcelable[size];
        }
    }

}
