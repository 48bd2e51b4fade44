package com.cylara.commonui.components.ui.bffcomponent.state;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * Collapsed and expanded are two independent flags, and once set neither method clears them.
 */
public class SectionState extends BaseObservable implements Serializable {
  private ObservableBoolean collapsed;
  private ObservableBoolean expanded;
  /**
   * Whether the shelf analytics count the content above this section (the home view models read it).
   */
  public final ObservableBoolean aboveCountEnabled = new ObservableBoolean();

  public SectionState() {
    super();

    collapsed = new ObservableBoolean();
    expanded = new ObservableBoolean();
  }

  public ObservableBoolean getExpanded() {
    return expanded;
  }

  public void expand() {
    // The guard avoids setting the flag again when it is already true.
    if (!expanded.get()) {
      expanded.set(true);
    }
  }

  public void collapse() {
    if (!collapsed.get()) {
      collapsed.set(true);
    }
  }

  /**
   * Back to the first state: neither expanded nor collapsed.
   */
  public void reset() {
    expanded.set(false);
    collapsed.set(false);
  }

  /**
   * Tells the bound views to read the state again (the page was loaded again).
   */
  public void refresh() {
    notifyChange();
  }

  public void notifyUpdate() {
    notifyChange();
  }
}
