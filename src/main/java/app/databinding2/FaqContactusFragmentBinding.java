/*
 * Abstract binding base for a screen made of nine views: a BrowseFrameLayout, a scroll view, an
 * image, a three-dot loading indicator and five text views. A generated subclass passes the mapped
 * views to the constructor, which stores them as public final fields. The subclass's binding pass
 * reads the bindable AppInfoViewModel from the protected mViewModel field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.ui.info.AppInfoViewModel;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class FaqContactusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Only subclasses can write this field, because this class has no setter for it.
   */
  @Bindable
  protected AppInfoViewModel mViewModel;

  /**
   * The parameter order differs from the field order (loadingView comes before imageView), and
   * subclasses must match it exactly. Swapping two of the five TextView arguments would still
   * compile but would wire the wrong views.
   */
  protected FaqContactusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseLayout, TextView descriptionView, TextView footerView,
      TextView headerView, ThreeDotLoadingView loadingView, ImageView imageView,
      ScrollView scrollView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLayout = browseLayout;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
