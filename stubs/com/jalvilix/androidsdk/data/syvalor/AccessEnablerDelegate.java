// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// Access Enabler's delegate of its Adobe Pass plug-in. Each answer goes to the plug-in's handler as a message whose
// bundle holds the values under the keys SyvaLorManager reads.
package com.jalvilix.androidsdk.data.syvalor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.adobe.adobepass.accessenabler.advancedStatus.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;

import java.util.ArrayList;

public class AccessEnablerDelegate implements IAccessEnablerDelegate {
    private final Handler handler;

    public AccessEnablerDelegate(Handler handler) {
        this.handler = handler;
    }

    private void post(int what, Bundle bundle) {
        Message message = handler.obtainMessage(what);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void setRequestorComplete(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        post(SyvaLorBaseManager.MSG_INIT_STATUS, bundle);
    }

    @Override
    public void setAuthenticationStatus(int status, String errorCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("errorCode", errorCode);
        post(SyvaLorBaseManager.MSG_AUTHN_STATUS, bundle);
    }

    @Override
    public void setToken(String token, String resourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("resourceId", resourceId);
        post(SyvaLorBaseManager.MSG_AUTHZ_SUCCESS, bundle);
    }

    @Override
    public void tokenRequestFailed(String resourceId, String errorCode, String errorDescription) {
        Bundle bundle = new Bundle();
        bundle.putString("resourceId", resourceId);
        bundle.putString("errorCode", errorCode);
        bundle.putString("errorDescription", errorDescription);
        post(SyvaLorBaseManager.MSG_AUTHZ_FAILURE, bundle);
    }

    @Override
    public void selectedProvider(Mvpd mvpd) {
        Bundle bundle = new Bundle();
        bundle.putString("mvpd_id", mvpd != null ? mvpd.getId() : null);
        post(SyvaLorBaseManager.MSG_MVPD_ID_CHANGED, bundle);
    }

    @Override
    public void displayProviderDialog(ArrayList<Mvpd> mvpds) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mvpds", mvpds);
        post(SyvaLorBaseManager.MSG_NEED_MVPD_PICKER, bundle);
    }

    @Override
    public void navigateToUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        post(SyvaLorBaseManager.MSG_NAVIGATE, bundle);
    }

    @Override
    public void sendTrackingData(Event event, ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("event", event != null ? event.getType() : -1);
        bundle.putStringArrayList("data", data);
        post(SyvaLorBaseManager.MSG_TRACKING_DATA, bundle);
    }

    @Override
    public void setMetadataStatus(MetadataKey key, MetadataStatus result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", key);
        bundle.putSerializable("result", result);
        post(SyvaLorBaseManager.MSG_METADATA_RESULT, bundle);
    }

    @Override
    public void preauthorizedResources(ArrayList<String> resources) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("resources", resources);
        post(SyvaLorBaseManager.MSG_PREFLIGHT_RESULT, bundle);
    }

    @Override
    public void status(AdvancedStatus advancedStatus) {
    }
}
