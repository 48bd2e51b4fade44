package app.carousel;

/**
 * Listener for slideshow playback states.
 */
public interface SlideshowListener {

    /**
     * Informs the slideshow playback starts.
     */
    void onStart();

    /**
     * Informs the slideshow's UI elements are visible.
     */
    void onVisibilityChanged(boolean isVisible);

    /**
     * Informs the slideshow playback ends.
     */
    void onEnd();

}
