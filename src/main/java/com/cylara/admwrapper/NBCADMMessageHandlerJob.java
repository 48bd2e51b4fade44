package com.cylara.admwrapper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;

import app.core.manager.EventManager;
import app.core.manager.NavigationManager;
import app.logging.Log2;

/**
 * Job-based counterpart of NBCADMMessageHandler; every handler receives the Context explicitly
 * because this class is not itself a Context.
 */
public class NBCADMMessageHandlerJob extends ADMMessageHandlerJobBase {

  public NBCADMMessageHandlerJob() {
    super();
  }
  /**
   * This is the "from alexa" extra value.  Populate this in the intent when deep linking into
   * the app.
   */
  public static final String FROM_ALEXA = "from_alexa";

  /**
   * This is the "malformed request" extra value.  Populate this in the intent when deep linking into
   * the app to determine if it was a malformed request passed in by the user.
   */
  public static final String MALFORMED_REQUEST = "malformed_request";

  /**
   * This is the "deep link part 1" extra value.  Populate this in the intent when deep linking
   * into the app.  This is part 1 of the tokenized deep link url.
   */
  public static final String EXTRA_LINK_PART_1 = "deep_link_part_1";

  /**
   * This is the "deep link part 2" extra value.  Populate this in the intent when deep linking
   * into the app.  This is part 2 of the tokenized deep link url.
   */
  public static final String EXTRA_LINK_PART_2 = "deep_link_part_2";

  /**
   * This is the "deep link part 3" extra value.  Populate this in the intent when deep linking
   * into the app.  This is part 3 of the tokenized deep link url.
   */
  public static final String EXTRA_LINK_PART_3 = "deep_link_part_3";

  private void deepLinkToHomePage(Context context) {
    Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
    // NEW_TASK is needed because the context given to a job is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(FROM_ALEXA, true);
    context.startActivity(intent);
  }

  private void deepLinkToSearchResults(Context context, String query){
    Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
    intent.putExtra(EXTRA_LINK_PART_1, "search");
    intent.putExtra(EXTRA_LINK_PART_2, query);
    intent.putExtra(FROM_ALEXA, true);

    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // The query goes into the URI unencoded, so reserved characters alter the path.
    Uri deepLinkData = Uri.parse("firetvsearch://search/" + query);
    intent.setData(deepLinkData);
    context.startActivity(intent);
  }


  private void deepLinkToShowDetails(Context context, String showId, String videoId, String deepLinkBaseUrl) {
    Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
    intent.putExtra(EXTRA_LINK_PART_1, "shows");
    intent.putExtra(EXTRA_LINK_PART_2, showId);
    intent.putExtra(EXTRA_LINK_PART_3, videoId);
    intent.putExtra(FROM_ALEXA, true);
    // MALFORMED_REQUEST is true for a null or empty show id; the intent is still launched so the
    // app can show an error.
    intent.putExtra(MALFORMED_REQUEST, showId == null || showId.length() == 0);
    // SINGLE_TOP delivers to an existing top instance through onNewIntent instead of stacking a
    // duplicate.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    String uri = deepLinkBaseUrl + "://shows/" + showId;
    Uri deepLinkData = Uri.parse(uri);
    intent.setData(deepLinkData);
    context.startActivity(intent);
  }

  private void deepLinkToVideo(Context context, String videoId, String deepLinkBaseUrl) {
    Intent intent = new Intent(context, NavigationManager.getInstance().getClassProvider().getDeepLinkActivity());
    intent.putExtra(EXTRA_LINK_PART_1, "video");
    intent.putExtra(EXTRA_LINK_PART_2, videoId);
    intent.putExtra(FROM_ALEXA, true);
    // Video ids use the same null-or-empty malformed rule as show ids.
    intent.putExtra(MALFORMED_REQUEST, videoId == null || videoId.length() == 0);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // Like the show path, the id is appended raw after the "video" segment.
    String uri = deepLinkBaseUrl + "://video/" + videoId;
    Uri deepLinkData = Uri.parse(uri);
    intent.setData(deepLinkData);
    context.startActivity(intent);
  }

  private static final String TAG = "NBCADMMessageHandlerJob";

  @Override
  protected void onRegistered(Context context, String newRegistrationId) {
    // Logs the hash code rather than the registration id.
    Log2.debug(TAG,"[onRegistered] #alexa; newRegistrationId.hashcode: %s",(newRegistrationId!= null) ? newRegistrationId.hashCode(): null);
    // The id is forwarded even when null.
    AlexaManager.getInstance().updateAlexaApplicationId(newRegistrationId);
  }

  @Override
  protected void onUnregistered(Context context, String registrationId) {
    Log2.debug(TAG, "[onUnregistered] #alexa; registrationId.hashcode: %s", (registrationId != null) ? registrationId.hashCode() : null);
  }

  @Override
  protected void onRegistrationError(Context context, String errorId) { Log2.info(TAG, "[onRegistrationError] #alexa; errorId: %s", errorId); }


  private void handleAction(Context context, String action, String actionExtraInfo) {
    Log2.debug("AlexaMessage", "handleAction: " + action + ";" + "| actionExtraInfo: " + actionExtraInfo);

    // action must be non-null; onMessage guarantees it before calling.
    if (action.equals("search")) {
        deepLinkToSearchResults(context, actionExtraInfo);
    } else {

      Handler mainThreadHandler = new Handler(Looper.getMainLooper());

      // The message is built here on the calling thread, and only posting is deferred.
      VideoActionMessage message = new VideoActionMessageBuilder(action, actionExtraInfo).build();

      // Posts to the main looper after 600 ms, so subscribers receive the event on the main
      // thread.
      mainThreadHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          Log.d("AlexaMessage", "mainThread post ran");
          EventManager.getBus().post(message);
        }
      }, 600);
    }
  }

  /**
   * This will be called when your app receives a message.
   *
   * @param extras    The contents of the message
   */
  @Override
  protected void onMessage(Context context, Intent extras) {
    final String TYPE_KEY = context.getString(R.string.json_data_content_type_key);
    final String ID_KEY = context.getString(R.string.json_data_content_id_key);
    final String JSON_DATA_FOCUS_VIDEO_ID = context.getString(R.string.json_data_focus_video_id);
    final String ACTION_KEY = context.getString(R.string.json_data_action);
    final String JSON_TIMESTAMP = context.getString(R.string.json_timestamp);
    final String JSON_AMOUNT = context.getString(R.string.json_amount);

    final String DEEP_LINK_BRAND_URL = context.getString(R.string.deep_linking_brand_url);

    // A message without extras makes this null and the getString calls below throw.
    BaseBundle bundle = extras.getExtras();
    Log2.debug("AlexaMessage", "Received message");

    String contentType = bundle.getString(TYPE_KEY);
    String contentID = bundle.getString(ID_KEY);
    String focusVideoID = bundle.getString(JSON_DATA_FOCUS_VIDEO_ID);
    String action = bundle.getString(ACTION_KEY);
    String amountExtra = bundle.getString(JSON_AMOUNT);
    // The timestamp value is read and then discarded.
    bundle.getString(JSON_TIMESTAMP);

    // Action takes priority: contentType deep links only when action is absent, and a message with
    // neither is ignored.
    if (contentType != null && action == null) {

      switch (contentType) {
        case "show":
          deepLinkToShowDetails(context, contentID, focusVideoID, DEEP_LINK_BRAND_URL);
          break;
        case "video":
          deepLinkToVideo(context, contentID, DEEP_LINK_BRAND_URL);
          break;
        // Unknown content types open the home page.
        default:
          deepLinkToHomePage(context);
          break;
      }

    } else if (action != null) {

      Log2.debug("AlexaMessage", String.format("Received action: %s", action));
      if (amountExtra != null) {
        Log2.debug("AlexaMessage", String.format("Received amount: %s", amountExtra));
      }

      // The amount string is passed as the action's extra info, serving as the search text when
      // the action is "search".
      handleAction(context, action, amountExtra);
    }
  }
}
