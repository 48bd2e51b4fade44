/*
 * Receives attribution results through mParticle's AttributionListener callbacks and turns each
 * one into app state. That state is the UTM query values of the link, the raw parameter JSON, and
 * a deep-link Uri built from either the "$android_deeplink_path" or the "$canonical_url"
 * parameter. The Uri stays stored until a caller takes it with getAndClearBranchUri. A registered
 * BranchUriListener is told each time a new Uri is stored. Callers share one instance from
 * getInstance, and all the state lives in that instance's fields.
 */
package app.deeplink;

import app.config2.EnvConfig;
import app.logging.Log2;
import app.resources3.StringResources;

import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.mparticle.AttributionError;
import com.mparticle.AttributionListener;
import com.mparticle.AttributionResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.SystemClock;

public class BranchDeepLinkManager implements AttributionListener {

    private HashMap<String, String> utmParameters;
    private JSONObject branchParameters;
    /**
     * Created lazily by getInstance; callers share this one object.
     */
    public static BranchDeepLinkManager instance;
    private Uri branchUri;
    private String errorMessage;
    private BranchUriListener listener;

    /**
     * Only the call that creates the instance blocks the calling thread for 500 ms before
     * returning; later calls return at once.
     */
    public static BranchDeepLinkManager getInstance() {
        if (null == instance) {
            instance = new BranchDeepLinkManager();
            waitBeforeInit();
        }
        return instance;
    }

    private static void waitBeforeInit() {
        SystemClock.sleep(500l);
    }

    /**
     * Compares the host without regard to case against three string resources, so the host must
     * not be null.
     */
    public boolean isBranchDomain(String host, Resources resources) {
        return host.equalsIgnoreCase(resources.getString(StringResources.branch_deep_linking_domain))
                || host.equalsIgnoreCase(resources.getString(StringResources.branch_deep_linking_domain_alternative))
                || host.equalsIgnoreCase(resources.getString(StringResources.branch_deep_linking_domain_test));
    }

    private Uri getBranchUri() {
        return branchUri;
    }

    /**
     * The returned Uri may be null. Because the Uri is cleared, it is handed out at most once: a
     * second call returns null until a later onResult stores a new one.
     */
    public Uri getAndClearBranchUri() {
        final Uri aBranchUri = getBranchUri();
        Log2.debug("BranchDeepLinkManager", "[getAndClearBranchUri] #deepLink; #branchio; branchUri: %s", aBranchUri);
        clearBranchUri();
        return aBranchUri;
    }

    public JSONObject getBranchParameters() {
        return branchParameters;
    }

    public HashMap<String, String> getUtmParameters() {
        return utmParameters;
    }

    private void clearBranchUri() {
        Log2.debug("BranchDeepLinkManager", "[clearBranchUri] #deepLink; #branchio; no args");
        branchUri = null;
    }

    /**
     * Lets a caller check for a pending Uri without using it up.
     */
    public boolean hasBranchUri() {
        return null != getBranchUri();
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setListener(final BranchUriListener listener) {
        this.listener = listener;
    }


    @Override
    public void onError(final AttributionError attributionError) {
        Log2.info("BranchDeepLinkManager", "[onError] #deepLink; #branchio; attributionError: %s", attributionError);
        if (null != attributionError) {
            setErrorMessage(attributionError.getMessage());
        }
    }

    private void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onResult(@NonNull AttributionResult attributionResult) {
        Log2.debug("BranchDeepLinkManager", "[onResult] #deepLink; #branchio; attributionResult: %s", attributionResult);
        String strLink = attributionResult.getLink();
        // UTM values are parsed only when the link contains "utm_". Otherwise utmParameters keeps
        // whatever an earlier result set.
        if (strLink != null && strLink.contains("utm_")) {
            //obtain utm parameters
            obtainUtmParameters(strLink);
        }

        //obtain Branch parameters
        if (attributionResult.getParameters() != null) {
            // Parameters are stored before parsing, so getBranchParameters reflects this result
            // even if parsing then fails with a JSONException.
            setBranchParameters(attributionResult.getParameters());
            parseDeepLinkData(attributionResult);
        }
    }

    private void obtainUtmParameters(String strLink) {
        Uri oLink = Uri.parse(strLink);
        Log2.debug("BranchDeepLinkManager", "[obtainUtmParameters] #branch; uri: %s", oLink);
        final HashMap<String, String> utmParameters = new HashMap<>();
        utmParameters.put("utm_campaign", oLink.getQueryParameter("utm_campaign"));
        utmParameters.put("utm_source", oLink.getQueryParameter("utm_source"));
        utmParameters.put("utm_medium", oLink.getQueryParameter("utm_medium"));
        utmParameters.put("utm_term", oLink.getQueryParameter("utm_term"));
        utmParameters.put("utm_content", oLink.getQueryParameter("utm_content"));
        Log2.debug("BranchDeepLinkManager", "[obtainUtmParameters] #branch; utmParameters: %s", utmParameters);
        setUtmParameters(utmParameters);
    }

    public void setUtmParameters(HashMap<String, String> utmParameters) {
        this.utmParameters = utmParameters;
    }

    private void parseDeepLinkData(final AttributionResult attributionResult) {
        try {
            final JSONObject parameters = (null != attributionResult) ? attributionResult.getParameters() : null;
            Log2.debug("BranchDeepLinkManager", "[parseDeepLinkData] #deepLink; #branchio; parameters: %s", parameters);
            // The deep-link path wins over the canonical URL. If neither key is present, no Uri is
            // set and any earlier Uri remains.
            if (null != parameters && parameters.has("$android_deeplink_path")) {
                constructUriFromPayload(parameters.getString("$android_deeplink_path"));
            } else if (null != parameters && parameters.has("$canonical_url")) {
                constructUriFromCanonicalUrl(parameters.getString("$canonical_url"));
            }
        } catch (JSONException e) {
            Log2.error("BranchDeepLinkManager", e,"[parseDeepLinkData] #deepLink; #branchio; failed: %s", e);
        }
    }

    private void constructUriFromCanonicalUrl(String canonicalUrl) {
        Log2.debug("BranchDeepLinkManager", "[constructUriFromCanonicalUrl] #deepLink; #branchio; canonicalUrl: %s", canonicalUrl);
        // for scheme://host/segment, index 3 is the first path segment
        String pathSegment3 = canonicalUrl.split("/")[3];
        // Produces "<brand>://shows/abc" for the example above.
        String strUri = EnvConfig.getInstance().getDeepLinkingBrandUrl() + "://shows/";
        strUri = strUri.concat(pathSegment3);
        setBranchUri(strUri);
    }

    private void constructUriFromPayload(String androidDeeplinkPath) {
        Log2.debug("BranchDeepLinkManager", "[constructUriFromPayload] #deepLink; #branchio; payload: %s", androidDeeplinkPath);
        // Exactly one leading slash is removed, so "/shows/42" becomes "<brand>://shows/42" rather
        // than "<brand>:///shows/42".
        String strUri1 = androidDeeplinkPath.startsWith("/")
                ? androidDeeplinkPath.substring(1)
                : androidDeeplinkPath;
        String strUri = EnvConfig.getInstance().getDeepLinkingBrandUrl().concat("://" + strUri1);
        setBranchUri(strUri);
    }

    private void setBranchUri(final String strUri) {
        Log2.debug("BranchDeepLinkManager", "[setBranchUri] #deepLink; #branchio; uriString: %s", strUri);
        // Overwrites any earlier Uri. The listener is notified synchronously after the store, so
        // it can call getAndClearBranchUri at once.
        branchUri = Uri.parse(strUri);
        if (null != listener) {
            listener.onBranchUriSet();
        }

    }

    private void setBranchParameters(final JSONObject parameters) {
        branchParameters = parameters;
    }

    /**
     * Notified on the thread that delivered the attribution result, once per stored Uri.
     */
    public interface BranchUriListener {

        void onBranchUriSet();
    }
}
