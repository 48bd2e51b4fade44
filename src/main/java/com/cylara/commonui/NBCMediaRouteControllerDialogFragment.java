/*
 * Replaces the media-route controller dialog with a RouteControllerDialog themed with
 * StyleIds.Theme_CastControlPanel. It also logs each resume of the fragment to EventLog.
 */
package com.cylara.commonui;

import app.resources3.RouteControllerDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import app.resources3.StyleIds;

import app.config5.EventLog;

public class NBCMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {
  @Override
  public MediaRouteControllerDialog onCreateControllerDialog(
      final Context context, final Bundle savedInstanceState) {
    MediaRouteControllerDialog mediaRouteControllerDialg = new RouteControllerDialog(context, StyleIds.Theme_CastControlPanel);
    // Removes the title bar; a window feature must be requested before the dialog's content is
    // set.
    mediaRouteControllerDialg.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return mediaRouteControllerDialg;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on every resume, not once per creation.
    EventLog.getInstance().logFragmentView(this);
  }
}
