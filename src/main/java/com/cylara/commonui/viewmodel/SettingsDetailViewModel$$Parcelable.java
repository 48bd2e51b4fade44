/*
 * Writes a SettingsDetailViewModel's url, htmlContent, backToStart, dataError and errorLoading
 * into a Parcel and rebuilds the model from one. Both directions share an IdentityCollection, so
 * an instance already seen travels as its identity number alone. The nested DataError goes through
 * its own write and read with the same map.
 */
package com.cylara.commonui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.model.DataError$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingsDetailViewModel$$Parcelable
		implements Parcelable, ParcelWrapper<SettingsDetailViewModel>{
	private SettingsDetailViewModel settingsDetailViewModel;

	public SettingsDetailViewModel$$Parcelable(SettingsDetailViewModel model) {
		settingsDetailViewModel = model;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(settingsDetailViewModel, parcel, flags, new IdentityCollection());
	}

	public static void write(SettingsDetailViewModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(model);
		// Seen before: only the identity is written, and read resolves it from its map.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(model));
			// Field order here must match read exactly; booleans travel as 1 or 0.
			parcel.writeString(model.url);
			parcel.writeString(model.htmlContent);
			parcel.writeInt(model.backToStart ? 1 : 0);
			DataError$$Parcelable.write(model.dataError, parcel, flags, identityMap);
			parcel.writeInt(model.errorLoading ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SettingsDetailViewModel getParcel() {
		return settingsDetailViewModel;
	}

	public static final Parcelable.Creator<SettingsDetailViewModel$$Parcelable> CREATOR = new Parcelable.Creator<SettingsDetailViewModel$$Parcelable>() {
		@Override
		public SettingsDetailViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new SettingsDetailViewModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public SettingsDetailViewModel$$Parcelable[] newArray(int size) {
			return new SettingsDetailViewModel$$Parcelable[size];
		}
	};

	public static SettingsDetailViewModel read(Parcel parcel, IdentityCollection identityMap) {
		SettingsDetailViewModel model;
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved identity means that model is still being built further up the call stack,
			// so returning it would hand back an unfinished object.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (SettingsDetailViewModel) identityMap.get(identity);
		}
		model = new SettingsDetailViewModel();
		// The model is stored under a reserved slot before its fields are read, then stored again
		// under the parcel's identity once complete.
		int key = identityMap.reserve();
		identityMap.put(key, model);
		model.url = parcel.readString();
		model.htmlContent = parcel.readString();
		model.backToStart = parcel.readInt() == 1;
		model.dataError = DataError$$Parcelable.read(parcel, identityMap);
		model.errorLoading = parcel.readInt() == 1;
		identityMap.put(identity, model);
		return model;
	}
}
