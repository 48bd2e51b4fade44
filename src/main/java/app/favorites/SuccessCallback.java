/*
 * Callback for an operation that reports success with no result value.
 */
package app.favorites;

public interface SuccessCallback
{
    void onSuccess();
}
