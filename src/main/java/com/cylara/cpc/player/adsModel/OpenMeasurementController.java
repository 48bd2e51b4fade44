/*
 * Drives one Open Measurement SDK session per ad for native video playback. initializeOMSDK must
 * run first, because it sets the state createNativeAdSession needs. createNativeAdSession builds
 * verification resources, then creates, registers and starts the session and marks friendly
 * obstructions. fireOMEvents maps player events onto SDK calls until COMPLETE or STOP finishes the
 * session. volumeChanged and setFriendlyViews update the live session and the state kept for the
 * next one.
 */
package com.cylara.cpc.player.adsModel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.nbcuni1.Omid;
import com.iab.omid.library.nbcuni1.adsession.AdEvents;
import com.iab.omid.library.nbcuni1.adsession.AdSession;
import com.iab.omid.library.nbcuni1.adsession.AdSessionConfiguration;
import com.iab.omid.library.nbcuni1.adsession.AdSessionContext;
import com.iab.omid.library.nbcuni1.adsession.CreativeType;
import com.iab.omid.library.nbcuni1.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.nbcuni1.adsession.ImpressionType;
import com.iab.omid.library.nbcuni1.adsession.Owner;
import com.iab.omid.library.nbcuni1.adsession.Partner;
import com.iab.omid.library.nbcuni1.adsession.VerificationScriptResource;
import com.iab.omid.library.nbcuni1.adsession.media.InteractionType;
import com.iab.omid.library.nbcuni1.adsession.media.MediaEvents;
import com.iab.omid.library.nbcuni1.adsession.media.Position;
import com.iab.omid.library.nbcuni1.adsession.media.VastProperties;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.config.OpenMeasurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.logging.Log2;
import lombok.SneakyThrows;

public class OpenMeasurementController {

    private static final String TAG = "OMController";

    /**
     * Optional configuration; when null, the QA override is skipped and the default partner name
     * is used.
     */
    private OpenMeasurement openMeasurement;
    /**
     * Player-side events that fireOMEvents maps onto SDK calls; FIRST, SECOND and THIRD are the
     * quartile points.
     */
    public enum omSDKEvent {LOADED, START, FIRST, SECOND, THIRD, COMPLETE, PAUSE, RESUME, STOP, BUFFER_START, BUFFER_FINISH, AD_INTERACTION}
    /**
     * SDK script text read from a raw resource in initializeOMSDK; an empty value blocks session
     * creation.
     */
    private String omidJs;
    /**
     * The session and its two event objects are created together; only adSession is cleared on
     * finish, and that alone stops fireOMEvents from reporting.
     */
    private AdSession adSession;
    private MediaEvents mediaEvents;
    private AdEvents adEvents;
    private boolean activated;
    /**
     * Last known player volume, sent with the START event; volumeChanged keeps it current.
     */
    private float initilialVolume;
    private View rootView;
    /**
     * Views reported as obstructions that don't hide the ad; may be set before or after the
     * session exists.
     */
    private List<View> friendlyObstruction;
    private Partner partner;

    public OpenMeasurementController(OpenMeasurement openMeasurement, float volume, View view) {
        this.openMeasurement = openMeasurement;
        this.initilialVolume = volume;
        this.rootView = view;
    }

    /**
     * Runs from setFriendlyViews and again after a session starts, so views are marked whichever
     * comes first; does nothing without a session or a list.
     */
    private void assignFriendlyView() {
        Log2.debug(TAG, "[assignFriendlyView] no args");
        if (adSession != null) {
            if (friendlyObstruction != null) {
                for (View view : friendlyObstruction) {
                    if(view!=null) {
                        // Each view is tried separately, so one failure doesn't stop the others
                        // from being added.
                        try {
                            Log2.verbose(TAG, "[assignFriendlyView] view: %s", view);
                            adSession.addFriendlyObstruction(view, FriendlyObstructionPurpose.NOT_VISIBLE, null);
                        } catch (Throwable th) {
                            Log2.error(TAG, th, "[assignFriendlyView] failed: %s", th);
                        }
                    }
                }
            }
        }
    }

    private void finishAdSession() {
        Log2.debug(TAG, "[finishAdSession] adSession.id: %s", (adSession != null) ? adSession.getAdSessionId() : null);
        if (adSession != null) {
            adSession.finish();
            // Clearing it makes later fireOMEvents and volumeChanged calls skip the SDK until a
            // new session is created.
            adSession = null;
        }

    }

    @NonNull
    @SneakyThrows
    private ArrayList<VerificationScriptResource> getVerificationScriptResources(ArrayList<OMVerification> omVerifications) {
        ArrayList<VerificationScriptResource> list = new ArrayList<>();
        if (openMeasurement != null && openMeasurement.isQaOverwrite()) {
            verificationScripts(list, openMeasurement.getVendorKey(), new URL(openMeasurement.getJavaScriptResourceUrl()), openMeasurement.getVerificationParam());
        } else {
            for (int i = 0; i < omVerifications.size(); i++) {
                if (TextUtils.isEmpty(omVerifications.get(i).getJavaScriptResourceUrl())) {
                    continue;
                }
                // A missing parameter becomes an empty string, which verificationScripts then
                // treats as no parameters.
                verificationScripts(list, omVerifications.get(i).getVendorKey(), new URL(omVerifications.get(i).getJavaScriptResourceUrl()), !TextUtils.isEmpty(omVerifications.get(i).getVerificationParam()) ? omVerifications.get(i).getVerificationParam() : "");
            }
        }
        return list;
    }

    /**
     * Parameters are only passed when both verificationParam and vendorKey are non-empty; an
     * empty param or an empty key gives a script without parameters.
     */
    private void verificationScripts(ArrayList<VerificationScriptResource> list, String vendorKey, URL url, String verificationParam) {
        if (!TextUtils.isEmpty(url.toString())) {
            if (TextUtils.isEmpty(verificationParam) || TextUtils.isEmpty(vendorKey)) {
                list.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
            } else {
                list.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, url, verificationParam));
            }
        }
    }
    
    /**
     * Needs activated, partner and omidJs from initializeOMSDK and at least one usable
     * verification; otherwise no session is created and events stay unreported.
     */
    void createNativeAdSession(ArrayList<OMVerification> omVerifications) throws MalformedURLException {
        Log2.debug(TAG, "[createNativeAdSession] omVerifications.size: %s", omVerifications);
        if (activated && partner != null && !TextUtils.isEmpty(omidJs)) {
            ArrayList<VerificationScriptResource> verificationQualifications = getVerificationScriptResources(omVerifications);
            if (!verificationQualifications.isEmpty()) {
                // Video creative, impression counted when rendering begins, impressions and media
                // events both owned by native code, verification scripts not isolated.
                AdSessionConfiguration config = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);
                AdSessionContext context = AdSessionContext.createNativeAdSessionContext(partner, omidJs, verificationQualifications, "", "");
                adSession = AdSession.createAdSession(config, context);
                mediaEvents = MediaEvents.createMediaEvents(adSession);
                adEvents = AdEvents.createAdEvents(adSession);
                if (adSession != null) {
                    Log2.verbose(TAG, "[createNativeAdSession] rootView: View(x: %s, y: %s, w: %s, h: %s)", rootView.getX(), rootView.getY(), rootView.getWidth(), rootView.getHeight());
                    // Registers the root view given to the constructor as the measured ad view,
                    // then starts the session.
                    adSession.registerAdView(rootView);
                    adSession.start();
                    assignFriendlyView();
                }
            }
        }
    }

    /**
     * Events arriving with no live session are dropped silently. adBreakInstance is read only for
     * LOADED and START, so other events may pass null.
     */
    public void fireOMEvents(omSDKEvent event, AdBreakInstance adBreakInstance) {
        Log2.warn(TAG, "[fireOMEvents] event: %s, adBreakInstance: %s", event, adBreakInstance);
        if (mediaEvents != null && adSession != null) {
            switch (event) {
                case LOADED:
                    // Non-skippable and not autoplay; an ad starting at exactly 0 is a pre-roll,
                    // and any other start time is a mid-roll.
                    VastProperties properties = VastProperties.createVastPropertiesForNonSkippableMedia(false, adBreakInstance.getStartTime() == 0 ? Position.PREROLL : Position.MIDROLL);
                    Log.d(TAG, "videoEvents.loaded() VastProperties = [" + properties + "]");
                    adEvents.loaded(properties);
                    break;
                case START:
                    // Duration comes from the ad instance and volume from the last value seen; the
                    // impression is then recorded.
                    mediaEvents.start(adBreakInstance.getDuration(), initilialVolume);
                    adEvents.impressionOccurred();
                    break;
                case FIRST:
                    mediaEvents.firstQuartile();
                    break;
                case SECOND:
                    mediaEvents.midpoint();
                    break;
                case THIRD:
                    mediaEvents.thirdQuartile();
                    break;
                case COMPLETE:
                    mediaEvents.complete();
                    finishAdSession();
                    break;
                case PAUSE:
                    mediaEvents.pause();
                    break;
                case RESUME:
                    mediaEvents.resume();
                    break;
                case STOP:
                    // STOP is reported to the SDK as a skip before the session is closed.
                    mediaEvents.skipped();
                    finishAdSession();
                    break;
                case BUFFER_START:
                    mediaEvents.bufferStart();
                    break;
                case BUFFER_FINISH:
                    mediaEvents.bufferFinish();
                    break;
                case AD_INTERACTION:
                    mediaEvents.adUserInteraction(InteractionType.CLICK);
                    break;
                default:
                    break;
            }
        }
    }

    public List<View> getFriendlyObstruction() {
        return friendlyObstruction;
    }

    public float getInitilialVolume() {
        return initilialVolume;
    }

    /**
     * Reads one byte at a time until end of stream and always closes the stream. On a read error
     * it returns whatever was read so far, and the bytes are decoded with the platform default
     * charset.
     */
    public String getOmidJs(InputStream inputStream) {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        try {
            int nextChar = inputStream.read();
            while (nextChar != -1) {
                byteBuffer.write(nextChar);
                nextChar = inputStream.read();
            }
        } catch (Exception exception) {
            Log.d(TAG, "getOmidJs: " + exception.toString());
        } finally {
            try {
                inputStream.close();
            } catch (IOException exception) {
                Log.d(TAG, "getOmidJs: " + exception.toString());
            }
        }
        return byteBuffer.toString();
    }

    public OpenMeasurement getOpenMeasurement() {
        return openMeasurement;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The partner version is the app's version name, or empty if the package lookup fails; the
     * partner name comes from configuration when non-empty, else a fixed default.
     */
    public void initializeOMSDK(Context context) {
        Omid.activate(context.getApplicationContext());
        activated = Omid.isActive();

        String mVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log2.info(TAG, "[initializeOMSDK] failed: %s", nameNotFoundException);
        }
        partner = Partner.createPartner((openMeasurement != null && !TextUtils.isEmpty(openMeasurement.getPartnerName())) ? openMeasurement.getPartnerName() : "Veldato", mVersion);

        // Loads the SDK script bundled as a raw resource.
        omidJs = getOmidJs(context.getResources().openRawResource(R.raw.omsdk_v1));
    }

    /**
     * Replaces the stored list and marks its views on the live session at once, if there is one.
     */
    public void setFriendlyViews(List<View> friendlyObstruction) {
        Log2.debug(TAG, "[setFriendlyViews] friendlyObstruction.size: %s", friendlyObstruction != null ? friendlyObstruction.size() : -1);
        this.friendlyObstruction = friendlyObstruction;
        assignFriendlyView();
    }

    public void volumeChanged(float volume) {
        Log2.debug(TAG, "[volumeChanged] volume: %s", volume);
        if (mediaEvents != null && adSession != null) {
            mediaEvents.volumeChange(volume);
        }
        // Stored even without a session, so the next START reports the current volume.
        initilialVolume = volume;
    }
}
