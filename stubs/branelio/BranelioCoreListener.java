// Stand-in for the Branelio interactive-ads SDK (package branelio), which the registry does not serve: the
// callbacks the SDK's core gives its host.
package branelio;

public interface BranelioCoreListener {
    void BLInitialize(String libVersion);
    void BLInitializeFailed(String libVersion, String message);
    void BLManfiestRequested();
    void BLManifestLoaded();
    void BLManifestUnavailable();
    void BLAdRequested();
    void BLAdLoaded();
    void BLAdUnavailable();
    void BLAdDestroyed();
    void BLOverlayDidOpen();
    void BLOverlayDidClose();
    void BLMicrositeDidOpen();
    void BLMicrositeDidClose();
    void BLSelectorOpen();
    void BLSelectorCompleted();
    void BLWebViewError(String error);
    void BLRaiseEvent(String event);
}
