/*
 * Single-method callback signalling that a task has finished.
 */
package app.config.listener;

public interface CompletionListener {
    void onComplete();
}
