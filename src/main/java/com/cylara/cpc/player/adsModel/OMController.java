package com.cylara.cpc.player.adsModel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import b.f.a.a.a.d.b_2;
import b.f.a.a.a.d.d_2;
import b.f.a.a.a.d.f_2;
import b.f.a.a.a.d.g_2;
import b.f.a.a.a.d.h_2;
import b.f.a.a.a.d.j.a_2;
import b.f.a.a.a.d.j.c_2;

import com.cylara.cpc.core.R;
import com.cylara.cpc.core.config.OpenMeasurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives an Open Measurement ad session for native video ads.
 */
public class OMController {
    private final String TAG = "OM CONTROLLER";
    private boolean activated;
    private OpenMeasurement openMeasurement;
    private View rootView;
    private b_2 adSession;
    private g_2 partner;
    private c_2 videoEvents;
    private List<View> friendlyObstruction;
    private float initilialVolume;
    private String omidJs;

    /**
     * Default Constructor of Open Measurement controller class
     *
     * @param openMeasurement The POJO holding all the info related to Open Measurement
     * @param initialVolume   The value which should be set for volume.(ex - 1.0)
     */
    public OMController(OpenMeasurement openMeasurement, float initialVolume, View rootView) {
        this.openMeasurement = openMeasurement;
        this.initilialVolume = initialVolume;
        this.rootView = rootView;
    }

    /**
     * This method is used to make sure all the necessary conditions are met and creates an AdSession using OMSDK library
     *
     * @throws MalformedURLException
     */
    void createNativeAdSession(ArrayList<OMVerification> vendorVerificationObjects) throws MalformedURLException {
        // A session is only created after initializeOMSDK has succeeded in activating the SDK,
        // created a partner and loaded a non-empty script. Otherwise this call does nothing.
        if (activated && partner != null && !TextUtils.isEmpty(omidJs)) {
            final ArrayList<h_2> verificationScriptResources = getVerificationScriptResources(vendorVerificationObjects);
            // With no usable verification scripts no session is created, so adSession and
            // videoEvents stay as they were and fireOMEvents stays inert.
            if (!verificationScriptResources.isEmpty()) {
                // Create the session configuration and context and pass them to the ad session
                b.f.a.a.a.d.c_2 adSessionConfiguration =
                        b.f.a.a.a.d.c_2.a(f_2.NATIVE, f_2.NATIVE, false);

                d_2 adSessionContext =
                        d_2.a(partner, omidJs, verificationScriptResources, "");

                // The root view is registered and the session started before the friendly
                // obstructions are added, so the views set earlier through setFriendlyViews are
                // attached to the live session.
                adSession = b_2.a(adSessionConfiguration, adSessionContext);
                videoEvents = c_2.a(adSession);
                if (adSession != null) {
                    adSession.b(rootView);
                    adSession.b();
                    assignFriendlyView();
                }
            }
        }
    }

    /**
     * This method is used to fire the OMEvents at proper times.
     *
     * @param omEvent         The event which is supposed to be fired at the time of call
     * @param adBreakInstance Used to check whether the ad is a preroll or midroll ad and to get its duration
     */
    public void fireOMEvents(omSDKEvent omEvent, AdBreakInstance adBreakInstance) {
        // Events are dropped until a session exists and after COMPLETE or STOP have finished it.
        if (videoEvents != null && adSession != null) {
            switch (omEvent) {
                case LOADED:
                    b.f.a.a.a.d.j.b_2 vastProperties = b.f.a.a.a.d.j.b_2.a(false,
                            adBreakInstance.getStartTime().doubleValue() == 0.0 ? a_2.PREROLL : a_2.MIDROLL);
                    Log.d("OM CONTROLLER", "videoEvents.loaded() VastProperties = [" + vastProperties + "]");
                    videoEvents.a(vastProperties);
                    break;
                case START:
                    // The duration and current volume are sent with the start event, followed by
                    // the impression on the session's ad events.
                    videoEvents.a(adBreakInstance.getDuration().floatValue(), initilialVolume);
                    b.f.a.a.a.d.a_2 adEvents = b.f.a.a.a.d.a_2.a(adSession);
                    adEvents.a();
                    break;

                case FIRST:
                    videoEvents.d();
                    break;
                case SECOND:
                    videoEvents.e();
                    break;
                case THIRD:
                    videoEvents.i();
                    break;
                case COMPLETE:
                    videoEvents.c();
                    // This ends the session and clears adSession, so later events are ignored
                    // until a new session is created.
                    finishAdSession();
                    break;
                case STOP:
                    videoEvents.h();
                    finishAdSession();
                    break;
                case PAUSE:
                    videoEvents.f();
                    break;
                case RESUME:
                    videoEvents.g();
                    break;
                case BUFFERSTART:
                    videoEvents.b();
                    break;
                case BUFFERFINISH:
                    videoEvents.a();
                    break;
            }
        }
    }

    /**
     * Clearing the reference makes the finish run only once per session.
     */
    private void finishAdSession() {
        if (adSession != null) {
            adSession.a();
            adSession = null;
        }
    }

    private void assignFriendlyView() {
        // Does nothing without a session, so views set earlier are applied when
        // createNativeAdSession runs. Null entries in the list are skipped.
        if (adSession != null && friendlyObstruction != null) {
            for (View view : friendlyObstruction) {
                if (view != null) {
                    adSession.a(view);
                }
            }
        }
    }

    @NonNull
    private ArrayList<h_2> getVerificationScriptResources(ArrayList<OMVerification> partnerParameterList) throws MalformedURLException {
        final ArrayList<h_2> verificationScriptResources = new ArrayList<>();

        //This code will only run if we have forced QA overwrites in our playerConfig
        if (openMeasurement != null && openMeasurement.isQaOverwrite()) {
            verificationScripts(
                    verificationScriptResources,
                    openMeasurement.getVendorKey(),
                    new URL(openMeasurement.getJavaScriptResourceUrl()),
                    openMeasurement.getVerificationParam());
        } else {
            //This code will normally run and it is the main implementation in Open Measurement
            for (int i = 0; i < partnerParameterList.size(); i++) {
                if (TextUtils.isEmpty(partnerParameterList.get(i).getJavaScriptResourceUrl())) {
                    continue;
                }
                verificationScripts(
                        verificationScriptResources,
                        partnerParameterList.get(i).getVendorKey(),
                        new URL(partnerParameterList.get(i).getJavaScriptResourceUrl()),
                        (!TextUtils.isEmpty(partnerParameterList.get(i).getVerificationParam()))
                                ? partnerParameterList.get(i).getVerificationParam() : "");
            }
        }

        return verificationScriptResources;
    }

    private void verificationScripts(ArrayList<h_2> verificationScriptResources,
                                     String vendorKey, URL resourceUrl, String verificationParam) {

        // Entries with an empty URL are skipped. The overload depends on which of the parameter
        // and the key are present, and an empty key always takes the one-argument form.
        if (!TextUtils.isEmpty(resourceUrl.toString())) {
            if (TextUtils.isEmpty(vendorKey)) {
                verificationScriptResources.add(h_2.a(resourceUrl));
            } else if (TextUtils.isEmpty(verificationParam) && !TextUtils.isEmpty(vendorKey)) {
                verificationScriptResources.add(h_2.a(vendorKey, resourceUrl));
            } else {
                verificationScriptResources.add(h_2.a(vendorKey, resourceUrl, verificationParam));
            }
        }
    }

    /**
     * This method is used to return the list of obstructions to the main view.
     *
     * @return the list of obstructions to the main view.
     */
    public List<View> getFriendlyObstruction() {
        return friendlyObstruction;
    }

    /**
     * Method to set friendly views to omController so that those views can be tracked in the ad session
     *
     * @param friendlyObstruction the view which we want to track
     */
    public void setFriendlyViews(List<View> friendlyObstruction) {
        this.friendlyObstruction = friendlyObstruction;
        assignFriendlyView();
    }

    /**
     * This method is used to return the initial volume which was set during initialization
     *
     * @return the initial volume which was set during initialization
     */
    public float getInitilialVolume() {
        return initilialVolume;
    }

    /**
     * This method is used inside the OMController to convert the inputStream to string in a single shot. It's called by
     * {@link #initializeOMSDK}
     */
    public String getOmidJs(InputStream inputStream) {

        // Reads one byte at a time. On a read error it keeps the bytes read so far, and the stream
        // is always closed. The bytes are decoded with the platform default charset.
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        try {
            int i = inputStream.read();
            while (i != -1) {
                result.write(i);
                i = inputStream.read();
            }
        } catch (Exception e) {
            Log.d("OM CONTROLLER", "getOmidJs: " + e.toString());
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.d("OM CONTROLLER", "getOmidJs: " + e.toString());
            }
        }

        return result.toString();
    }

    // =============================================== Getter and Setters ================================================//
    /**
     * This method is used to return openMeasurement data
     *
     * @return OpenMeasurement data
     */
    public OpenMeasurement getOpenMeasurement() {
        return openMeasurement;
    }

    /**
     * This method is used to return root view of the ad session
     *
     * @return root view of the ad session
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Activates the Open Measurement SDK, creates the partner and loads the OMID script.
     *
     * @param context context used for activation, the app version and the raw script resource
     */
    public void initializeOMSDK(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Records whether SDK activation succeeded. createNativeAdSession checks this flag.
        activated = b.f.a.a.a.a_2.a(b.f.a.a.a.a_2.a(), applicationContext);
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("OM CONTROLLER", "OMID " + e.toString());
        }
        // Falls back to the partner name "Veldato" when none is configured. If the package lookup
        // fails, the version is an empty string.
        partner = g_2.a(openMeasurement != null && !TextUtils.isEmpty(openMeasurement.getPartnerName()) ? openMeasurement.getPartnerName() : "Veldato", version);
        omidJs = getOmidJs(context.getResources().openRawResource(R.raw.omsdk_v1));
    }

    /**
     * Method to get the updated Volume from user and stores it to initialVolume variable.
     *
     * @param volume The value by which the videoEvents should update the volume
     */
    public void volumeChanged(float volume) {
        // Forwards the change only during an active session, but always stores it so the next
        // START reports this volume.
        if (videoEvents != null && adSession != null) {
            videoEvents.a(volume);
        }
        initilialVolume = volume;
    }

    /**
     * Enum containing the list of all omsdk events
     */
    public enum omSDKEvent {
        LOADED,
        START,
        FIRST,
        SECOND,
        THIRD,
        COMPLETE,
        PAUSE,
        RESUME,
        STOP,
        BUFFERSTART,
        BUFFERFINISH
    }
}
