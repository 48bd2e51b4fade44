package com.cylara.cpc.core;

import androidx.annotation.NonNull;

import com.cylara.cpc.core.model.CpcMVPD;

import java.util.ArrayList;

/**
 * What PlayerController.playVideo reports back to the app's video player: the player came up or
 * failed to, the video stopped, a new program started on a live stream, or the viewer must sign in.
 */
public interface VideoPlayerCallback {

    void onPlayerInitializationSuccess();

    void onPlayerInitializationFailed(Exception failed);

    void onVideoStop();

    void onNewProgram(@NonNull String tmsId);

    void onNotAuthenticated(String errorCode);

    void onAuthenticationRequested(ArrayList<CpcMVPD> mvpds);
}
