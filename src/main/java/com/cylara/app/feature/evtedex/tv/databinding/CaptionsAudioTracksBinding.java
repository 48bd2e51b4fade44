/*
 * Holds direct references to the views of a panel that shows a captions list and an audio-tracks
 * list, each under its own title text, plus a bindable slot for the view model that drives it.
 */
package com.cylara.app.feature.evtedex.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.nbctvapp.ui.player.galtelix.GalteLixViewModel;

public abstract class CaptionsAudioTracksBinding extends ViewDataBinding {
  @NonNull
  public final VerticalGridView audioTracksList;

  @NonNull
  public final TextView audioTracksTitle;

  @NonNull
  public final VerticalGridView captionsList;

  @NonNull
  public final TextView captionsTitle;

  @Bindable
  protected GalteLixViewModel galteLix;

  /**
   * The caller passes the four views already found in the inflated layout; they are stored once
   * and never reassigned.
   */
  protected CaptionsAudioTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalGridView audioTracksList, TextView audioTracksTitle, VerticalGridView captionsList,
      TextView captionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTracksList = audioTracksList;
    this.audioTracksTitle = audioTracksTitle;
    this.captionsList = captionsList;
    this.captionsTitle = captionsTitle;
  }

  public abstract void setGalteLix(@Nullable GalteLixViewModel galteLix);
}
