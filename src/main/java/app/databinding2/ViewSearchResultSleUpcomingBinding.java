/*
 * Abstract base binding for an upcoming-item search card. It keeps six view references and the
 * bindable values that a subclass turns into view state. Its constructor only stores the views,
 * and reading the fields and updating the views is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class ViewSearchResultSleUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @Bindable
  protected SearchClickHandler mClickHandler;

  @Bindable
  protected AlgoliaHit mHit;

  @Bindable
  protected String mTitle;

  /**
   * Primitive bindables start at Java defaults until something writes them: false for both
   * booleans and 0f for both alpha values.
   */
  @Bindable
  protected boolean mHasLogo;

  @Bindable
  protected float mAlpha;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mCaption;

  @Bindable
  protected String mImage;

  @Bindable
  protected float mItemAlpha;

  @Bindable
  protected boolean mDimmed;

  @Bindable
  protected String mContentTag;

  protected ViewSearchResultSleUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, ImageView imageView,
      ConstraintLayout rootLayout, TextView subtitleView, TextView captionView) {
    // The views are assigned exactly as passed, without null checks. A caller that passes them in
    // a different order silently swaps them. The order is container, title, image, root layout,
    // subtitle, caption.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }
}
