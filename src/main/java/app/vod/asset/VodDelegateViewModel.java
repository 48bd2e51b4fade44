/*
 * A Resettable that forwards reset to whichever Resettable was last passed to setDelegate.
 */
package app.vod.asset;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callback2.Resettable;
import com.cylara.commonui.base.BaseViewModel;

public class VodDelegateViewModel extends BaseViewModel implements Resettable {

    public VodDelegateViewModel(@NonNull Application application) {
        super(application);
    }

    private Resettable delegate;

    @Override
    public void reset() {
        // setDelegate must have been called with a non-null value before reset is called.
        delegate.reset();
    }

    public void setDelegate(Resettable delegate) {
        this.delegate = delegate;
    }
}
