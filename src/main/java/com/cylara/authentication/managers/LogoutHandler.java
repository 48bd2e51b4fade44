/*
 * Finishes a logout once the server call returns: a success clears the component reader and then
 * reports its count, while an error is passed on with no clearing.
 */
package com.cylara.authentication.managers;

import com.cylara.authentication.dataaccess.model.AuthError;

import auth.repository.AuthService;

class LogoutHandler implements AuthService.Callback<Boolean> {

    final NBCAuthManager manager;

    final NBCAuthManager.SessionCallback callback;

    LogoutHandler(NBCAuthManager manager, NBCAuthManager.SessionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(AuthError error) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onSuccess(Boolean data) {
        // The Boolean result is not inspected; any success clears the reader.
        manager.reader.clear(new ComponentReader.ClearCallback() {
            @Override
            public void onCleared() {
                if (callback != null) {
                    callback.onSuccess(manager.reader.count());
                }
            }
        });
    }
}
