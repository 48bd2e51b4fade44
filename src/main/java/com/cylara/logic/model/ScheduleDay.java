/*
 * Models one calendar day of a schedule for data binding, holding the date, its two display
 * strings and the day's Schedule entries, and can build a run of consecutive days from a start
 * date.
 */
package com.cylara.logic.model;

import android.text.format.DateFormat;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources10.PropertyIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ScheduleDay extends BaseObservable {

    Date date;
    String dateText;
    String dayOfWeekText;
    List<Schedule> scheduleItems;

    /**
     * Leaves every field null; the Parcel reader fills them directly.
     */
    public ScheduleDay() {
    }

    public ScheduleDay(Date date) {
        this.date = date;
        formatDate();
    }

    /**
     * Calendar carries over month and year ends, so adding 1 to a month's last day gives the first
     * of the next month.
     */
    private static Date addDaysToDate(Date date, int daysToAdd) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_YEAR, daysToAdd);
        return cal.getTime();
    }

    private void formatDate() {
        // EEE gives the abbreviated weekday name and M/dd an unpadded month with a two-digit day.
        dayOfWeekText = (String) DateFormat.format("EEE", date);
        dateText = (String) DateFormat.format("M/dd", date);
    }

    /**
     * Day i is startDate plus i days, so numDays of 3 gives offsets 0, 1 and 2; zero or a negative
     * count gives an empty list.
     */
    public static List<ScheduleDay> getDayCollection(Date startDate, int numDays) {
        List<ScheduleDay> days = new ArrayList<>();

        for (int i = 0; i < numDays; i++) {
            ScheduleDay day = new ScheduleDay(addDaysToDate(startDate, i));
            days.add(day);
        }
        return days;
    }

    @Bindable
    public Date getDate() {
        return date;
    }

    @Bindable
    public String getDateText() {
        return dateText;
    }

    @Bindable
    public String getDayOfWeekText() {
        return dayOfWeekText;
    }

    @Bindable
    public int getLiveScheduleIndex() {
        // Index of the first live entry, or -1 when none is live or the list is null.
        if (scheduleItems != null) {
            for (int i = 0; i < scheduleItems.size(); i++) {
                if (scheduleItems.get(i).isLive()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Bindable
    public List<Schedule> getScheduleItems() {
        return scheduleItems;
    }

    public void setScheduleItems(List<Schedule> scheduleItems) {
        this.scheduleItems = scheduleItems;
        notifyPropertyChanged(PropertyIds.SCHEDULE_ITEMS);
    }
}
