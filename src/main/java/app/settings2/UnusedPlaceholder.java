/*
 * Empty class with no fields, constructors or methods.
 */
package app.settings2;

public class UnusedPlaceholder {}
