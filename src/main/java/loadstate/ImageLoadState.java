package loadstate;

//The ImageLoadState enum defines the possible states of image loading: PAUSE_LOADING_IMAGES, INITIATING_VIEW, and LOAD_IMAGES.

//The LoadingStateManager class manages the state of image loading through a shared instance.

//getInstance() returns the shared instance of the LoadingStateManager class, creating it if necessary.

//pauseLoadingImages() sets the image loading state to PAUSE_LOADING_IMAGES, signaling that image loading should be paused.

//getState() returns a LiveData object representing the current state of image loading, allowing other components to observe and react to state changes.

//isLoadingImages() returns true if the current state is LOAD_IMAGES, indicating that image loading is in progress.

//startLoadingImages() sets the image loading state to LOAD_IMAGES, signaling that image loading should commence.

//resetState() resets the image loading state to INITIATING_VIEW.

public enum ImageLoadState {
    /**
     * Order of constants matters to any code that uses ordinal(); append new states at the end.
     */
    PAUSE_LOADING_IMAGES,
    LOAD_IMAGES,
    INITIATING_VIEW
}
