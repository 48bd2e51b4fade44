/*
 * Holds the image-loading state in a MutableLiveData on a shared instance created on first use, so
 * observers of getState see every change. The static methods all go through getInstance and act
 * only on that shared instance. An object made with the public constructor keeps its own separate
 * state.
 */
package loadstate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LoadingStateManager {
    private static LoadingStateManager instance;
    private MutableLiveData<ImageLoadState> state = new MutableLiveData<>();

    public LoadingStateManager() {
        // Default to initiating view
        state.setValue(ImageLoadState.INITIATING_VIEW);
    }

    public static LoadingStateManager getInstance() {
        if (instance == null) {
            instance = new LoadingStateManager();
        }
        return instance;
    }

    public static void pauseLoadingImages() {
        getInstance().state.setValue(ImageLoadState.PAUSE_LOADING_IMAGES);
    }

    public static void startLoadingImages() {
        getInstance().state.setValue(ImageLoadState.LOAD_IMAGES);
    }

    public static void resetState() {
        getInstance().state.setValue(ImageLoadState.INITIATING_VIEW);
    }

    public LiveData<ImageLoadState> getState() {
        return state;
    }

    public static boolean isLoadingImages() {
       return LoadingStateManager.getInstance().getState().getValue() == ImageLoadState.LOAD_IMAGES;
    }
}
