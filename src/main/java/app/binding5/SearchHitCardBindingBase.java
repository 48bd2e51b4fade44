/*
 * Declares the abstract binding for a search-hit card layout. It holds seven views and the nested
 * AlphaVisibilityBinding actionBinding, all supplied by a subclass constructor. Protected
 * @Bindable state is left for a concrete binding to set: the AlgoliaHit, its click handler, a
 * selected flag, scale and opacity fractions, and three display strings.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchHitCardBindingBase extends ViewDataBinding {
  @Nullable
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView yearText;

  /**
   * Holds an included layout's binding rather than a view, so it has its own variables and pending
   * bindings.
   */
  @NonNull
  public final AlphaVisibilityBinding actionBinding;

  @Nullable
  public final TextView badgeText;

  @Nullable
  public final TextView countText;

  @Bindable
  protected float scaleFraction;

  @Bindable
  protected SearchClickHandler clickHandler;

  @Bindable
  protected AlgoliaHit algoliaHit;

  @Bindable
  protected boolean isSelected;

  @Bindable
  protected String titleString;

  @Bindable
  protected String subtitleString;

  @Bindable
  protected String genreString;

  @Bindable
  protected float opacityFraction;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the rest. The argument order
   * differs from the field order, so every call must match this signature position by position.
   */
  protected SearchHitCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView badgeText, ConstraintLayout cardLayout, TextView nameText,
      ImageView posterImage, AlphaVisibilityBinding actionBinding, TextView yearText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.badgeText = badgeText;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.posterImage = posterImage;
    this.actionBinding = actionBinding;
    this.yearText = yearText;
    this.countText = countText;
  }
}
