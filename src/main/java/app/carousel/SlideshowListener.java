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

    /**
     * Informs the slide's container was hidden; a slide that keeps no state for it does nothing.
     */
    default void onHidden() {
    }

}
