/*
 * Callback interface whose single method receives a changed integer value.
 */
package app.toolbar;

public interface ValueListener {
    void onValueChanged(int value);
}
