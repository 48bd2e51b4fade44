/*
 * Forwards each VideoCallback event to a delegate set through setDelegate; the delegate must be
 * set before any callback arrives, or the call throws NullPointerException.
 */
package credit;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base.BaseViewModel;
import com.cylara.logic.model.Video;

import app.video.callbacks.VideoCallback;

public class VideoViewModelDelegate extends BaseViewModel implements VideoCallback {

    public VideoViewModelDelegate(@NonNull Application application) {
        super(application);
    }

    private VideoCallback delegate;

    @Override
    public void onVideoLoaded(Video mVideo) {
        delegate.onVideoLoaded(mVideo);
    }

    @Override
    public void onVideoStopped() {
        delegate.onVideoStopped();
    }

    @Override
    public void onVideoReleased() {
        delegate.onVideoReleased();
    }

    /**
     * Replacing the delegate sends all later events to the new one.
     */
    public void setDelegate(VideoCallback delegate) {
        this.delegate = delegate;
    }
}
