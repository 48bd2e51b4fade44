/*
 * A callback with a single method that takes no arguments and returns nothing, so it can be
 * written as a lambda.
 */
package app.callback;

public interface Task2 {
    void run();
}
