/*
 * Base type for a video tile layout. It keeps the views a subclass binds, including a nested logo
 * binding, and three bindable inputs: the video item, a hidden flag and an image URL. It declares
 * no setters; VideoTileBindingImpl supplies them and reads these fields when it rebinds. The
 * constructor only stores the views passed in.
 */
package app.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class ContinueVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding whose own inputs the subclass sets on each rebind of the video item.
   */
  @NonNull
  public final LogoBinding brandLogo;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  protected VideoItem videoTile;

  @Bindable
  protected boolean hidden;

  @Bindable
  protected String imageUrl;

  protected ContinueVideoItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ConstraintLayout container, final LogoBinding brandLogo,
      final AppCompatImageView image, final TextView title, final TextView subtitle,
      final ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.brandLogo = brandLogo;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.contentLayout = contentLayout;
  }
}
