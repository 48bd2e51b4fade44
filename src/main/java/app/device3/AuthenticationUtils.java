/*
 * Helpers that connect video playback and settings screens to the sign-in state of the auth
 * managers. toggleSignInOut is the entry point: when the user is signed in it opens a confirmation
 * dialog, and otherwise it starts the sign-in flow. While the dialog is open, a boolean stored in
 * AppPrefs is true. Each way out of the dialog sets it back to false. updateAuthData forwards
 * details of the clicked video to the user info manager.
 */
package app.device3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.settings.SettingsHost;
import com.cylara.logic.model.Video;

import analytics3.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.config2.EnvConfig;
import app.config5.NumberParser;
import app.core.manager.NavigationManager;
import app.images.ImageDimension;
import app.images.ImageLoader;
import app.logging.Log2;
import app.resources3.ResourceIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

public class AuthenticationUtils {

	/**
	 * The GUID wins when present. A live video without a GUID becomes "Live", and a null video or
	 * any other video gives an empty string.
	 */
	private static String getVideoId(Video video) {
		String vId = "";
		if (video != null && video.getGuid() != null) {
			vId = video.getGuid();
		} else if (video != null && video.isLive()) {
			vId = "Live";
		}
		return vId;
	}

	public static boolean isVideoAuthorized(Video video) {
		return PlaybackAuthHelper.canPlay(video);
	}

	public static boolean isSignedIn() {
		return PlaybackAuthHelper.isAuthenticated();
	}

	/**
	 * commit() writes synchronously, so the flag is saved before the caller goes on.
	 */
	public static void setSignOutDialogShown(boolean isShown) {
		SharedPreferences prefs = AppPrefs.getPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("signOutDialog", isShown);
		editor.commit();
	}

	/**
	 * Sets the shown flag before building the dialog. The yes button, the no button and cancel
	 * each clear it again; a plain dismiss() does not fire the cancel listener, so the two buttons
	 * clear it themselves.
	 */
	public static void showSignOutDialog(final Activity activity) {
		setSignOutDialogShown(true);

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceIds2.dialog_sign_out_popup);
		TextView popupTitleTextView = (TextView) dialog.findViewById(ResourceIds.popup_title);
		popupTitleTextView.setText(activity.getResources().getString(StringResources.dialog_sign_out_mvpd_title_text));
		TextView popupDescriptionTextView = (TextView) dialog.findViewById(ResourceIds.popup_description);
		popupDescriptionTextView.setText(activity.getResources().getString(StringResources.dialog_sign_out_description_text,
				EnvConfig.getInstance().getLabelingBrandName().toUpperCase()));

		ImageView logoImage = (ImageView) dialog.findViewById(ResourceIds.logo_image);
		// The logo is loaded only for an authenticated user. Its URL is the MVPD service domain,
		// then '/', then the selected MVPD's logged-in image path.
		if (CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
			String url = EnvConfig.getInstance().getMvpdServiceDomain() + '/' +
					CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getAppLoggedInImage();
			ImageLoader.getInstance().loadUrlWithOptions(url,
					logoImage, null, ImageDimension.VERY_SMALL);
		}

		Button dialogButtonYes = (Button) dialog.findViewById(ResourceIds.dialog_yes_button);
		dialogButtonYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sign-out request is flagged before unlinkMvpd() so listeners can see it was
				// user initiated.
				CloudPathManager.getInstance().getAuthManager().setSignOutRequested(true);
				CloudPathManager.getInstance().getAuthManager().unlinkMvpd();

				// Only activities that implement SettingsHost are told about the sign-out.
				if (activity instanceof SettingsHost) {
					((SettingsHost) activity).onSignedOut();
				}
				setSignOutDialogShown(false);
				dialog.dismiss();
			}
		});

		Button dialogButtonNo = (Button) dialog.findViewById(ResourceIds.dialog_no_button);
		dialogButtonNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setSignOutDialogShown(false);
				dialog.dismiss();
			}
		});

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				setSignOutDialogShown(false);
			}
		});

		dialog.show();
	}

	/**
	 * When signed out, clears stored show data and sets the registration referrer before starting
	 * sign-in with the auth activity class.
	 */
	public static void toggleSignInOut(Activity activity) {
		boolean isSignedIn = isSignedIn();

		Log2.debug("AuthenticationUtils", "[signInOut] #mvpd;" + " isSignedIn: %s", isSignedIn);

		if (isSignedIn) {
			showSignOutDialog(activity);
		} else {
			NBCAuthManager.getInstance().getUserInfoManager().clearShowVideoData();
			AnalyticsTracker.setRegistrationReferrer("MVPD Login");
			CloudPathManager.getInstance().getAuthManager().startSignIn(activity,
					NavigationManager.getInstance().getClassProvider().getAuthActivityClass(), "mainAuthentication");
		}
	}

	/**
	 * A null video gives an empty id, a null show and brand, and season 0. The parsed season
	 * number replaces the 0 default only when a video is given.
	 */
	public static void updateAuthData(Video video) {
		String videoId = getVideoId(video);
		String show = null;
		int seasonNumber = 0;
		String pageBrand = null;

		if (video != null && video.getShow() != null) {
			show = video.getShow().getShortTitle();
		}
		if (video != null) {
			seasonNumber = NumberParser.parseIntOrZero(video.getSeasonNumber());
			pageBrand = video.getBrand();
		}
		Log2.verbose("AuthenticationUtils", "[updateAuthDataWithVideo] #userInfo; videoID: %s, show: %s, seasonNumber: %s, pageBrand: %s",
				videoId, show, seasonNumber, pageBrand);
		NBCAuthManager.getInstance().getUserInfoManager().updateDataFromItemClicked(show, seasonNumber, videoId, pageBrand);
	}
}
