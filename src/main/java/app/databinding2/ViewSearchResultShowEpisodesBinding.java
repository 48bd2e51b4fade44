/*
 * Abstract binding base for a row whose tiles are themselves included bindings held in a
 * LinearLayout container. A subclass maps the layout and passes the child bindings and container
 * to the constructor. It also owns the fifteen bindable inputs declared here: click handler, view
 * model, query, title, two search hits, three videos and five focus listeners. Its binding pass
 * can forward these to the tile bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchResultsViewModel;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

/**
 * Base binding for a search-result row of four tiles; three use ViewSearchResultShowEpisodeBinding and the
 * middle one SearchItemBinding.
 */
public abstract class ViewSearchResultShowEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tileContainer;

  /**
   * The first, second and last tiles share one binding type, so a subclass can set the same
   * variables on each of them.
   */
  @NonNull
  public final ViewSearchResultShowEpisodeBinding firstTile;

  @NonNull
  public final ViewSearchResultShowEpisodeBinding secondTile;

  @NonNull
  public final SearchItemBinding middleTile;

  @NonNull
  public final ViewSearchResultShowEpisodeBinding lastTile;

  /**
   * None of these bindable fields has a setter in this class, so a subclass's setters are the only
   * path to assign them.
   */
  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mAlgoliaHit;

  @Bindable
  protected View.OnFocusChangeListener mFirstFocusListener;

  @Bindable
  protected View.OnFocusChangeListener mSecondFocusListener;

  @Bindable
  protected View.OnFocusChangeListener mThirdFocusListener;

  @Bindable
  protected String mTitle;

  @Bindable
  protected SearchResultsViewModel mViewModel;

  /**
   * The three videos are separate fields, one per tile of the same binding type.
   */
  @Bindable
  protected Video mVideoOne;

  @Bindable
  protected Video mVideoTwo;

  @Bindable
  protected Video mVideoThree;

  @Bindable
  protected AlgoliaHit mHit;

  @Bindable
  protected String mQuery;

  @Bindable
  protected View.OnFocusChangeListener mHeaderFocusListener;

  @Bindable
  protected View.OnFocusChangeListener mItemFocusListener;

  @Bindable
  protected View.OnFocusChangeListener mFocusListener;

  /**
   * The container comes last in the parameter order, after the four tiles. Three arguments share
   * one type, so their order decides which tile fills which slot.
   */
  protected ViewSearchResultShowEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSearchResultShowEpisodeBinding firstTile, ViewSearchResultShowEpisodeBinding secondTile, SearchItemBinding middleTile,
      ViewSearchResultShowEpisodeBinding lastTile, LinearLayout tileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.middleTile = middleTile;
    this.lastTile = lastTile;
    this.tileContainer = tileContainer;
  }
}
