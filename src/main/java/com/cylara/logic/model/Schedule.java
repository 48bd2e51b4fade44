/*
 * Models one scheduled airing that links a program, a series and a station to start and end times.
 * Its bindable getters work out display values: a title chosen from program and series, an info
 * line, a 12-hour start time with a separate AM/PM suffix, and whether the airing is live now.
 * onClickListener is not part of the parcel wrapper. setOnClickListener reports the change so the
 * bound getter is read again.
 */
package com.cylara.logic.model;

import android.text.format.DateFormat;
import android.view.View;

import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

import app.di.qualifiers.FieldKey;
import app.resources10.PropertyIds;
import text.StringUtils;

@Parcel
public class Schedule extends Resource {
	boolean audioDescription;
	List<String> subRatings;
	@FieldKey("series")
	Program series;
	String rating;
	@FieldKey("station")
	Station station;
	String self;
	Date startTime;
	String label;
	Date endTime;
	@SerializedName("new")
	boolean isNew;
	int internalId;
	@FieldKey("program")
	Program program;
	private View.OnClickListener onClickListener;

	private static final String ID_REGEX = "^\\(([0-9]+)\\)$";

	/**
	 * Uses the program title first, then the series title, then the program label, and finally the
	 * series label. The inputs arrive from getTitle already turned into non-null strings, which
	 * keeps the trim call from failing. For example, a chosen title of "(42)" comes back as "".
	 */
	private String chooseValidTitle(String programTitle, String programLabel, String seriesTitle, String seriesLabel) {
		String validTitle = programTitle;

		if (!StringUtils.hasText(validTitle)) {
			if (StringUtils.hasText(seriesTitle)) {
				validTitle = seriesTitle;
			} else if (StringUtils.hasText(programLabel)) {
				validTitle = programLabel;
			} else {
				validTitle = seriesLabel;
			}
		}

		// Titles that are only a numeric id in parentheses are not shown
		if (validTitle.trim().matches(ID_REGEX)) {
			validTitle = "";
		}

		return validTitle;
	}

	/**
	 * Turns null or text-less titles into "", so chooseValidTitle never receives null.
	 */
	private String returnTitleNullSafe(String title) {
		String nullSafe = StringUtils.hasText(title) ? title : "";
		return nullSafe;
	}

	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Collects the flags in order and joins them with " | ". For example, isNew with rating
	 * "tv-pg" gives "ALL NEW | TV-PG". Returns null when nothing was collected.
	 */
	@Bindable
	public String getInfoLine() {
		List<String> infoLines = new ArrayList<>();
		String infoLineText = "";
		String spacer = "";
		int countLines = 0;

		if (isNew) {
			infoLines.add("ALL NEW");
		}

		if (rating != null && !rating.equals("")) {
			infoLines.add(rating.toUpperCase());
		}

		if (audioDescription) {
			infoLines.add("");
		}

		for (String infoLine : infoLines) {
			// The spacer is added after every entry except the last one.
			spacer = countLines < infoLines.size() - 1 ? " | " : "";
			infoLineText = infoLineText + infoLine + spacer;
			countLines++;
		}

		return countLines > 0 ? infoLineText : null;
	}

	@Bindable
	public String getLabel() {
		return label;
	}

	@Bindable
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	@Bindable
	public Program getProgram() {
		return program;
	}

	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Reads the hour half of startTime in the default time zone, pairing with the 12-hour text
	 * from getStartTimeText.
	 */
	@Bindable
	public String getStartTimeSuffix() {
		Calendar c = Calendar.getInstance();
		c.setTime(startTime);

		return c.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
	}

	@Bindable
	public String getStartTimeText() {
		// "h:mm" gives a 12-hour time with no suffix, for example 9:05; getStartTimeSuffix
		// supplies AM or PM.
		return (String) DateFormat.format("h:mm", startTime);
	}

	@Bindable
	public String getTitle() {
		String programTitle = "";
		String programLabel = "";
		if (program != null) {
			programTitle = returnTitleNullSafe(program.getTitle());
			programLabel = returnTitleNullSafe(program.getLabel());
		}

		String seriesTitle = "";
		String seriesLabel = "";
		if (series != null) {
			seriesTitle = returnTitleNullSafe(series.getTitle());
			seriesLabel = returnTitleNullSafe(series.getLabel());
		}

		return chooseValidTitle(programTitle, programLabel, seriesTitle, seriesLabel);
	}

	@Bindable
	public boolean isAudioDescription() {
		return audioDescription;
	}

	@Bindable
	public boolean isExpandable() {
		// Expandable when the program has a description or show data, or when the airing is live
		// right now.
		return (program != null && program.getDescription() != null) || isLive() || (program != null && program.getShowData() != null);
	}

	@Bindable
	public boolean isLive() {
		// Compared against the current time at each call, and the start and end times themselves
		// are excluded, so the result changes without any field changing.
		Date now = new Date();

		return startTime.before(now) && endTime.after(now);
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
		// Reports the change under PropertyIds.ON_CLICK_LISTENER because getOnClickListener is
		// @Bindable.
		notifyPropertyChanged(PropertyIds.ON_CLICK_LISTENER);
	}
}
