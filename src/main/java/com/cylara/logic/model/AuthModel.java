package com.cylara.logic.model;

import java.io.Serializable;

/**
 * A caption colour as its red, green and blue parts (0-255), as the caption settings keep it.
 */
public class AuthModel implements Serializable {

    private final int red;
    private final int green;
    private final int blue;

    public AuthModel(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
