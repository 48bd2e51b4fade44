/*
 * Holds one process-wide LiveData switch saying whether images may load, are paused, or the view
 * is still initiating. The static helpers fetch the lazily created singleton and write the state,
 * while observers read it through getLoadState.
 */
package com.cylara.commonui.components.customview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ImageLoadStateHolder {

    private static ImageLoadStateHolder instance;

    private MutableLiveData<ImageLoadState> loadState;

    {
        loadState = new MutableLiveData<>();
        loadState.setValue(ImageLoadState.INITIATING_VIEW);
    }

    /**
     * Lazy and unsynchronized. The instance initializer calls setValue, which LiveData allows only
     * on the main thread, so the first call to this method must happen there, as must every setter
     * below.
     */
    public static ImageLoadStateHolder getInstance() {
        if (instance == null) {
            instance = new ImageLoadStateHolder();
        }
        return instance;
    }

    public LiveData<ImageLoadState> getLoadState() {
        return loadState;
    }

    public static void loadImages() {
        getInstance().loadState.setValue(ImageLoadState.LOAD_IMAGES);
    }

    /**
     * True only for LOAD_IMAGES; both PAUSE_LOADING_IMAGES and INITIATING_VIEW read as false.
     */
    public static boolean isLoadingImages() {
        return getInstance().loadState.getValue() == ImageLoadState.LOAD_IMAGES;
    }

    public static void pauseLoadingImages() {
        getInstance().loadState.setValue(ImageLoadState.PAUSE_LOADING_IMAGES);
    }

    public static void resetLoadState() {

        getInstance().loadState.setValue(ImageLoadState.INITIATING_VIEW);
    }
}
