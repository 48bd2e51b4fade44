package app.ui;

import android.view.View;

/** Click listener that knows and passes click of element or child. */
public final class PositionClickListener implements View.OnClickListener {

  /**
   * The position is fixed when the listener is built, so a view reused for another row needs a new
   * listener or it will report the old position.
   */
  public PositionClickListener(
      final ClickCallback listener, final int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    listener.onItemClick(position, v);
  }

  /** Calling capabilities of layout responding to an item click. */
  public interface ClickCallback {

    void onItemClick(int position, View child);
  }

  final ClickCallback listener;
  final int position;
}
