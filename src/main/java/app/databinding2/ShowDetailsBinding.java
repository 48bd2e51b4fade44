/*
 * Abstract binding for a show detail page: a FrameLayout container holding two GridRecyclerView
 * lists, for episodes and clips, and a ThreeDotLoadingView, assigned once by the subclass
 * constructor. Three bindable inputs sit alongside them: a scroll handler, the show and the
 * selected tab. In the subclass, only the tab drives the views, through its loading-finished
 * state.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.ShowDetailsTab;
import com.cylara.nbctvapp.widget.gridview.GridRecyclerView;

public abstract class ShowDetailsBinding extends ViewDataBinding {
  @NonNull
  public final GridRecyclerView clipsRecyclerView;

  @NonNull
  public final GridRecyclerView episodesRecyclerView;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected com.cylara.commonui.widgets.EndlessScrollListener mHandler;

  @Bindable
  protected Show mShow;

  @Bindable
  protected ShowDetailsTab mTab;

  protected ShowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridRecyclerView clipsRecyclerView, GridRecyclerView episodesRecyclerView,
      ThreeDotLoadingView loadingView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipsRecyclerView = clipsRecyclerView;
    this.episodesRecyclerView = episodesRecyclerView;
    this.loadingView = loadingView;
    this.container = container;
  }
}
