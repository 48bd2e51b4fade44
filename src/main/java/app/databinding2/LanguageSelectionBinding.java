/*
 * Abstract data binding for a language choice screen: it exposes the root BrowseFrameLayout, a
 * RadioGroup with left and right RadioButtons, title and subtitle text views and a title image,
 * all final and handed in once by the subclass constructor. The bound LanguagePresenter is kept in
 * mSelection, which the subclass sets and reads to decide which button is checked.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.language.LanguagePresenter;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup buttonsContainer;

  @NonNull
  public final RadioButton leftButton;

  @NonNull
  public final BrowseFrameLayout root;

  @NonNull
  public final RadioButton rightButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView titleImage;

  /**
   * Protected so the subclass can read it in its binding pass; it may be null, and the subclass
   * then treats the choice as not English.
   */
  @Bindable
  protected LanguagePresenter mSelection;

  protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup buttonsContainer, RadioButton leftButton, BrowseFrameLayout root,
      RadioButton rightButton, TextView subtitleView, TextView titleView, ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.leftButton = leftButton;
    this.root = root;
    this.rightButton = rightButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.titleImage = titleImage;
  }
}
