package com.cylara.commonui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.binding5.ActivityHowToSignInBinding;
import app.resources3.ResourceIds2;

/**
 * The how-to-sign-in screen (the TV provider screen's "show me how"): the steps for signing in,
 * under the app toolbar, whose back arrow closes it.
 */
public class HowToSignActivity extends ToolBarActivity {

  private ActivityHowToSignInBinding binding;

  @Override
  protected void onBundleReady(Bundle savedInstanceState) {
    super.onBundleReady(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, ResourceIds2.activity_how_to_sign_in);
    binding.setLifecycleOwner(this);
    findViews();
    setupToolbar();
    setBackNavigation();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finishActivity();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
