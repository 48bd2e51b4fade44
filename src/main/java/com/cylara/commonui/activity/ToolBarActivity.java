package com.cylara.commonui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.resources3.ResourceIds;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Base class for activities with the app toolbar (the included view_toolbar). The layout named by
 * getLayoutId() is set before onBundleReady returns; -1 means the subclass sets its content view
 * itself (usually through data binding) and calls findViews() and setupToolbar() once it has.
 */
public class ToolBarActivity extends BaseActivity {

  private Toolbar toolbar;

  private TextView toolbarTitle;

  private boolean backMode;

  /**
   * Layout inflated by this class, or -1 for none.
   */
  protected int getLayoutId() {
    return -1;
  }

  @Override
  protected void onBundleReady(Bundle savedInstanceState) {
    super.onBundleReady(savedInstanceState);
    int layoutId = getLayoutId();
    if (layoutId != -1) {
      setContentView(layoutId);
      findViews();
      setupToolbar();
    }
  }

  /**
   * Finds the toolbar and its title in the content view.
   */
  protected void findViews() {
    toolbar = findViewById(ResourceIds.toolbar);
    toolbarTitle = findViewById(ResourceIds.toolbar_title);
  }

  /**
   * Makes the toolbar found by findViews() the action bar; the title view shows the screen title,
   * so the action bar's own title is hidden.
   */
  protected void setupToolbar() {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayShowTitleEnabled(false);
      }
    }
  }

  /**
   * Shows the up arrow; pressing it comes to onOptionsItemSelected as android.R.id.home.
   */
  protected void setBackNavigation() {
    backMode = true;
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(null);
    }
  }

  /**
   * Shows the up button as a close button; pressing it still comes as android.R.id.home.
   */
  protected void setCloseNavigation() {
    backMode = false;
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_close_video);
    }
  }

  /**
   * True after setBackNavigation, false before it and after setCloseNavigation.
   */
  protected boolean isBackMode() {
    return backMode;
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public TextView getToolbarTitle() {
    return toolbarTitle;
  }

  /**
   * Closes the screen.
   */
  protected void finishActivity() {
    finish();
  }
}
