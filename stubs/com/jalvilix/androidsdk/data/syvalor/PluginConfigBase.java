// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// events its Adobe Pass plug-in (SyvaLorManager) reports to the application's listener.
package com.jalvilix.androidsdk.data.syvalor;

public enum PluginConfigBase {
    EVENT_INIT_SUCCESS,
    EVENT_INIT_FAILED,
    EVENT_ERROR,
    EVENT_AUTHENTICATED,
    EVENT_NOT_AUTHENTICATED,
    EVENT_LOGIN_SUCCESS,
    EVENT_LOGGED_OUT,
    EVENT_AUTHZ_SUCCESS,
    EVENT_AUTHZ_FAIL,
    EVENT_MVPD_ID,
    EVENT_NEED_MVPD_PICKER,
    EVENT_NEED_LOGIN_ACTIVITY,
    EVENT_PASS_GUID,
    EVENT_SENDING_TRACKING_DATA,
    EVENT_NEW_AUTHN_METADATA,
    EVENT_ERROR_AUTHN_METADATA,
    EVENT_NEW_METADATA,
    EVENT_LIST_AUTHORIZED_PREFLIGHT
}
