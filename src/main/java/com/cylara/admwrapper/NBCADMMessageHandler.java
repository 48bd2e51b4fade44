/*
 * Turns device messages received through the ADM base class into navigation inside the app.
 * onMessage reads the message fields using keys taken from string resources. A content type with
 * no action starts the navigation manager's deep-link activity for a show, a video or the home
 * page. An action either opens search or posts a VideoActionMessage to the event bus on the main
 * thread 600 ms later. A new registration id is passed to AlexaManager.
 */
package com.cylara.admwrapper;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.messaging.ADMMessageHandlerBase;

import app.core.manager.EventManager;
import app.core.manager.NavigationManager;
import app.logging.Log2;

public class NBCADMMessageHandler extends ADMMessageHandlerBase {

    public NBCADMMessageHandler() {
        super(null);
    }

    private void deepLinkToHomePage() {
        // FLAG_ACTIVITY_NEW_TASK is needed because this handler is not an activity. Android
        // requires that flag when an activity is started from a non-activity context.
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The home-page intent carries only this flag and the "from_alexa" extra: it has no link
        // parts and no data URI.
        intent.putExtra("from_alexa", true);
        startActivity(intent);
    }

    private void deepLinkToSearchResults(String query) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
        intent.putExtra("deep_link_part_1", "search");
        intent.putExtra("deep_link_part_2", query);
        intent.putExtra("from_alexa", true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri deepLinkData = Uri.parse("firetvsearch://search/" + query);
        intent.setData(deepLinkData);
        startActivity(intent);
    }

    private void deepLinkToShowDetails(String showId, String videoId, String deepLinkBaseUrl) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
        intent.putExtra("deep_link_part_1", "shows");
        intent.putExtra("deep_link_part_2", showId);
        intent.putExtra("deep_link_part_3", videoId);
        intent.putExtra("from_alexa", true);
        // Marks the request as malformed when the show id is null or empty. The intent is built
        // and started either way.
        intent.putExtra("malformed_request", showId == null || showId.length() == 0);
        // Unlike the other deep links, this one adds SINGLE_TOP. An existing instance at the top
        // of the task then receives the intent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String uri = deepLinkBaseUrl + "://shows/" + showId;
        Uri deepLinkData = Uri.parse(uri);
        intent.setData(deepLinkData);
        startActivity(intent);
    }

    private void deepLinkToVideo(String videoId, String deepLinkBaseUrl) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
        intent.putExtra("deep_link_part_1", "video");
        intent.putExtra("deep_link_part_2", videoId);
        intent.putExtra("from_alexa", true);
        // Same rule as for shows: a null or empty video id marks the request as malformed.
        intent.putExtra("malformed_request", videoId == null || videoId.length() == 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String uri = deepLinkBaseUrl + "://video/" + videoId;
        Uri deepLinkData = Uri.parse(uri);
        intent.setData(deepLinkData);
        startActivity(intent);
    }

    private static final String TAG = "NBCADMMessageHandler";

    @Override
    protected void onRegistered(String newRegistrationId) {
        // Logs the id's hash code rather than the id itself, and logs null when the id is null.
        Log2.debug(TAG,"[onRegistered] #alexa; newRegistrationId.hashcode: %s",(newRegistrationId!= null) ? newRegistrationId.hashCode(): null);
        AlexaManager.getInstance().updateAlexaApplicationId(newRegistrationId);
    }

    @Override
    protected void onUnregistered(String registrationId) {
        Log2.debug(TAG, "[onUnregistered] #alexa; registrationId.hashcode: %s", (registrationId != null) ? registrationId.hashCode() : null);
    }

    @Override
    protected void onRegistrationError(String errorId) { Log2.info(TAG, "[onRegistrationError] #alexa; errorId: %s", errorId); }

    private void handleAction(String action, String actionExtraInfo) {
        Log2.debug("AlexaMessage", "handleAction: " + action + ";" + "| actionExtraInfo: " + actionExtraInfo);

        // action is non-null here, because onMessage calls this method only after checking it. For
        // "search", the extra read from the amount key becomes the query.
        if (action.equals("search")) {
            deepLinkToSearchResults(actionExtraInfo);
        } else {

            // A handler on the main looper makes the bus post run on the main thread, whichever
            // thread delivered the message.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());

            // Built immediately on the calling thread; the runnable only posts the finished
            // message.
            VideoActionMessage message = new VideoActionMessageBuilder(action, actionExtraInfo).build();

            mainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log2.debug("AlexaMessage", "mainThread post ran");
                    EventManager.getBus().post(message);
                }
            }, 600);
        }
    }

    /**
     * This will be called when your app receives a message.
     *
     * @param message   The contents of the message
     */
    @Override
    protected void onMessage(Intent message) {
        final String TYPE_KEY = getString(R.string.json_data_content_type_key);
        final String ID_KEY = getString(R.string.json_data_content_id_key);
        final String JSON_DATA_FOCUS_VIDEO_ID = getString(R.string.json_data_focus_video_id);
        final String ACTION_KEY = getString(R.string.json_data_action);
        final String JSON_TIMESTAMP = getString(R.string.json_timestamp);
        final String JSON_AMOUNT = getString(R.string.json_amount);

        final String DEEP_LINK_BRAND_URL = getString(R.string.deep_linking_brand_url);

        BaseBundle bundle = message.getExtras();
        Log2.debug("AlexaMessage", "Received message");

        String contentType = bundle.getString(TYPE_KEY);
        String contentID = bundle.getString(ID_KEY);
        String focusVideoID = bundle.getString(JSON_DATA_FOCUS_VIDEO_ID);
        String action = bundle.getString(ACTION_KEY);
        String amountExtra = bundle.getString(JSON_AMOUNT);
        bundle.getString(JSON_TIMESTAMP);

        // An action takes precedence: the content type is used only when no action is present. A
        // message with neither a content type nor an action does nothing.
        if (contentType != null && action == null) {

            // Any type other than "show" or "video" falls back to the home page.
            switch (contentType) {
                case "show":
                    deepLinkToShowDetails(contentID, focusVideoID, DEEP_LINK_BRAND_URL);
                    break;
                case "video":
                    deepLinkToVideo(contentID, DEEP_LINK_BRAND_URL);
                    break;
                default:
                    deepLinkToHomePage();
                    break;
            }

        } else if (action != null) {

            Log2.debug("AlexaMessage", String.format("Received action: %s", action));
            if (amountExtra != null) {
                Log2.debug("AlexaMessage", String.format("Received amount: %s", amountExtra));
            }

            // amountExtra may be null; it is passed as the extra info either way.
            handleAction(action, amountExtra);
        }
    }
}
