package data.api;

import com.google.gson.JsonObject;
import com.cylara.data.model.api.bff.favorite.FavoriteResponse;

import e10.a_2;
import e10.b_2;
import e10.j_2;
import e10.y_2;

import java.util.Map;

import uu.o_2;

/**
 * Favorites endpoints take a full URL per call plus query parameters, so the base address is
 * chosen by the caller.
 */
public interface FavoriteApi {
  @b_2
  o_2<FavoriteResponse> getFavorites(
      @y_2 String url, @j_2 Map<String, String> queryParams);

  @e10.o_2
  o_2<FavoriteResponse> addFavorite(
      @y_2 String url, @a_2 JsonObject obj, @j_2 Map<String, String> queryParams);
}
