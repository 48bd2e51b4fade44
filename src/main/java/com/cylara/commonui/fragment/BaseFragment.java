/*
 * Base fragment that delays work until the cloud path manager is ready. onCreate first runs the
 * subclass's initFragment hook. It then either calls onCloudPathReady at once or registers a local
 * receiver that calls it when the "OnCloudPathInitialisedMessage" broadcast arrives. The
 * waitingForCloudPath flag tracks whether that receiver is registered, so it is unregistered once,
 * either by the receiver itself or in onDestroy. Every resume logs a fragment view.
 */
package com.cylara.commonui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config5.EventLog;

import com.cylara.cloudpathwrapper.CloudPathManager;

public class BaseFragment extends Fragment
{
    /**
     * True only while cloudPathReceiver is registered with LocalBroadcastManager.
     */
    private boolean waitingForCloudPath = false;

    private BroadcastReceiver cloudPathReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            // The flag is cleared before unregistering so that onDestroy does not unregister a
            // second time. This keeps onCloudPathReady to one call per creation.
            waitingForCloudPath = false;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            onCloudPathReady();
        }
    };

    private void registerCloudPathReceiver()
    {
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(cloudPathReceiver, new IntentFilter("OnCloudPathInitialisedMessage"));
    }

    private void unregisterCloudPathReceiver()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cloudPathReceiver);
    }

    /**
     * Subclass hook that runs in onCreate before the readiness check, so it can run before
     * onCloudPathReady.
     */
    protected void initFragment(@Nullable final Bundle savedInstanceState) { }

    protected void onCloudPathReady() { }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initFragment(savedInstanceState);
        // When the manager is already ready, the hook runs synchronously inside onCreate.
        // Otherwise it runs later, on the broadcast, which may not arrive before the fragment is
        // destroyed.
        if (CloudPathManager.getInstance().isReady2())
        {
            onCloudPathReady();
        }
        else
        {
            waitingForCloudPath = true;
            // The receiver is also unregistered in onDestroy if the broadcast has not arrived by
            // then.
            registerCloudPathReceiver();
        }
        Log.i("BaseFragment", "Fragment: " + getClass().getSimpleName());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventLog.getInstance().logFragmentView(this);
    }

    @Override
    public void onDestroy()
    {
        // Unregisters only while still waiting, because the receiver removes itself when the
        // broadcast is delivered.
        if (waitingForCloudPath)
        {
            waitingForCloudPath = false;
            unregisterCloudPathReceiver();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
}
