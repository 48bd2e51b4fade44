/*
 * Base binding for a search result row with title, subtitle, duration and badge text, an image and
 * an included layout. It is driven by an AlgoliaHit with its included entities, a Video, the
 * SearchViewModel, the query, a click handler and a focus listener. Seven bindable fields have
 * abstract setters that a concrete subclass implements. The view references are final and set once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

public abstract class ViewSearchResultShowEpisodeBinding extends ViewDataBinding {

   @Bindable
   protected SearchClickHandler clickHandler;
   @Bindable
   protected AlgoliaHit hit;
   @Bindable
   protected AlgoliaIncludedEntities includedEntities;
   @Bindable
   protected View.OnFocusChangeListener focusListener;
   @Bindable
   protected String query;
   @Bindable
   protected SearchViewModel viewModel;
   @Bindable
   protected Video video;
   /**
    * selected, scale, hint, image and alphaValue have no setter declared here; being protected,
    * they can be written only from subclasses or this package.
    */
   @Bindable
   protected boolean selected;
   @Bindable
   protected float scale;
   @Bindable
   protected String hint;
   @Bindable
   protected String image;
   @Bindable
   protected float alphaValue;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView durationText;
   @NonNull
   public final TextView badgeText;
   /**
    * A child binding, not a view: the included layout's views are reached through it.
    */
   @NonNull
   public final VisibilityBinding includedBinding;

   /**
    * Views arrive in the order container, title, image, subtitle, duration, badge. Four TextView
    * parameters share a type, so a swapped argument compiles but binds the wrong view.
    */
   protected ViewSearchResultShowEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleText, ImageView imageView, TextView subtitleText,
      TextView durationText, TextView badgeText, VisibilityBinding includedBinding) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.titleText = titleText;
      this.imageView = imageView;
      this.subtitleText = subtitleText;
      this.durationText = durationText;
      this.badgeText = badgeText;
      this.includedBinding = includedBinding;
   }

   public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

   public abstract void setHit(@Nullable AlgoliaHit hit);

   public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

   public abstract void setFocusListener(@Nullable View.OnFocusChangeListener focusListener);

   public abstract void setQuery(@Nullable String query);

   public abstract void setViewModel(@Nullable SearchViewModel viewModel);

   public abstract void setVideo(@Nullable Video video);
}
