/*
 * Declares an empty final class with no members or behaviour.
 */
package app.binding4;

public final class PlaceholderBindings {
}
