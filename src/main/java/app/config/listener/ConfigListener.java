/*
 * Receives loaded config text with a CompletionListener, or an error.
 */
package app.config.listener;

public interface ConfigListener {
    void onConfigLoaded(String data, CompletionListener listener);
    void onError();
}
