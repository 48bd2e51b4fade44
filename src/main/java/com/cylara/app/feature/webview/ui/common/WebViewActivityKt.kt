/*
 * Hosts a portrait web view screen whose arguments come from the launching intent, and routes
 * events between the page, a view model and a social sign-in handler. Navigation events from the
 * view model open an overlay dialog or external browser, close the screen, or carry bridge
 * commands dispatched to Facebook or Google login, logout, share and overlay actions. Before an
 * asynchronous sign-in starts, its command id goes to viewModel.putCommand under the command type.
 * When the handler later reports Facebook, Google or auth events, getCommand for that type feeds
 * the reply sent through showMessage, but only for ASC content.
 */
package com.cylara.app.feature.webview.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.android.HasAndroidInjector
import com.cylara.app.feature.webview.ui.common.CommandHelper.CommandType.AscFacebookLogin
import com.cylara.app.feature.webview.ui.common.CommandHelper.CommandType.AscFacebookLogout
import com.cylara.app.feature.webview.ui.common.CommandHelper.CommandType.AscGoogleSignIn
import com.cylara.app.feature.webview.ui.common.CommandHelper.CommandType.AscGoogleSignOut
import com.cylara.app.feature.webview.ui.common.bridge.ASCBridgeCommand
import com.cylara.app.feature.webview.ui.common.bridge.AscBridge
import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.binding6.ToolbarFragmentBinding
import javax.inject.Inject
import app.resources16.LayoutIds
import app.resources16.NavigationIds
import app.resources16.ViewIds
import app.resources16.WebViewFragmentArgs
import socialauth.AuthEvent
import socialauth.FacebookEvent
import socialauth.GoogleEvent
import socialauth.SocialAuthHandler
import socialauth.SocialAuthHost
import app.webview.ContentType
import app.webview.ContentType.ASC
import app.webview.WebViewUtils
import webview.di.WebViewComponent

class WebViewActivityKt : AppCompatActivity(), HasAndroidInjector, SocialAuthHost {

  /**
   * Returned from androidInjector so fragments hosted here can be injected through this activity.
   */
  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
  @Inject lateinit var factory: WebViewActivityViewModel.Factory
  /**
   * Its three LiveData event streams are observed in onCreate and answered by the handle*Event
   * methods.
   */
  @Inject override lateinit var socialAuthHandler: SocialAuthHandler

  /**
   * Parsed from the intent on first access and reused afterwards.
   */
  val webViewArgs: WebViewActivityArgs by lazy {
    WebViewActivityArgs.fromIntent(intent)
  }

  /**
   * The factory lambda runs on first access and reads the injected factory, so the view model must
   * not be touched before inject in onCreate.
   */
  private val viewModel: WebViewActivityViewModel by viewModels {
    WebViewActivityViewModel.provideFactory(factory, "", webViewArgs.labelBrandName)
  }

  /**
   * Looks the dialog up by the same tag showOverlay uses; the safe cast makes this a no-op when no
   * overlay is showing.
   */
  private fun dismissOverlay() {

    (supportFragmentManager.findFragmentByTag("WVODialog") as? WebViewOverlayDialog)?.apply {
      dismiss()
    }
  }

  private fun dispatchBridgeCommand(command: ASCBridgeCommand) {
    when (command) {
      is ASCBridgeCommand.FacebookLogin -> {
        // A null interactive flag counts as false; the non-interactive path replies at once with
        // the handler's current facebookResult instead of starting a login.
        if (command.payload.interactive == true) {
          viewModel.putCommand(AscFacebookLogin, command.commandId)
          // Null permissions become an empty list.
          socialAuthHandler.loginFacebook(this@WebViewActivityKt, command.payload.permissions ?: emptyList())
        } else {
          val result = socialAuthHandler.facebookResult
          viewModel.showMessage(AscBridge.facebookLoginResult(command.commandId ?: "", result))
        }
      }
      is ASCBridgeCommand.FacebookLogout -> {
        viewModel.putCommand(AscFacebookLogout, command.commandId)
        socialAuthHandler.logOutFacebook()
      }
      is ASCBridgeCommand.FacebookShare -> shareContent(command.payload.contentTitle, command.payload.contentURL)
      is ASCBridgeCommand.GoogleSignIn -> {
        viewModel.putCommand(AscGoogleSignIn, command.commandId)
        // Without a clientId the command is still recorded but no sign-in is started.
        command.payload.clientId?.let {
          socialAuthHandler.signInGoogle(this, it)
        }
      }
      is ASCBridgeCommand.GoogleSignOut -> {
        viewModel.putCommand(AscGoogleSignOut, command.commandId)
        command.payload.clientId?.let {
          socialAuthHandler.signOutGoogle(this, it)
        }
      }
      is ASCBridgeCommand.BrowserOpen -> openBrowser(command.payload.url)
      is ASCBridgeCommand.OverlayOpen -> showOverlay(null, command.payload.url)
      is ASCBridgeCommand.OverlayClose -> dismissOverlay()
      is ASCBridgeCommand.TelescopeReady -> {
        /* Nothing needed */
      }
      is ASCBridgeCommand.AppReady -> {
        /* Nothing needed */
      }
    }
  }

  /**
   * Content type is recomputed from contentId on each event; for anything other than ASC every
   * event is dropped.
   */
  private fun handleAuthEvent(event: AuthEvent) {
    val contentType = ContentType.fromContentId(webViewArgs.contentId)
    when (event) {
      AuthEvent.Idle -> {
        /* ignore */
      }
      is AuthEvent.Token -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(AscBridge.noopMessage(event.value))
          }
          else -> {}
        }
      }
      is AuthEvent.Result -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(AscBridge.noopLogin(event.first, event.second))
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Only ASCBridgeCommand messages are handled; any other WebViewUtils subtype is ignored.
   */
  private fun handleBridgeMessage(message: WebViewUtils) {
    when (message) {
      is ASCBridgeCommand -> {
        dispatchBridgeCommand(message)
      }
    }
  }

  private fun shareContent(text: String?, url: String?) {
    if (text != null && url != null) {
      socialAuthHandler.share(this, text, url)
    }
  }

  /**
   * The reply reuses the id stored for AscFacebookLogin; the Login event maps to a cancelled
   * reply, Failed to a failure with its message, Succeeded to a result.
   */
  private fun handleFacebookEvent(event: FacebookEvent) {
    val contentType = ContentType.fromContentId(webViewArgs.contentId)
    when (event) {
      FacebookEvent.Idle -> {
        /* ignore */
      }
      FacebookEvent.Login -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(
                AscBridge.facebookLoginCancelled(viewModel.getCommand(AscFacebookLogin))
            )
          }
          else -> {}
        }
      }
      is FacebookEvent.Failed -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(
                AscBridge.facebookLoginFailed(viewModel.getCommand(AscFacebookLogin), event.message)
            )
          }
          else -> {}
        }
      }
      is FacebookEvent.Succeeded -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(
                AscBridge.facebookLoginResult(viewModel.getCommand(AscFacebookLogin), event.value)
            )
          }
          else -> {}
        }
      }
    }
  }

  /**
   * Sign-in replies use the id stored under AscGoogleSignIn, sign-out replies the one under
   * AscGoogleSignOut.
   */
  private fun handleGoogleEvent(event: GoogleEvent) {
    val contentType = ContentType.fromContentId(webViewArgs.contentId)
    when (event) {
      GoogleEvent.Idle -> {
        /* ignore */
      }
      is GoogleEvent.SignInFailed -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(
                AscBridge.googleSignInFailed(viewModel.getCommand(AscGoogleSignIn), event.message)
            )
          }
          else -> {}
        }
      }
      is GoogleEvent.SignInSucceeded -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(
                AscBridge.googleSignInResult(
                    viewModel.getCommand(AscGoogleSignIn),
                    event.first,
                    event.second
                )
            )
          }
          else -> {}
        }
      }
      is GoogleEvent.SignedOut -> {
        when (contentType) {
          ASC -> {
            viewModel.showMessage(AscBridge.googleSignOutResult(viewModel.getCommand(AscGoogleSignOut)))
          }
          else -> {}
        }
      }
    }
  }

  override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

  /**
   * Results go to handleActivityResult first, then to super so fragments still receive theirs.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    handleActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  @SuppressLint("SourceLockedOrientationActivity")
  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the window starts in portrait.
    requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    // Injection precedes super.onCreate so injected fields are ready before fragments are restored
    // and before the lazy view model reads factory.
    WebViewComponent.builder()
        .activity(this)
        .build()
        .inject(this)
    super.onCreate(savedInstanceState)

    // The same view model backs both the toolbar and the content, and lifecycleOwner lets the
    // layout's LiveData bindings update.
    DataBindingUtil.setContentView<ToolbarFragmentBinding>(
        this,
        LayoutIds.activity_web_view_kt
    ).apply {
      toolbarModel = this@WebViewActivityKt.viewModel
      viewModel = this@WebViewActivityKt.viewModel
      thumbnail = webViewArgs.brandLogo
      lifecycleOwner = this@WebViewActivityKt
    }

    //
    // Navigation Setup
    //
    val navHost =
      supportFragmentManager.findFragmentById(ViewIds.webViewNavController) as NavHostFragment

    // contentId and overrideUrl become the start destination's arguments.
    navHost.findNavController().setGraph(
        NavigationIds.nav_web_view,
        WebViewFragmentArgs(
            webViewArgs.contentId,
            webViewArgs.overrideUrl
        ).toBundle()
    )

    viewModel.navEvents.observe(this) { event ->
      when (event) {
        is WebViewController.WebViewEvent.IdleEvent -> {
          /* Do nothing */
        }
        is WebViewController.WebViewEvent.OpenOverlayWebView -> {
          showOverlay(event.bridge, null)
        }
        is WebViewController.WebViewEvent.OpenExternalBrowser -> {
          openBrowser(event.url)
        }
        is WebViewController.WebViewEvent.CloseEvent -> {
          finish()
        }
        is WebViewController.WebViewEvent.Command -> {
          handleBridgeMessage(event.command)
        }
        is WebViewController.WebViewEvent.ReloadEvent -> {
          viewModel.showOverlay()
        }
        is WebViewController.WebViewEvent.ShowLoadingEvent -> {
          viewModel.hideOverlay()
        }
      }
      // Every event other than IdleEvent, Command and CloseEvent included, is followed by
      // viewModel.onBackPressed().
      if (event != WebViewController.WebViewEvent.IdleEvent) viewModel.onBackPressed()
    }

    // Bound to this activity's lifecycle, so callbacks arrive only while it is started and stop
    // when it is destroyed.
    socialAuthHandler.facebookEvents.observe(this) { handleFacebookEvent(it) }
    socialAuthHandler.googleEvents.observe(this) { handleGoogleEvent(it) }
    socialAuthHandler.authEvents.observe(this) { handleAuthEvent(it) }
  }

  private fun openBrowser(url: String?) {
    if (url != null) {
      // Uri.parse does no validation; startActivity throws ActivityNotFoundException if no app can
      // view the URI.
      val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      startActivity(launchBrowser)
    }
  }

  private fun showOverlay(bridge: NativeBridge?, url: String?) {
    // A new dialog is created on each call; the "WVODialog" tag is what dismissOverlay finds it
    // by.
    WebViewOverlayDialog(url, bridge).show(supportFragmentManager, "WVODialog")
  }
}
