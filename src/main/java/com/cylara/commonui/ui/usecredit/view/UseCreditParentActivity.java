package com.cylara.commonui.ui.usecredit.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

import org.parceler.Parcels;

import app.core.manager.NavigationManager;
import app.video.callbacks.VideoCallback;

/**
 * Hosts the credit confirmation for the video passed under the "video" extra; apps show their own
 * fragment in showCreditFragment. The fragment's view model reports the user's choice back here:
 * a used credit returns RESULT_OK so the caller plays the video, linking a provider opens the
 * fork flow for the same video, and closing returns RESULT_CANCELED.
 */
public abstract class UseCreditParentActivity extends AppCompatActivity implements VideoCallback {

    protected Video video;

    protected abstract void showCreditFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nbc_auth_credit_vod);
        Parcelable parcel = getIntent().getParcelableExtra("video");
        if (parcel != null) {
            video = Parcels.unwrap(parcel);
        }
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            showCreditFragment();
        }
    }

    @Override
    public void onVideoLoaded(Video video) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getForkFlowClass());
        intent.putExtra("video", Parcels.wrap(video));
        startActivity(intent);
        finish();
    }

    @Override
    public void onVideoStopped() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onVideoReleased() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
