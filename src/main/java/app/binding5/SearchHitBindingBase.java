/*
 * Declares the abstract binding for a search-hit layout. A subclass constructor passes in eight
 * views, which are kept in public final fields. Protected @Bindable fields hold the AlgoliaHit,
 * its SearchClickHandler, a rating fraction and four display strings, for a concrete binding to
 * assign and bind.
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

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchHitBindingBase extends ViewDataBinding {
  @Nullable
  public final TextView extraText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected float ratingFraction;

  @Bindable
  protected SearchClickHandler clickHandler;

  @Bindable
  protected AlgoliaHit algoliaHit;

  @Bindable
  protected String titleString;

  @Bindable
  protected String subtitleString;

  @Bindable
  protected String genreString;

  @Bindable
  protected String durationString;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores the
   * views. The parameters are positional and ordered differently from the fields, so every caller
   * must follow this exact signature.
   */
  protected SearchHitBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout cardLayout, TextView nameText, TextView extraText,
      ImageView posterImage, ImageView iconImage, TextView yearText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.extraText = extraText;
    this.posterImage = posterImage;
    this.iconImage = iconImage;
    this.yearText = yearText;
    this.countText = countText;
  }
}
