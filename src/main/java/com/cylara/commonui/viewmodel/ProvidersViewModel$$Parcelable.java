/*
 * Lets a ProvidersViewModel travel through an Android Parcel by writing and reading its fields in
 * one fixed order. Both writeToParcel and CREATOR hand off to the static write and read methods,
 * each with a fresh IdentityCollection. That collection gives every object an integer id, so an
 * instance seen before is written as its id alone and read back as the same object. Video and
 * DataError go through their own wrappers and share that identity collection. read must consume
 * values in exactly the order write produced them.
 */
package com.cylara.commonui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;

public class ProvidersViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<ProvidersViewModel>
{

  /**
   * The wrapped instance, which getParcel returns.
   */
  private ProvidersViewModel providersViewModel$$0;

  public static final Parcelable.Creator<ProvidersViewModel$$Parcelable> CREATOR = new Creator<ProvidersViewModel$$Parcelable>()
  {


    @Override
    public ProvidersViewModel$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new ProvidersViewModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public ProvidersViewModel$$Parcelable[] newArray(int size)
    {
      return new ProvidersViewModel$$Parcelable[size];
    }
  };

  public ProvidersViewModel$$Parcelable(ProvidersViewModel providersViewModel$$2)
  {
    providersViewModel$$0 = providersViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(providersViewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public  static void write(ProvidersViewModel providersViewModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1)
  {
    // getKey yields -1 for an instance not yet written; otherwise only its existing id goes out
    // and none of its fields do.
    int identity$$1 = identityMap$$1.getKey(providersViewModel$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    }
    else {
      // The id is registered and written before the fields, so a nested back-reference to this
      // object is written as this id.
      parcel$$1.writeInt(identityMap$$1.put(providersViewModel$$1));
      // isLoading takes up to three ints: -1 for a null LiveData, 1 then -1 for a null value, or
      // 1, 1, flag otherwise; LiveData holding true writes 1, 1, 1.
      if (providersViewModel$$1.isLoading == null) {
        parcel$$1.writeInt(-1);
      }
      else {
        parcel$$1.writeInt(1);
        if (providersViewModel$$1.isLoading.getValue() == null) {
          parcel$$1.writeInt(-1);
        }
        else {
          parcel$$1.writeInt(1);
          parcel$$1.writeInt(providersViewModel$$1 .isLoading.getValue()?1:0);
        }
      }
      // The list is written as its size followed by each string; -1 marks null, so an empty list
      // (0) stays distinct from null.
      if (providersViewModel$$1 .listPermissionsNeeded  == null) {
        parcel$$1.writeInt(-1);
      }
      else {
        parcel$$1.writeInt(providersViewModel$$1 .listPermissionsNeeded.size());
        for (java.lang.String object$$2 : providersViewModel$$1 .listPermissionsNeeded) {
          parcel$$1.writeString(object$$2);
        }
      }
      // video is fetched through InjectionUtil reflection rather than by direct field access.
      com.cylara.logic.model.Video$$Parcelable.write(InjectionUtil.getField(com.cylara.logic.model.Video.class, ProvidersViewModel.class, providersViewModel$$1, "video"), parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(providersViewModel$$1 .backToStart ? 1 : 0);
      com.cylara.logic.model.DataError$$Parcelable.write(providersViewModel$$1 .dataError , parcel$$1, flags, identityMap$$1);
      parcel$$1.writeInt(providersViewModel$$1 .errorLoading ? 1 : 0);
    }
  }

  @Override
  public ProvidersViewModel getParcel()
  {
    return providersViewModel$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static ProvidersViewModel read(Parcel parcel$$2, IdentityCollection identityMap$$0)
  {
    ProvidersViewModel providersViewModel$$3;
    int identity$$0 = parcel$$2 .readInt();
    // A reserved id means that instance is still being built further up the stack, so returning it
    // would hand back an unfinished object.
    if (identityMap$$0.containsKey(identity$$0)) {
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building " + "Parcelable and deseralization cannot continue.  This error is most" + " likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProvidersViewModel) identityMap$$0.get(identity$$0);
    }
    else {
      // The new instance is stored under a reserved slot before nested reads, so a back-reference
      // resolves to this object.
      int reservedId$$0 = identityMap$$0.reserve();
      providersViewModel$$3 = new ProvidersViewModel();
      identityMap$$0.put(reservedId$$0, providersViewModel$$3);
      com.cylara.logic.model.Video video$$2;
      java.util.List<java.lang.String> listPermissionsNeeded$$0;
      boolean backToStart$$0;
      MutableLiveData<java.lang.Boolean> isLoading$$1;
      int int$$0 = parcel$$2 .readInt();
      java.lang.Boolean boolean$$0 = null;
      // Mirrors the write encoding; a LiveData is still created when the inner value is null,
      // holding null.
      if (int$$0< 0) {
        isLoading$$1 = null;
      }
      else {
        if (parcel$$2.readInt() < 0) {
          boolean$$0 = null;
        }
        else {
          // Only the int 1 gives true; any other non-negative value gives false.
          boolean$$0 = parcel$$2 .readInt()==1;
        }
        isLoading$$1 = new MutableLiveData<java.lang.Boolean>();
        isLoading$$1 .setValue(boolean$$0);
      }
      java.util.List<java.lang.String> list$$0 = null;
      int int$$1 = parcel$$2 .readInt();
      if (int$$1 < 0) {
        listPermissionsNeeded$$0 = null;
      }
      else {
        list$$0 = new java.util.ArrayList<java.lang.String>(int$$1);
        for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
          java.lang.String object$$3 = parcel$$2 .readString();
          list$$0 .add(object$$3);
        }
        listPermissionsNeeded$$0 = list$$0;
      }
      video$$2 = com.cylara.logic.model.Video$$Parcelable.read(parcel$$2, identityMap$$0);
      backToStart$$0 = parcel$$2 .readInt()==1;
      com.cylara.logic.model.DataError dataError$$0 = com.cylara.logic.model.DataError$$Parcelable.read(parcel$$2, identityMap$$0);
      boolean errorLoading$$0 = parcel$$2 .readInt()==1;
      // Fields are assigned only after every value has been read, keeping the stream order
      // independent of assignment order.
      providersViewModel$$3 .isLoading = isLoading$$1;
      providersViewModel$$3 .listPermissionsNeeded = listPermissionsNeeded$$0;
      InjectionUtil.setField(ProvidersViewModel.class, providersViewModel$$3, "video", video$$2);
      providersViewModel$$3 .backToStart = backToStart$$0;
      providersViewModel$$3 .dataError = dataError$$0;
      providersViewModel$$3 .errorLoading = errorLoading$$0;
      // Also maps the id taken from the stream, which differs from the reserved slot, so later
      // references to that id return this instance.
      identityMap$$0.put(identity$$0, providersViewModel$$3);
    }
    return providersViewModel$$3;
  }

}
