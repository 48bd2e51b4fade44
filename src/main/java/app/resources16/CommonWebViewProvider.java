/*
 * Dagger factory whose get() delegates to create(), returning a fresh CommandHelper on every call;
 * getInstance() shares one factory, built once on first use through holder-class initialization.
 */
package app.resources16;

import com.cylara.app.feature.webview.ui.common.CommandHelper;
import dagger.internal.Factory;

public final class CommonWebViewProvider implements Factory<CommandHelper> {
  public static CommonWebViewProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static CommandHelper create() {
    return new CommandHelper();
  }

  @Override
  public CommandHelper get() {
    return create();
  }

  private static final class SingletonHolder {
    private static final CommonWebViewProvider INSTANCE = new CommonWebViewProvider();
  }
}
