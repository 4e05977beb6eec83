/*
 * Carries a Notice through a Parcel. write and read are static so that list wrappers can reuse
 * them with one shared IdentityCollection. Each Notice gets an integer key in that map. Its first
 * appearance writes the key followed by its fields, and a later appearance of the same instance
 * writes only the key, which read resolves to the object it already built. The field order in
 * write and read must stay identical, because the parcel carries no field names.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Notice$$Parcelable
    implements Parcelable, ParcelWrapper<Notice>
{

  /**
   * The wrapped Notice, handed back by getParcel.
   */
  private Notice notice$$0;
  public static final Parcelable.Creator<Notice$$Parcelable> CREATOR = new Parcelable.Creator<Notice$$Parcelable>() {


    @Override
    public Notice$$Parcelable createFromParcel(Parcel parcel$$4) {
      // Each top-level unparcel starts a fresh identity map, so keys only mean something within
      // one parcel stream.
      return new Notice$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public Notice$$Parcelable[] newArray(int size) {
      return new Notice$$Parcelable[size] ;
    }

  }
  ;

  public Notice$$Parcelable(Notice notice$$2) {
    notice$$0 = notice$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(notice$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Notice notice$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    // getKey gives -1 for an instance not yet written in this stream.
    int identity$$2 = identityMap$$1 .getKey(notice$$1);
    if (identity$$2 != (-1)) {
      // A repeated instance costs one int, and reading it yields the same object again rather than
      // a copy.
      parcel$$1 .writeInt(identity$$2);
    } else {
      int int$$1 = identityMap$$1 .put(notice$$1);
      parcel$$1 .writeInt(int$$1);
      // Dates go through writeSerializable, which also accepts null.
      parcel$$1 .writeSerializable(notice$$1.end_at);
      parcel$$1 .writeString(notice$$1.image_url);
      parcel$$1 .writeSerializable(notice$$1.created_at);
      parcel$$1 .writeString(notice$$1.title);
      parcel$$1 .writeSerializable(notice$$1.start_at);
      parcel$$1 .writeString(notice$$1.url);
      parcel$$1 .writeString(notice$$1.layout);
      // Boxed numbers use a marker int: -1 for null, or 1 followed by the value. For example,
      // width 320 writes 1 then 320, and a null id writes only -1.
      if (notice$$1.width == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(notice$$1.width);
      }
      parcel$$1 .writeString(notice$$1.banner_url);
      if (notice$$1.id == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(notice$$1.id);
      }
      if (notice$$1.position == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(notice$$1.position);
      }
      parcel$$1 .writeString(notice$$1.hidden_type);
      if (notice$$1.height == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(notice$$1.height);
      }
    }
  }

  public static Notice read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    Integer width$$1 = null;
    Integer height$$1 = null;
    Date end_at$$0 = null;
    String image_url$$0 = null;
    Date created_at$$0 = null;
    String title$$1 = null;
    Date start_at$$0 = null;
    Long id$$1 = null;
    Integer position$$1 = null;
    String hidden_type$$0 = null;
    String url$$1 = null;
    String layout$$1 = null;
    String banner_url$$0 = null;
    int int$$0 = parcel$$2 .readInt();
    // A reserved key means that object is still being built, so referring back to it would loop;
    // any other known key returns the finished instance.
    if (identityMap$$0 .containsKey(int$$0)) {
      if (identityMap$$0 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((Notice) identityMap$$0 .get(int$$0));
      }
    } else {
      // The empty Notice is registered under a reserved key before its fields are read. At the end
      // it is stored under the key read from the parcel, so later references to that key resolve
      // here.
      int int$$2 = identityMap$$0 .reserve();
      Notice notice$$3 = new Notice();
      identityMap$$0 .put(int$$2, notice$$3);
      end_at$$0 = ((Date) parcel$$2 .readSerializable());
      image_url$$0 = parcel$$2 .readString();
      created_at$$0 = ((Date) parcel$$2 .readSerializable());
      title$$1 = parcel$$2 .readString();
      start_at$$0 = ((Date) parcel$$2 .readSerializable());
      url$$1 = parcel$$2 .readString();
      layout$$1 = parcel$$2 .readString();
      // A negative marker means null and no value follows, mirroring the markers that write emits
      // for width, id, position and height.
      if (parcel$$2 .readInt() < 0) {
        width$$1 = null;
      } else {
        width$$1 = parcel$$2 .readInt();
      }
      banner_url$$0 = parcel$$2 .readString();
      if (parcel$$2 .readInt() < 0) {
        id$$1 = null;
      } else {
        id$$1 = parcel$$2 .readLong();
      }
      if (parcel$$2 .readInt() < 0) {
        position$$1 = null;
      } else {
        position$$1 = parcel$$2 .readInt();
      }
      hidden_type$$0 = parcel$$2 .readString();
      if (parcel$$2 .readInt() < 0) {
        height$$1 = null;
      } else {
        height$$1 = parcel$$2 .readInt();
      }
      // Fields are assigned only after every read has succeeded.
      notice$$3.end_at = end_at$$0;
      notice$$3.image_url = image_url$$0;
      notice$$3.created_at = created_at$$0;
      notice$$3.title = title$$1;
      notice$$3.start_at = start_at$$0;
      notice$$3.url = url$$1;
      notice$$3.layout = layout$$1;
      notice$$3.width = width$$1;
      notice$$3.banner_url = banner_url$$0;
      notice$$3.id = id$$1;
      notice$$3.position = position$$1;
      notice$$3.hidden_type = hidden_type$$0;
      notice$$3.height = height$$1;
      identityMap$$0 .put(int$$0, notice$$3);
      return notice$$3;
    }
  }

  @Override
  public Notice getParcel() {
    return notice$$0;
  }

}
