/*
 * Abstract binding base for a layout with an image, a content frame, a constraint root and a
 * toolbar; the subclass passes the four views into the constructor, which keeps them in final
 * fields, and the subclass supplies setTitle to store and bind the title.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass that implements setTitle can store the value here and read it when
   * binding.
   */
  @Bindable
  protected String mTitle;

  protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout contentFrame, ConstraintLayout constraintRoot,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentFrame = contentFrame;
    this.constraintRoot = constraintRoot;
    this.toolbar = toolbar;
  }

  public abstract void setTitle(@Nullable String title);
}
