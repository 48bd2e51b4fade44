package data.api;

import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.favorite.FavoriteResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Favorites endpoints take a full URL per call plus request headers, so the base address is
 * chosen by the caller.
 */
public interface FavoriteApi {
  @GET
  Observable<FavoriteResponse> getFavorites(
      @Url String url, @HeaderMap Map<String, String> headers);

  @POST
  Observable<FavoriteResponse> addToFavorites(
      @Url String url, @Body JsonObject obj, @HeaderMap Map<String, String> headers);

  @DELETE
  Observable<FavoriteResponse> removeFromFavorites(
      @Url String url, @HeaderMap Map<String, String> headers);
}
