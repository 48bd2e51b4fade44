/*
 * Connects the app's auth and player-module interface to the AccessEnabler library and acts as
 * that library's delegate, so most requests start a call on the library and finish in one of the
 * delegate callbacks. initWithConfig must supply the module config before init. init builds the
 * library, registers this object and sets the requestor id, and init success is reported only
 * later from setRequestorComplete. Listener sets are changed and notified mostly through runnables
 * posted to the main looper. After a provider is chosen, metadata requests run one after another
 * to fill the selected MVPD. Authentication listeners are told only after the last of those
 * answers arrives.
 */
package com.cylara.accessenabler_ftv;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.adobe.adobepass.accessenabler.advancedStatus.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import com.cylara.accessenabler_common.AccessEnablerOptions;
import com.cylara.accessenabler_ftv.proxy.AccessEnablerProxy;
import com.cylara.accessenabler_ftv.proxy.AccessEnablerProxyImpl;
import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.lib.logger.BaseLog;
import com.cylara.playback_auth_base.AuthService;
import com.cylara.playback_auth_base.AuthService.AuthenticationFlowListener;
import com.cylara.playback_auth_base.AuthService.AuthenticationListener;
import com.cylara.playback_auth_base.AuthService.AuthorizeZipListener;
import com.cylara.playback_auth_base.AuthService.InitListener;
import com.cylara.playback_auth_base.AuthService.LoginCanceledListener;
import com.cylara.playback_auth_base.AuthService.LogoutListener;
import com.cylara.playback_auth_base.AuthService.ProviderSelectionListener;
import com.cylara.playback_auth_base.AuthService.ResourceAuthListener;
import com.cylara.playback_auth_base.AuthService.ServiceZipListener;
import com.cylara.playback_auth_base.DpmiListAsync;
import com.cylara.playback_auth_base.flow.GetAuthorizationFlow;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.cylara.playback_auth_base.model.DpmiResponse;
import com.cylara.playback_auth_base.model.MockAdobeError;
import com.cylara.playback_auth_base.module.PlayerModule;
import com.cylara.playback_auth_base.network.response.ConfigError2;
import com.cylara.playback_auth_base.shared.AuthErrorEvent2;
import com.cylara.playback_auth_base.shared.AuthSharedHelper;
import com.cylara.playback_auth_base.shared.AuthSharedHelper.AuthErrorCode;
import com.cylara.playback_auth_base.utils.MockAdobeErrorStorage;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Request methods store listeners or flags that the matching delegate callback reads later, so the
 * two halves of each flow share the fields below.
 */
public class SyvaLorFireTVSSO implements PlayerModule, AuthService, IAccessEnablerDelegate {
	private static final String TAG = "SyvaLorFTV";

	private static final String ADOBE_STAGE = "sp.auth-staging.adobe.com/adobe-services";
	private static final String ADOBE_PROD = "sp.auth.adobe.com/adobe-services";

	/**
	 * Passed to authorizationFlow so its work is scheduled on the main thread.
	 */
	private final Scheduler uiScheduler = AndroidSchedulers.mainThread();

	private Context context;
	private InitListener initAuthManagerCallback;
	private AccessEnablerProxy accessEnabler;
	private String requestorId;
	private ModuleModel moduleConfig;
	/**
	 * Check-status listeners, stored once each because this is a set. They are not removed after
	 * notification and stay until removeCallback or clearCallbacks.
	 */
	private final HashSet<AuthenticationListener> checkAuthenticationStatusCallback = new HashSet<>();
	/**
	 * Authentication-flow listeners. They receive both the MVPD list and the authenticated
	 * provider, and stay registered after notification.
	 */
	private final HashSet<AuthenticationFlowListener> getAuthenticationCallback = new HashSet<>();
	/**
	 * Zip listeners, emptied by notifyServiceZipCallbacks each time a zip value arrives.
	 */
	private final HashSet<ServiceZipListener> serviceZipCallbacks = new HashSet<>();
	/**
	 * Created in init, so every method that posts work needs init to have run first.
	 */
	private Handler mainHandler;

	private LogoutListener logoutCallback;
	/**
	 * Only one pending authorize-zip request is kept. A second authorizeForServiceZip before the
	 * answer replaces the first callback, and the first is never called.
	 */
	private AuthorizeZipListener authZServiceCallback;
	/**
	 * Set in a main-thread runnable and read in setToken and tokenRequestFailed, which run outside
	 * that runnable. It marks that the next token for requestorId belongs to the zip flow.
	 */
	private volatile boolean authZforServiceZip;
	/**
	 * Filled by sendTrackingData and copied into the selected MVPD at the hba_status step. It is
	 * null if no tracking event of type 0 has arrived.
	 */
	private String userId;

	/**
	 * Null until a DPMI result arrives. A null DPMI response leaves an empty map.
	 */
	private HashMap adobeErrorMapping;

	/**
	 * Null until a provider is selected and reset to null on logout. The metadata steps write into
	 * this object.
	 */
	private volatile AuthMVPD selectedMvpd;
	/**
	 * Loaded from the DPMI URL in the background. It is null before the first result and an empty
	 * list if the response was null.
	 */
	private volatile List<AuthMVPD> mvpdList;

	private MockAdobeError mockAdobeError;

	/**
	 * Emits the malformed-response value reported by the DPMI load started in init.
	 */
	private final io.reactivex.subjects.a_2<String> malformedDpmiResponse = io.reactivex.subjects.a_2.y0();

	public SyvaLorFireTVSSO() {
		BaseLog.v(TAG, "<init> no args");
	}

	@Override
	public io.reactivex.subjects.a_2<String> getMalformedAdobeResponse() {
		return malformedDpmiResponse;
	}

	@Override
	public HashMap getDPIMErrorMapping() {
		return adobeErrorMapping;
	}

	/**
	 * True only between setSelectedProvider and the upstreamUserID step. That limits the
	 * AuthenticationComplete broadcast and the preflight run to an explicit provider selection.
	 */
	private volatile boolean completeAuth = false;

	public AccessEnablerProxy getAccessEnabler() {
		return accessEnabler;
	}

	/**
	 * Built when the object is built, before init runs. Its lambdas read accessEnabler and
	 * mockAdobeError each time they are called, so they see the values init assigns later.
	 */
	private final GetAuthorizationFlow authorizationFlow = new GetAuthorizationFlow(uiScheduler, new Function1<String, Unit>() {
		@Override
		public Unit invoke(String s) {
			accessEnabler.getAuthorization(s);
			return Unit.INSTANCE;
		}
	}, new Function0<MockAdobeError>() {
		@Override
		public MockAdobeError invoke() {
			return mockAdobeError;
		}
	});

	@Override
	public void serviceZip(ServiceZipListener callback) {
		BaseLog.d(TAG, "[getServiceZip] #callSign; callback: %s", callback);

		mainHandler.post(() -> {
			serviceZipCallbacks.add(callback);
			MetadataKey metadataKey = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
			// Only one specific provider id asks for encryptedZip. Any other provider, or no
			// selected provider, asks for plain zip.
			if (selectedMvpd != null && !TextUtils.isEmpty(selectedMvpd.getMvpd()) && selectedMvpd.getMvpd().equals("Comcast_SSO")) {
				metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "encryptedZip"));
				BaseLog.v(TAG, "[getServiceZip] #callSign; encryptedZip requested");
			} else {
				metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "zip"));
				BaseLog.v(TAG, "[getServiceZip] #callSign; zip requested");
			}
			accessEnabler.requestMetadata(metadataKey);
		});
	}

	@Override
	public void init(Context context, InitListener delegate) {
		this.context = context;
		initAuthManagerCallback = delegate;

		// Loaded before the library is built so authorizationFlow can read it on its first
		// request.
		mockAdobeError = MockAdobeErrorStorage.loadMockError(context);

		BaseLog.d(TAG, "[init] mockAdobeError: %s", mockAdobeError);

		mainHandler = new Handler(context.getMainLooper());

		try {
			// A missing module config or a null software statement throws a NullPointerException
			// here. The RuntimeException branch below then handles it.
			String environmentUrl = moduleConfig.getEnvironmentUrl();
			String softwareStatement = moduleConfig.getSoftwareStatement();
			// Only the hash code of the software statement is logged, not the value.
			BaseLog.v(TAG, "[init] environmentURL: %s, softwareStatement: %s", environmentUrl, softwareStatement.hashCode());
			BaseLog.d("AccessEnablerProxy", "<init> version: %s, softwareStatement: %s, environmentURL: %s", AccessEnabler.getVersion(), softwareStatement.hashCode(), environmentUrl);
			AccessEnabler accessEnabler_ = AccessEnabler.Factory.getInstance(context, environmentUrl, softwareStatement, null);
			accessEnabler_.setOptions(new AccessEnablerOptions(context).createConfigs());
			accessEnabler = new AccessEnablerProxyImpl(accessEnabler_);
			BaseLog.v(TAG, "[init] accessEnabler.setDelegate: %s", this);
			// The delegate must be set before setRequestor so the library's setRequestorComplete
			// answer reaches this object.
			accessEnabler.setDelegate(this);
			setRequestor(context);
		} catch (AccessEnablerException e) {
			Log.e("AuthModule", String.valueOf(e));
			// A library exception calls onInitFailure without the error broadcast that the
			// RuntimeException branch sends.
			delegate.onInitFailure();
			return;
		} catch (RuntimeException ex) {
			String error_details = "Trying to Init Clientless";
			// The location is a class name and line number taken from the current thread's stack
			// trace.
			String location = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
			String errorMessage = "AmazonSSOInitError";
			AuthErrorEvent2 event = new AuthErrorEvent2(AuthErrorCode.ErrorAuthInitializationError, error_details, location, errorMessage, "", "", AuthSharedHelper.StreamType.Unknown);
			AuthSharedHelper.sendBroadcastWithEvent(this.context, AuthSharedHelper.AuthObserverType.ErrorObserver, AuthSharedHelper.AuthErrorCode.ErrorAuthInitializationError, event);
			Log.e("AuthModule", String.valueOf(ex));
			delegate.onInitFailure();
			return;
		}

		// The DPMI load is skipped when no URL is configured, and mvpdList then stays null. The
		// result is written from the loader's callback, not from init.
		String dpmi = moduleConfig.getDpmiUrl();
		if (!TextUtils.isEmpty(dpmi)) {
			new DpmiListAsync(context, dpmi, new DpmiListAsync.DpmiListCallback() {
				@Override
				public void onResult(DpmiResponse response) {
					// A null response is stored as an empty list and an empty map, so readers see
					// an empty result instead of null.
					mvpdList = response != null ? response.getMvpds() : CollectionsKt.emptyList();
					adobeErrorMapping = response != null ? response.getErrorMapping() : new HashMap();

					if (response != null) {
						if (response.getMalformedResponse() != null) {
							malformedDpmiResponse.onNext(response.getMalformedResponse());
						}
					}
				}
			}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * Without a proxy it broadcasts an init error and calls onInitError instead of sending the
	 * requestor id. The library is then never asked.
	 */
	private void setRequestor(Context context) {
		if (accessEnabler == null) {
			Log.e(TAG, "Failed to configure the AccessEnabler library.");
			String error_details = "Failed to configure the AccessEnabler library";
			String location = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
			String errorMessage = "";
			AuthErrorEvent2 event = new AuthErrorEvent2(AuthErrorCode.ErrorAuthInitializationError, error_details, location, errorMessage, "", "", AuthSharedHelper.StreamType.Unknown);
			AuthSharedHelper.sendBroadcastWithEvent(this.context, AuthSharedHelper.AuthObserverType.ErrorObserver, AuthErrorCode.ErrorAuthInitializationError, event);
			// This path uses onInitError, unlike the exception paths in init, which use
			// onInitFailure.
			initAuthManagerCallback.onInitError(new ConfigError2(0, "Adobe Pass ConfigError", "Failed to initialize SyvaLor library"));
			return;
		}

		String requestorId = moduleConfig.getRequestorId();
		BaseLog.v(TAG, "[setRequestor] requestorId: '%s'", requestorId);
		setRequestorId(requestorId);
	}

	/**
	 * The stored id is also the resource name setToken and tokenRequestFailed use to spot the zip
	 * authorization.
	 */
	private void setRequestorId(String requestorId) {
		BaseLog.d(TAG, "[setRequestorId] requestorId: %s", requestorId);
		this.requestorId = requestorId;
		accessEnabler.setRequestorId(requestorId);
	}

	@Override
	public void setRequestorComplete(int status) {
		BaseLog.d(TAG, "[delegate.setRequestorComplete] status: %s", status);
		switch (status) {
			case AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS:
				mainHandler.post(() -> {
					BaseLog.v(TAG, "[setRequestorComplete] status: AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS");
					if (initAuthManagerCallback != null) {
						accessEnabler.completeAuthentication();
						initAuthManagerCallback.onInitSuccess();
						initAuthManagerCallback = null;
					}
				});
				break;

			case AccessEnabler.ACCESS_ENABLER_STATUS_ERROR:
				mainHandler.post(() -> {
					BaseLog.v(TAG, "[delegate.setRequestorComplete] status: AccessEnabler.ACCESS_ENABLER_STATUS_ERROR");
					InitListener callback = initAuthManagerCallback;
					if (callback != null) {
						callback.onInitError(new ConfigError2(0, "Adobe Pass ConfigError", "Initialization failed. SyvaLor failed to set requestor ID"));
						initAuthManagerCallback = null;
					}
				});
				break;

			default:
				throw new RuntimeException("setRequestor(): Unknown status code.");
		}
	}

	@Override
	public void selectedProvider(Mvpd selectedMVPD) {
		BaseLog.d(TAG, "[delegate.selectedProvider] mvpd: %s", selectedMVPD);
		if (selectedMVPD != null) {
			selectedMvpd = new AuthMVPD();
			AuthSharedHelper.sessionId = selectedMVPD.getId();
			selectedMvpd = getProviderById(selectedMVPD);
			MetadataKey metadataKey = new MetadataKey(AccessEnabler.METADATA_KEY_TTL_AUTHN);
			accessEnabler.requestMetadata(metadataKey);
			BaseLog.v(TAG, "[delegate.selectedProvider] #callSign; ttlAuthN requested");
		}
	}

	/**
	 * Matches by provider id. With a loaded list holding an entry whose getMvpd equals the id,
	 * that configured entry is returned. An empty list or no match gives a new entry with only id
	 * and display name.
	 */
	private AuthMVPD getProviderById(Mvpd mvpd) {
		AuthMVPD defaultProvider = new AuthMVPD(mvpd.getId(), mvpd.getDisplayName());
		// mvpdList is filled asynchronously from the DPMI url. Until that result arrives it is
		// null, and the entry built from the id and display name is used instead.
		List<AuthMVPD> providers = mvpdList;
		if (providers != null && !providers.isEmpty()) {
			for (AuthMVPD provider : providers) {
				if (provider.getMvpd().equals(mvpd.getId())) {
					return provider;
				}
			}
		}
		return defaultProvider;
	}

	@Override
	public void removeCallback(AuthenticationListener authNCallback) {
		BaseLog.d(TAG, "[removeCheckAuthenticationStatusCallback] #callSign; #configDebug; callback: %s", authNCallback);
		mainHandler.post(() -> checkAuthenticationStatusCallback.remove(authNCallback));
	}

	@Override
	public void removeCallback(AuthenticationFlowListener listener) {
		BaseLog.d(TAG, "[removeGetAuthenticationCallback] #callSign; #configDebug; callback: %s", listener);
		mainHandler.post(() -> getAuthenticationCallback.remove(listener));
	}

	@Override
	public void setMetadataStatus(MetadataKey key, MetadataStatus metadataStatus) {
		int metadataKey = key != null ? key.getKey() : -1;
		String metadataArguments = key != null ? key.getArgumentsAsString() : null;

		BaseLog.d(TAG, "[delegate.setMetadataStatus] #callSign; metadataKey: %s, metadataArguments: \"%s\", metadataStatus: \"%s\"", metadataKeyToString(metadataKey), metadataArguments, metadataStatus);

		switch (metadataKey) {
			case AccessEnabler.METADATA_KEY_TTL_AUTHN:
				// A null status or result stops the sequence here, and no authentication listener
				// is notified.
				if (metadataStatus != null && metadataStatus.getSimpleResult() != null) {
					String ttl = metadataStatus.getSimpleResult();
					// Relies on selectedMvpd having been set by selectedProvider before the TTL
					// answer arrives.
					selectedMvpd.setTtl(ttl);
					BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_TTL_AUTHN; ttl: %s", ttl);
					MetadataKey metadataKey2 = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
					metadataKey2.addArgument(new SerializableNameValuePair("user_metadata_name", "maxRating"));
					accessEnabler.requestMetadata(metadataKey2);
					BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_TTL_AUTHN; maxRating requested");
				}
				break;

			case AccessEnabler.METADATA_KEY_USER_META:
				// Argument names not listed below are ignored.
				String metadataName = key.getArgument("user_metadata_name");
				Object value = metadataStatus != null ? metadataStatus.getUserMetadataResult() : null;
				BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_USER_META; metadataName: %s, metadataValue: %s", metadataName, value);
				switch (metadataName) {
					case "language":
						selectedMvpd.setLanguage((value != null) ? value.toString() : null);
						MetadataKey metadataKey2 = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
						metadataKey2.addArgument(new SerializableNameValuePair("user_metadata_name", "hba_status"));
						accessEnabler.requestMetadata(metadataKey2);
						BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_USER_META; hba_status requested");
						break;

					case "hba_status":
						// Stores the tracked user id together with the hba status. The id is null
						// if no type-0 tracking event arrived first.
						selectedMvpd.setUserId(userId);
						selectedMvpd.setHbaStatus((value != null) ? value.toString() : null);
						MetadataKey metadataKey3 = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
						metadataKey3.addArgument(new SerializableNameValuePair("user_metadata_name", "upstreamUserID"));
						accessEnabler.requestMetadata(metadataKey3);
						BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_USER_META; upstreamUserID requested");
						break;

					case "maxRating":
						selectedMvpd.setMaxRating((value != null) ? value.toString() : null);
						MetadataKey metadataKey4 = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
						metadataKey4.addArgument(new SerializableNameValuePair("user_metadata_name", "language"));
						accessEnabler.requestMetadata(metadataKey4);
						BaseLog.v(TAG, "[delegate.setMetadataStatus] #callSign; #METADATA_KEY_USER_META; language requested");
						break;

					case "encryptedZip":
					case "zip":
						BaseLog.i(TAG, "[delegate.setMetadataStatus] #callSign; serviceZip: %s", value);
						// The value is cast to String. A null zip is passed on as null.
						String serviceZip = (String) value;
						// The same zip goes to every registered zip listener and to the single
						// authorize-zip callback. Both are cleared after delivery.
						mainHandler.post(() -> {
							notifyServiceZipCallbacks(serviceZip);
							notifyAuthZServiceCallback(serviceZip);
						});
						break;

					case "upstreamUserID":
						// A missing upstream id becomes an empty string, while the other metadata
						// fields keep null.
						selectedMvpd.setUpStreamUserId((value != null) ? value.toString() : "");

						// Check-status listeners are told first. Then a selection in progress
						// broadcasts AuthenticationComplete and runs preflight once.
						// Authentication-flow listeners come last.
						mainHandler.post(() -> {
							notifyCheckAuthStsOnAuthenticated();
							if (completeAuth) {
								AuthSharedHelper.localBroadcastManager = LocalBroadcastManager.getInstance(context);
								Intent intent = new Intent("AuthenticationComplete");
								AuthSharedHelper.localBroadcastManager.sendBroadcast(intent);
								completeAuth = false;
								preFlightCheck();
							}
							notifyGetAuthenticationAuthenticated();
						});

						break;
				}
				break;

			case AccessEnabler.METADATA_KEY_DEVICE_ID:
				if (metadataStatus != null) {
					if (metadataStatus.getSimpleResult() != null) {
						String device_id = metadataStatus.getSimpleResult();
					}
				}
				break;

			case AccessEnabler.METADATA_KEY_TTL_AUTHZ:
				String resourceId = key.getArgument("resource_id");
				if (metadataStatus != null) {
					if (metadataStatus.getSimpleResult() != null) {
						String resource_ttl = metadataStatus.getSimpleResult();
					}
				}
				break;

			default:
				throw new RuntimeException("setRequestor(): Unknown status code.");
		}
	}

	/**
	 * Used only for logging. An unlisted key such as 7 gives "METADATA_KEY_UNKNOWN(7)".
	 */
	private static String metadataKeyToString(int metadataKey) {
		switch (metadataKey) {
			case AccessEnabler.METADATA_KEY_TTL_AUTHN:
				return "METADATA_KEY_TTL_AUTHN";
			case AccessEnabler.METADATA_KEY_TTL_AUTHZ:
				return "METADATA_KEY_TTL_AUTHZ";
			case AccessEnabler.METADATA_KEY_DEVICE_ID:
				return "METADATA_KEY_DEVICE_ID";
			case AccessEnabler.METADATA_KEY_USER_META:
				return "METADATA_KEY_USER_META";

			case AccessEnabler.METADATA_KEY_INVALID:
				return "METADATA_KEY_INVALID";

			default:
				return String.format("METADATA_KEY_UNKNOWN(%s)", metadataKey);
		}
	}

	@Override
	public void setAuthenticationStatus(int status, String errorStr) {
		BaseLog.i(TAG, "[delegate.setAuthenticationStatus] status: %s, errorCode: '%s'", status, errorStr);
		switch (status) {
			case AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS:
				BaseLog.v(TAG, "[delegate.setAuthenticationStatus] status: AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS");
				accessEnabler.completeAuthentication();
				break;

			case AccessEnabler.ACCESS_ENABLER_STATUS_ERROR:
				BaseLog.v(TAG, "[delegate.setAuthenticationStatus] status: AccessEnabler.ACCESS_ENABLER_STATUS_ERROR");

				if ("Logout".equalsIgnoreCase(errorStr)) {
					// Clears the selection and session before posting, so readers see no provider
					// from the moment logout is confirmed.
					selectedMvpd = null;
					AuthSharedHelper.sessionId = null;
					mainHandler.post(() -> {
						if (logoutCallback != null) {
							logoutCallback.onLoggedOut();
							logoutCallback = null;
						}
					});
				} else {
					mainHandler.post(() -> {
						// With no check-status listener registered, the error is neither broadcast
						// nor reported.
						if (!checkAuthenticationStatusCallback.isEmpty()) {
							// The broadcast is skipped only when every registered listener is a
							// DetailedAuthenticationListener. A single plain listener enables it.
							if (areSilentCallbacks(checkAuthenticationStatusCallback)) {
								BaseLog.i(TAG, "[delegate.setAuthenticationStatus] #skip_sendBroadcastWithEvent; contains Silent callbacks Only; errorCode: '%s'", errorStr);
							} else {
								String eventDetail = "";
								String location = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
								AuthErrorEvent2 event = new AuthErrorEvent2(AuthErrorCode.ErrorAuthentication, eventDetail, location, errorStr, "", "", AuthSharedHelper.StreamType.Unknown);
								BaseLog.v(TAG, "[delegate.setAuthenticationStatus] #sendBroadcastWithEvent; eventType: ErrorObserver, event: ErrorAuthentication, errorCode: '%s'", location);
								AuthSharedHelper.sendBroadcastWithEvent(context, AuthSharedHelper.AuthObserverType.ErrorObserver, AuthErrorCode.ErrorAuthentication, event);
							}

							// Listeners are notified but stay registered for later answers.
							notifyCheckAuthenticationStatusNotAuthenticated(errorStr);
						}
					});
				}
				break;

			default:
				throw new RuntimeException("setAuthnStatus(): Unknown status code.");
		}
	}

	@Override
	public void setToken(String token, String resource) {
		// Assumes a non-null resource. The token itself is logged only as a hash.
		int resourceHash = resource.hashCode();
		BaseLog.d(TAG, "[delegate.setToken] #callSign; resHash: '%s', authZforServiceZip: %s, resourceId: %s, token: %s", resourceHash, authZforServiceZip, resource, Objects.hashCode(token));

		if (authZforServiceZip && resource.equals(requestorId)) {
			MetadataKey metadataKey = new MetadataKey(AccessEnabler.METADATA_KEY_USER_META);
			// Always asks for plain zip, even for the provider that serviceZip would give
			// encryptedZip.
			metadataKey.addArgument(new SerializableNameValuePair("user_metadata_name", "zip"));
			accessEnabler.requestMetadata(metadataKey);
			BaseLog.v(TAG, "[delegate.setToken] #callSign; resHash: '%s'; zip requested", resourceHash);
			authZforServiceZip = false;
		} else {
			mainHandler.post(() -> authorizationFlow.onTokenReceived(resource, token));
		}
	}

	@Override
	public void tokenRequestFailed(String resourceID, String errorCode, String description) {
		BaseLog.e(TAG, "[delegate.tokenRequestFailed] #callSign; resHash: '%s', errorCode: %s, errorDescription: %s, resourceId: %s", resourceID.hashCode(), errorCode, description, resourceID);
		if (authZforServiceZip && resourceID.equals(requestorId)) {
			authZforServiceZip = false;
			mainHandler.post(() -> notifyAuthZServiceCallback(null));
		} else {
			mainHandler.post(() -> authorizationFlow.onTokenRequestFailed(resourceID, errorCode, description));
		}
	}

	@Override
	public void sendTrackingData(Event event, ArrayList<String> names) {
		BaseLog.d(TAG, "[delegate.sendTrackingData] event: %s", event);
		if (event.getType() == 0) {
			userId = names.get(2);
		}
	}

	@Override
	public void preFlightCheck() {
		if (accessEnabler != null && moduleConfig.getResources() != null) {
			BaseLog.d(TAG, "[preFlightCheck] moduleConfig.resources: %s", moduleConfig.getResources());
			accessEnabler.preFlightCheck((ArrayList<String>) moduleConfig.getResources());
		}
	}

	@Override
	public void preauthorizedResources(ArrayList<String> resources) {
		BaseLog.d(TAG, "[preauthorizedResources] resources: %s", resources);
		Map<String, ArrayList<String>> mediaAuthMap = new HashMap<>();
		ArrayList<String> unAuthorizedMediaList = new ArrayList<>();
		for (String resource : moduleConfig.getResources()) {
			if (!resources.contains(resource)) {
				unAuthorizedMediaList.add(resource);
			}
		}
		mediaAuthMap.put("authResources", resources);
		mediaAuthMap.put("notAuthResources", unAuthorizedMediaList);
		mediaAuthMap.put("allresources", (ArrayList<String>) moduleConfig.getResources());
		AuthSharedHelper.sendBroadcastWithEvent(context, AuthSharedHelper.AuthObserverType.AuthStateObserver, AuthSharedHelper.AuthFlowEvent.PreFlight, mediaAuthMap);
	}

	@Override
	public void navigateToUrl(String uri) {
		BaseLog.d(TAG, "[delegate.navigateToUrl] url: %s", uri);
	}

	@Override
	public void displayProviderDialog(ArrayList<Mvpd> mvpds) {
		BaseLog.d(TAG, "[delegate.displayProviderDialog] mvpds: %s", mvpds);
		String dpmiUrl = moduleConfig.getDpmiUrl();
		if (!TextUtils.isEmpty(dpmiUrl)) {
			if (mvpdList == null || mvpdList.isEmpty()) {
				// A null response leaves an empty list, and flow listeners receive it as such.
				new DpmiListAsync(context, dpmiUrl, response -> {
					mvpdList = response != null ? response.getMvpds() : CollectionsKt.emptyList();
					adobeErrorMapping = response != null ? response.getErrorMapping() : new HashMap();
					mainHandler.post(this::notifyGetAuthenticationAuthenticationRequested);
				}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				mainHandler.post(this::notifyGetAuthenticationAuthenticationRequested);
			}
		}
	}

	@Override
	public void completeAuthentication(AuthenticationListener authNCallback) {
		// Not used
	}

	@Override
	public void loginCanceled(LoginCanceledListener callback) {
		// Not used
	}

	public void status (AdvancedStatus status) {
		// Not used
	}

	@Override
	public void authorizeResource(@NonNull String resourceId, @Nullable ResourceAuthListener callback) {
		BaseLog.d(TAG, "[authorizeResource] resHash: '%s', callback: %s, resourceId: %s", resourceId.hashCode(), callback, resourceId);
		authorizationFlow.requestAuthorization(resourceId, callback);
	}

	@Override
	public void authorizeForServiceZip(AuthorizeZipListener callback) {
		mainHandler.post(() -> {
			authZServiceCallback = callback;
			authZforServiceZip = true;
			String requestorId = getRequestorId();
			BaseLog.d(TAG, "[authorizeForserviceZip] #callSign; requestorId: %s", requestorId);
			accessEnabler.getAuthorization(requestorId);
		});
	}

	/**
	 * The callback fires at most once per request and is cleared even when none was set.
	 */
	private void notifyAuthZServiceCallback(@Nullable String serviceZip) {
		int serviceZipHash = serviceZip != null ? serviceZip.hashCode() : -1;
		AuthorizeZipListener callback = authZServiceCallback;
		BaseLog.d(TAG, "[notifyAuthZServiceCallback] #callSign; authZServiceCallback: %s, serviceZip[%s]: '%s'", callback, serviceZipHash, serviceZip);
		if (callback != null) {
			callback.onZipReady(serviceZip);
		}
		authZServiceCallback = null;
	}

	private void notifyGetAuthenticationAuthenticationRequested() {
		mainHandler.post(() -> {
			if (getAuthenticationCallback == null) {
				return;
			}

			// Iterates a copy, so set changes made from inside a listener do not disturb the loop.
			for (AuthenticationFlowListener callback : (HashSet<AuthenticationFlowListener>) getAuthenticationCallback.clone()) {
				callback.onMvpdList(mvpdList);
			}
		});
	}

	private void notifyGetAuthenticationAuthenticated() {
		// Reads selectedMvpd once so every listener gets the same provider. Without a provider no
		// listener is called.
		AuthMVPD mvpd = selectedMvpd;
		for (AuthenticationFlowListener listener : getAuthenticationCallback) {
			if (mvpd != null) {
				listener.onAuthenticated(mvpd);
			}
		}
	}

	@Override
	public void getAuthentication(AuthenticationFlowListener callback) {
		BaseLog.d(TAG, "[getAuthentication] #callSign; #configDebug; callback: %s", callback);
		mainHandler.post(() -> {
			getAuthenticationCallback.add(callback);
			accessEnabler.getAuthentication();
		});
	}

	@Override
	public void checkAdobeAuthStatus(AuthenticationListener listener) {
		BaseLog.d(TAG, "[checkAdobeAuthStatus] #callSign; #configDebug; callback: %s", listener);
		mainHandler.post(() -> {
			checkAuthenticationStatusCallback.add(listener);
			accessEnabler.checkAuthentication();
		});
	}

	@Override
	public void checkAuthenticationStatus(AuthenticationListener listener) {
		BaseLog.d(TAG, "[checkAuthenticationStatus] #callSign; #configDebug; callback: %s", listener);
		mainHandler.post(() -> {
			checkAuthenticationStatusCallback.add(listener);
			accessEnabler.checkAuthentication();
		});
	}

	@Override
	public void setSelectedProvider(String id, AuthenticationListener authNCallback, ProviderSelectionListener providerSelectionCallback) {
		BaseLog.d(TAG, "[setSelectedProvider] #callSign; #configDebug; providerId: %s", id);
		mainHandler.post(() -> {
			checkAuthenticationStatusCallback.add(authNCallback);
			completeAuth = true;
			accessEnabler.selectProvider(id);
		});
	}

	@Override
	public void logout(LogoutListener logoutListener) {
		BaseLog.d(TAG, "[logout] #callSign; #configDebug; callback: %s", logoutListener);
		logoutCallback = logoutListener;
		accessEnabler.logout();
	}

	public AuthMVPD getSelectedMvpd() {
		return selectedMvpd;
	}

	public String getRequestorId() {
		return requestorId;
	}

	public String getVersion() {
		final String version = AccessEnabler.getVersion();
		BaseLog.d(TAG, "[getVersion] version: %s", version);
		return version;
	}

	@Override
	public void clearCallbacks() {
		BaseLog.d(TAG, "[clearCheckAuthenticationStatusCallback] #callSign; #configDebug; callbacks.size: %s", checkAuthenticationStatusCallback.size());
		checkAuthenticationStatusCallback.clear();
	}

	public List<AuthMVPD> getProviders() {
		return mvpdList;
	}

	@Override
	public void getMvpdList(Function1<List<AuthMVPD>, Unit> callback) {
		BaseLog.v(TAG, "[getMvpdList] #mvpd; no args");
		if (callback != null) {
			callback.invoke(mvpdList);
		}
	}

	@Override
	public void initWithConfig(ModuleModel config) {
		moduleConfig = config;
	}

	@Override
	public ModuleModel getConfig() {
		return moduleConfig;
	}

	/**
	 * Maps "STAGE" to the staging path, and "PROD" or any other name to production.
	 */
	private String adobeEnvironment(String envName) {
		switch (envName) {
			case "STAGE":
				return ADOBE_STAGE;
			case "PROD":
			default:
				return ADOBE_PROD;
		}
	}

	/**
	 * Returns true when every listener is a DetailedAuthenticationListener, so an empty collection
	 * also gives true.
	 */
	private boolean areSilentCallbacks(Collection<AuthenticationListener> listeners) {
		for (AuthenticationListener callback : listeners) {
			if (!(callback instanceof AuthenticationListener.DetailedAuthenticationListener)) {
				return false;
			}
		}
		return true;
	}

	private void notifyCheckAuthStsOnAuthenticated() {
		BaseLog.d(TAG, "[notifyCheckAuthStsOnAuthenticated] #callSign; #configDebug; no args");
		// Iterates a copy of the set, and each listener receives the current selectedMvpd.
		for (AuthenticationListener callback : (HashSet<AuthenticationListener>) this.checkAuthenticationStatusCallback.clone()) {
			BaseLog.v(TAG, "[notifyCheckAuthStsOnAuthenticated] #callSign; #configDebug; callback: %s", callback);
			callback.onAuthenticated(selectedMvpd);
		}
	}

	private void notifyCheckAuthenticationStatusNotAuthenticated(@Nullable String reason) {
		BaseLog.e(TAG, "[notifyCheckAuthenticationStatusNotAuthenticated] errorCode[%s]: '%s'", checkAuthenticationStatusCallback.size(), reason);
		// Listeners are notified from a copy and are not removed afterwards.
		for (AuthenticationListener callback : (HashSet<AuthenticationListener>) this.checkAuthenticationStatusCallback.clone()) {
			BaseLog.v(TAG, "[notifyCheckAuthenticationStatusNotAuthenticated] #callSign; #configDebug; callback: %s", callback);
			callback.onNotAuthenticated(reason);
		}
	}

	/**
	 * Each listener is removed after its call, so it hears one zip at most. Null entries are
	 * dropped without a call.
	 */
	private void notifyServiceZipCallbacks(@Nullable String serviceZip) {
		int serviceZipHash = serviceZip != null ? serviceZip.hashCode() : -1;
		Set<ServiceZipListener> callbacks = serviceZipCallbacks;
		BaseLog.d(TAG, "[notifyServiceZipCallbacks] #callSign; serviceZipCallbacks.size: %s, serviceZip[%s]: '%s'", callbacks.size(), serviceZipHash, serviceZip);
		if (callbacks.isEmpty()) {
			return;
		}
		for (Iterator<ServiceZipListener> iterator = callbacks.iterator(); iterator.hasNext();) {
			ServiceZipListener callback = iterator.next();
			BaseLog.v(TAG, "[notifyServiceZipCallbacks] #callSign; serviceZipCallback[%s]: %s", serviceZipHash, callback);
			if (callback != null) {
				callback.onServiceZip(serviceZip);
			}
			iterator.remove();
		}
	}
}
