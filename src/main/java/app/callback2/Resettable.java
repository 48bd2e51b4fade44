/*
 * Declares a single no-argument reset method for implementers.
 */
package app.callback2;

public interface Resettable {
    void reset();
}
