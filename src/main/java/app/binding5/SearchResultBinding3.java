/*
 * Declares the views of a search result item (a frame container, four text views, a thumbnail and
 * an icon image view, and an included visibility layout) and the bindable slots a concrete
 * subclass fills. The slots hold selection state, a view model, a video, included entities, an
 * image URL, a float ratio, a click handler and the hit itself. Callers assign them through the
 * abstract setters, which each concrete subclass implements.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

import app.ui.components.VisibilityBinding;

public abstract class SearchResultBinding3 extends ViewDataBinding {
  @Bindable
  protected boolean mSelected;
  @Bindable
  protected SearchViewModel mViewModel;
  @Bindable
  protected Video mVideo;
  @Bindable
  protected AlgoliaIncludedEntities mIncludedEntities;
  @Bindable
  protected String mImageUrl;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView durationView;
  @NonNull
  public final TextView badgeView;
  @Bindable
  protected float mRatio;
  @NonNull
  public final VisibilityBinding includedBinding;
  @Bindable
  protected SearchClickHandler mClickHandler;
  @Bindable
  protected AlgoliaHit mHit;

  /**
   * Receives the views a concrete subclass finds in the inflated layout and passes the local
   * observable field count straight to ViewDataBinding.
   */
  protected SearchResultBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView thumbnail, TextView subtitleView,
      ImageView iconView, TextView durationView, TextView badgeView,
      VisibilityBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.durationView = durationView;
    this.badgeView = badgeView;
    this.includedBinding = includedBinding;
  }

  /**
   * These abstract setters are the only way declared here to assign the bindable slots; none is
   * declared for the ratio.
   */
  public abstract void setHit(@Nullable AlgoliaHit Hit);

  public abstract void setSelected(boolean Selected);

  public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities IncludedEntities);

  public abstract void setClickHandler(@Nullable SearchClickHandler ClickHandler);

  public abstract void setVideo(@Nullable Video Video);

  public abstract void setViewModel(@Nullable SearchViewModel ViewModel);

  public abstract void setImage(@Nullable String Image);
}
