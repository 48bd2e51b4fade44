package com.cylara.logic.model;

import org.parceler.Parcel;

/**
 * One logo of a station; Station picks its white logo by this name.
 */
@Parcel
public class StationLogo {

    String name;

    public String getName() {
        return name;
    }
}
