/*
 * A movie is a Show with no fields or behavior of its own.
 */
package com.cylara.logic.model;

public class Movie extends Show {

}
