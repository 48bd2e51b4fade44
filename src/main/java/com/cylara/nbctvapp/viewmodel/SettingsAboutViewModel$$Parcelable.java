/*
 * Writes a SettingsAboutViewModel into an Android Parcel and rebuilds it. It uses Parceler's
 * IdentityCollection, so an instance reached twice is written once and later referenced by its id.
 * The layout is, in order: the instance id, the item count (-1 for null) followed by each
 * SettingsItem, backToStart as 1 or 0, the data error, and errorLoading as 1 or 0. read must
 * consume exactly this order. Context, timer and selectedPosition are not written, so a rebuilt
 * instance has a null context and position 0.
 */
package com.cylara.nbctvapp.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.commonui.viewmodel.ViewModelAccessor;
import com.cylara.logic.model.DataError$$Parcelable;
import com.cylara.logic.model.SettingsItem;
import com.cylara.logic.model.SettingsItem$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingsAboutViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<SettingsAboutViewModel>
{

  private SettingsAboutViewModel settingsAboutViewModel;
  /**
   * Each top-level read starts from an empty IdentityCollection, so identities are shared only
   * within one parcel.
   */
  public static final Creator<SettingsAboutViewModel$$Parcelable> CREATOR = new Creator<SettingsAboutViewModel$$Parcelable>() {


    @Override
    public SettingsAboutViewModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new SettingsAboutViewModel$$Parcelable(SettingsAboutViewModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SettingsAboutViewModel$$Parcelable[] newArray(int size) {
      return new SettingsAboutViewModel$$Parcelable[size] ;
    }

  }
  ;

  public SettingsAboutViewModel$$Parcelable(SettingsAboutViewModel viewModel) {
    settingsAboutViewModel = viewModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(settingsAboutViewModel, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already in parcelContext is written as its id alone. Otherwise it is registered
   * before its fields are written, so nested references back to it resolve to that id.
   */
  public static void write(SettingsAboutViewModel viewModel, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
    int identity = parcelContext.getKey(viewModel);
    if (identity!=-1)  {
      parcel.writeInt(identity);
    } else {
      int id = parcelContext.put(viewModel);
      parcel.writeInt(id);
      List<SettingsItem> settingsItemList = viewModel.settingsItemList;
      if (settingsItemList == null) {
        // -1 marks a null list and is kept distinct from 0, which is an empty list.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(settingsItemList.size());
        Iterator<SettingsItem> iterator = viewModel.settingsItemList.iterator();
        while (iterator.hasNext()){
          SettingsItem$$Parcelable.write(iterator.next(), parcel, flags, parcelContext);
        }
      }
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(ViewModelAccessor.getBackToStart(viewModel)?1:0);
      DataError$$Parcelable.write(ViewModelAccessor.getDataError(viewModel), parcel, flags, parcelContext);
      parcel.writeInt(ViewModelAccessor.isErrorLoading(viewModel)?1:0);
    }
  }

  @Override
  public SettingsAboutViewModel getParcel() {
    return settingsAboutViewModel;
  }

  /**
   * A known id returns the instance already read, unless that id is still reserved, which means
   * reading is still in progress and throws. A new instance is placed under a reserved key before
   * its fields are read, then stored under the id taken from the parcel.
   */
  public static SettingsAboutViewModel read(android.os.Parcel parcel, IdentityCollection parcelContext) {
    int id = parcel.readInt();
    if (parcelContext.containsKey(id)) {
      if (parcelContext.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SettingsAboutViewModel) parcelContext.get(id);
    }
    int identity = parcelContext.reserve();
    SettingsAboutViewModel viewModel = new SettingsAboutViewModel();
    parcelContext.put(identity, viewModel);
    int size = parcel.readInt();
    // A negative size yields null and skips the loop.
    List<SettingsItem> list = (size < 0)? null : new ArrayList<SettingsItem>(size);
    for (int i = 0; i < size; i++) {
      list.add(SettingsItem$$Parcelable.read(parcel, parcelContext));
    }
    viewModel.settingsItemList = list;
    ViewModelAccessor.setBackToStart(viewModel, (parcel.readInt()==1));
    ViewModelAccessor.setDataError(viewModel, DataError$$Parcelable.read(parcel, parcelContext));
    ViewModelAccessor.setErrorLoading(viewModel, (parcel.readInt()==1));
    parcelContext.put(id, viewModel);
    return viewModel;
  }

}
