/*
 * Builds QueryBuilder requests for the user favorites, watches and videos endpoints. Each URL is
 * prefixed with a base read from the EnvConfig singleton at call time.
 */
package app.config2;

import app.config5.TimeUtils;
import com.cylara.logic.jsonapi.QueryBuilder;

public class FavoritesUrls {

    /**
     * For example, userId "42" gives baseUrl() + "/v4.8.0/users/42"; the id is concatenated
     * exactly as given.
     */
    private static String userPath(String userId) {
        return baseUrl() + "/v4.8.0/users/" + userId;
    }

    /**
     * Same shape as userPath but with the v4.13.0 segment; within this class only watchesRequest
     * uses it.
     */
    private static String userPathV413(String userId) {
        return baseUrl() + "/v4.13.0/users/" + userId;
    }

    public static QueryBuilder favoritesRequest(String userId) {
        return QueryBuilder.forUrl(userPath(userId) + "/favorites");
    }

    public static QueryBuilder favoriteItemRequest(String userId, String id) {
        return QueryBuilder.forUrl(userPath(userId) + "/favorites/" + id);
    }

    public static QueryBuilder videosRequest(String id) {
        // Uses getParkApiUrl rather than baseUrl, and reads the time from TimeUtils on each call,
        // so two calls can produce different filters.
        return QueryBuilder.forUrl(EnvConfig.getInstance().getParkApiUrl() + "/videos")
                .addFilter("guid", id)
                .addFilterWithKey("tveAuthWindow", TimeUtils.getIsoRoundedTime(), "<", "start")
                .addFilterWithKey("tveAuthWindow", TimeUtils.getIsoTimestampTenMinute(), ">", "end")
                .addFilterWithOperator("expiration", TimeUtils.getIsoRoundedTime(), ">")
                .addFilter("salesItem", "null")
                .withIncludes(
                        "image",
                        "show",
                        "show.iosProperties.image",
                        "show.iosProperties.compactImage",
                        "show.coverImageMobile",
                        "show.image"
                )
                .withDerivatives("landscape.original.size640.x2");
    }

    public static QueryBuilder watchesRequest(String userId) {
        return QueryBuilder.forUrl(userPathV413(userId) + "/watches");
    }

    /**
     * The value is not cached, so each request reads the current base URL from EnvConfig.
     */
    public static String baseUrl() {
        return EnvConfig.getInstance().getParkApiBaseUrl();
    }
}
