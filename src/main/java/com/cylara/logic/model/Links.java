/*
 * Four public link strings on a data-binding observable base class.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;

public class Links extends BaseObservable {
    public String first;
    public String last;
    public String next;
    public String self;
}
