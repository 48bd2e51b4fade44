/*
 * Holds, as protected bindable fields, the four values a concrete subclass binds into its views:
 * an AuthMVPD model, a description text, a TvProvidersViewModel and a focus-change listener.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.providers.TvProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

public abstract class AuthMvpdBinding extends ViewDataBinding {
  @Bindable
  protected AuthMVPD mMvpd;

  @Bindable
  protected CharSequence mDescription;

  @Bindable
  protected TvProvidersViewModel mPresenter;

  @Bindable
  protected View.OnFocusChangeListener mFocusListener;

  protected AuthMvpdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
