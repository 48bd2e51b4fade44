package com.cylara.logic.model;

import com.cylara.logic.jsonapi.Resource;

/**
 * A user's favorite, the JSON:API resource of type "favorites" that the user service answers;
 * its id and type are the resource's own.
 */
public class Favorites extends Resource {
    public Favorites() {
    }
}
