/*
 * Models a program resource whose package-private fields are copied by Program$$Parcelable, with
 * getters marked @Bindable for data binding. getDescription chooses among three stored
 * descriptions.
 */
package com.cylara.logic.model;

import androidx.databinding.Bindable;

import com.cylara.logic.jsonapi.Resource;

import org.parceler.Parcel;

import app.di.qualifiers.FieldKey;

@Parcel
public class Program extends Resource {
	String label;
	String show;
	String mediumDescription;
	String shortDescription;
	String title;
	String longDescription;
	String self;
	int internalId;
	@FieldKey("Show")
	Show showData;


	/**
	 * Checks the long, then the medium, then the short description and returns the first that is
	 * neither null nor empty. It returns null when none qualifies. For example, long "" with
	 * medium "Drama" gives "Drama".
	 */
	@Bindable
	public String getDescription() {
		if (longDescription != null && !longDescription.equals("")) {
			return longDescription;
		}

		if (mediumDescription != null && !mediumDescription.equals("")) {
			return mediumDescription;
		}

		if (shortDescription != null && !shortDescription.equals("")) {
			return shortDescription;
		}

		return null;
	}

	/**
	 * Returns the same show text as getShow.
	 */
	@Bindable
	public String getInfoLine() {
		return show;
	}

	@Bindable
	public String getLabel() {
		return label;
	}

	@Bindable
	public String getLongDescription() {
		return longDescription;
	}

	@Bindable
	public String getMediumDescription() {
		return mediumDescription;
	}

	@Bindable
	public String getShortDescription() {
		return shortDescription;
	}

	@Bindable
	public String getShow() {return show; }

	@Bindable
	public Show getShowData() {
		return showData;
	}

	@Bindable
	public String getTitle() {
		return title;
	}

	public void setShowData(Show showData) {
		this.showData = showData;
	}
}
