/*
 * Abstract binding base for a video card layout that holds eighteen views and one ViewStubProxy as
 * public final fields. Among them are nested BrowseFrameLayouts, two title/subtitle/image/badge
 * pairs, four icons and a footer text. A subclass maps the layout, passes the views to the
 * constructor, and reads the bindable MainViewModel2 and title string during its binding pass. The
 * class itself only stores what it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.leanback.widget.BrowseFrameLayout;

import app.mainmenu.MainViewModel2;

public abstract class VideoCardBinding2 extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BrowseFrameLayout focusLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstBadge;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondBadge;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * This wraps a ViewStub whose layout is inflated later, so its root is only usable once
   * isInflated returns true.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  @Bindable
  protected MainViewModel2 mMainViewModel;

  /**
   * A subclass writes this field, because no setter is shown in this class.
   */
  @Bindable
  protected String mTitle;

  /**
   * The parameter order differs from the field order, and many arguments share a type (six
   * TextViews, six ImageViews, two BrowseFrameLayouts). A subclass that passes them in the wrong
   * order still compiles but binds the wrong views.
   */
  protected VideoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout linearLayout, TextView firstTitle, TextView secondTitle,
      ImageView firstImage, ImageView secondImage, BrowseFrameLayout browseLayout,
      ConstraintLayout contentLayout, BrowseFrameLayout focusLayout, TextView firstSubtitle,
      TextView secondSubtitle, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, TextView firstBadge, TextView secondBadge, ViewStubProxy stubProxy,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.browseLayout = browseLayout;
    this.contentLayout = contentLayout;
    this.focusLayout = focusLayout;
    this.firstSubtitle = firstSubtitle;
    this.secondSubtitle = secondSubtitle;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.stubProxy = stubProxy;
    this.footerText = footerText;
  }
}
