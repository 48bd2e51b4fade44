/*
 * Builds a JSON resource of type watches for one watch progress record. The attributes come from
 * WatchesSupport, and the relationships object links one video and one user, each as a small typed
 * resource wrapped by AppUtils.toJsonWrapper.
 */
package watch.progress;

import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.model.WatchesSupport;

import app.config5.AppUtils;

public class WatchResource extends Resource {
    private static final String RESOURCE_TYPE_USERS = "users";
    private static final String RESOURCE_TYPE_VIDEOS = "videos";

    private static final String RELATIONSHIP_TYPE_USER = "user";
    private static final String RELATIONSHIP_TYPE_VIDEO = "video";

    private Resource userRelationship;
    private Resource videoRelationship;

    public WatchResource(WatchProgress watchProgress, String userId){
        setType("watches");
        setAttributes(new WatchesSupport(watchProgress).getAsJsonObject());

        // Runs after the type and attributes are set. It fills the relationships and then drops
        // its temporary references.
        addResourceToRelationships(watchProgress, userId);
    }

    private void addResourceToRelationships(WatchProgress watchProgress, String userId){
        videoRelationship = new Resource();
        videoRelationship.setType(RESOURCE_TYPE_VIDEOS);
        // The video is keyed by the progress record's V4 id, while the user entry below takes the
        // caller's userId as is.
        videoRelationship.setId(watchProgress.getV4ID());

        userRelationship = new Resource();
        userRelationship.setType(RESOURCE_TYPE_USERS);
        userRelationship.setId(userId);

        JsonObject relationships = new JsonObject();
        relationships.add(RELATIONSHIP_TYPE_VIDEO, AppUtils.toJsonWrapper(videoRelationship));
        relationships.add(RELATIONSHIP_TYPE_USER, AppUtils.toJsonWrapper(userRelationship));

        setRelationships(relationships);

        // The two fields are needed only while relationships are built, so they are nulled once
        // their wrappers have been added to the relationships object.
        resetRelationships();
    }

    private void resetRelationships(){
        videoRelationship = null;
        userRelationship = null;
    }
}
