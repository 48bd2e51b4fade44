/*
 * Gson model of one search response, holding the hit list, hit and page counts, page number, query
 * text and query id, all exposed through read-only getters.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlgoliaRootSearch {

    @SerializedName("hits")
    ArrayList<AlgoliaHit> hits;

    @SerializedName("nbHits")
    int nbHits;

    @SerializedName("nbPage")
    int page;

    @SerializedName("nbPages")
    int nbPages;

    @SerializedName("query")
    String query;

    @SerializedName("queryID")
    String queryId;

    /**
     * Returns the stored list itself, so edits by callers change this object.
     */
    public ArrayList<AlgoliaHit> getHits() {
        return hits;
    }

    public int getNbHits() {
        return nbHits;
    }

    public int getNbPages() {
        return nbPages;
    }

    public int getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }

    public String getQueryId() {
        return queryId;
    }
}
