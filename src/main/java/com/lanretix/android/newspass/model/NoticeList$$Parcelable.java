/*
 * Carries a NoticeList through a Parcel as an identity key, the notices and the next-page token.
 * All notices share one IdentityCollection with the list, so a Notice that appears twice is
 * written in full once and read back as the same object both times.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NoticeList$$Parcelable
    implements Parcelable, ParcelWrapper<NoticeList>
{

  private NoticeList noticeList$$0;
  public static final Parcelable.Creator<NoticeList$$Parcelable> CREATOR = new Parcelable.Creator<NoticeList$$Parcelable>() {


    @Override
    public NoticeList$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new NoticeList$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public NoticeList$$Parcelable[] newArray(int size) {
      return new NoticeList$$Parcelable[size] ;
    }

  }
  ;

  public NoticeList$$Parcelable(NoticeList noticeList$$2) {
    noticeList$$0 = noticeList$$2;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(noticeList$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Layout: key, then either -1 for a null list or the size followed by each Notice, then
   * next_page_token. For example, two references to one Notice write size 2, the full first Notice
   * and then only its key.
   */
  public static void write(NoticeList noticeList$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
    int identity$$2 = identityMap$$1 .getKey(noticeList$$1);
    if (identity$$2 != (-1)) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      int int$$1 = identityMap$$1 .put(noticeList$$1);
      parcel$$1 .writeInt(int$$1);
      if (noticeList$$1.notices == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(noticeList$$1.notices.size());
        Iterator<Notice> iterator$$0 = noticeList$$1.notices.iterator();
        while (iterator$$0 .hasNext()) {
          Notice notice$$0 = iterator$$0 .next();
          Notice$$Parcelable.write(notice$$0, parcel$$1, flags, identityMap$$1);
        }
      }
      parcel$$1 .writeString(noticeList$$1.next_page_token);
    }
  }

  /**
   * Mirrors write in the same order, and uses the same reserve-then-store key handling as
   * Notice$$Parcelable.read.
   */
  public static NoticeList read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    String next_page_token$$0 = null;
    List<Notice> notices$$0 = null;
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$0 .containsKey(int$$0)) {
      if (identityMap$$0 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((NoticeList) identityMap$$0 .get(int$$0));
      }
    } else {
      int int$$2 = identityMap$$0 .reserve();
      NoticeList noticeList$$3 = new NoticeList();
      identityMap$$0 .put(int$$2, noticeList$$3);
      // a negative size marks a null list
      int int$$1 = parcel$$2 .readInt();
      if (int$$1 < 0) {
        notices$$0 = null;
      } else {
        // A size of 0 yields an empty list, not null.
        notices$$0 = new ArrayList<Notice>(int$$1);
        for (int int$$3 = 0; int$$3 <int$$1; int$$3 ++) {
          // Passing the same identity map lets Notice$$Parcelable.read resolve repeated keys to
          // earlier notices.
          notices$$0 .add(Notice$$Parcelable.read(parcel$$2, identityMap$$0));
        }
      }
      next_page_token$$0 = parcel$$2 .readString();
      noticeList$$3.notices = notices$$0;
      noticeList$$3.next_page_token = next_page_token$$0;
      identityMap$$0 .put(int$$0, noticeList$$3);
      return noticeList$$3;
    }
  }

  @Override
  public NoticeList getParcel() {
    return noticeList$$0;
  }

}
