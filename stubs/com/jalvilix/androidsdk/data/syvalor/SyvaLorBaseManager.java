// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// base of its Adobe Pass plug-in. It keeps the context and the application's listener, and its EventHandler runs
// the Access Enabler's answers (posted by AccessEnablerDelegate) on the main thread, one callback per answer.
package com.jalvilix.androidsdk.data.syvalor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class SyvaLorBaseManager {
    static final int MSG_INIT_STATUS = 1;
    static final int MSG_AUTHN_STATUS = 2;
    static final int MSG_AUTHZ_SUCCESS = 3;
    static final int MSG_AUTHZ_FAILURE = 4;
    static final int MSG_MVPD_ID_CHANGED = 5;
    static final int MSG_NEED_MVPD_PICKER = 6;
    static final int MSG_NAVIGATE = 7;
    static final int MSG_TRACKING_DATA = 8;
    static final int MSG_METADATA_RESULT = 9;
    static final int MSG_PREFLIGHT_RESULT = 10;

    protected final WeakReference<Context> contextRef;
    protected AdobeEventListener listener;
    protected boolean initialized;
    protected boolean paused;

    protected SyvaLorBaseManager(Context context, AdobeEventListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    /** Drops the listener: answers that arrive later reach no one. */
    public void close() {
        listener = null;
    }

    protected abstract void onInitStatus(Bundle bundle);

    protected abstract void onAuthNStatus(Bundle bundle);

    protected abstract void onAuthZSuccess(Bundle bundle);

    protected abstract void onAuthZFailure(Bundle bundle);

    protected abstract void onMvpdIdChanged(Bundle bundle);

    protected abstract void onNeedMvpdPicker(Bundle bundle);

    protected abstract void onNavigate(Bundle bundle);

    protected abstract void onTrackingData(Bundle bundle);

    protected abstract void onMetadataResult(Bundle bundle);

    protected abstract void onPreflightResult(Bundle bundle);

    protected class EventHandler extends Handler {
        public EventHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case MSG_INIT_STATUS: onInitStatus(bundle); break;
                case MSG_AUTHN_STATUS: onAuthNStatus(bundle); break;
                case MSG_AUTHZ_SUCCESS: onAuthZSuccess(bundle); break;
                case MSG_AUTHZ_FAILURE: onAuthZFailure(bundle); break;
                case MSG_MVPD_ID_CHANGED: onMvpdIdChanged(bundle); break;
                case MSG_NEED_MVPD_PICKER: onNeedMvpdPicker(bundle); break;
                case MSG_NAVIGATE: onNavigate(bundle); break;
                case MSG_TRACKING_DATA: onTrackingData(bundle); break;
                case MSG_METADATA_RESULT: onMetadataResult(bundle); break;
                case MSG_PREFLIGHT_RESULT: onPreflightResult(bundle); break;
                default: super.handleMessage(msg);
            }
        }
    }
}
