package com.cylara.logic.jsonapi;

import java.util.List;

/**
 * A JSON:API document: its primary resources ("data") and the related resources sent along
 * ("included"). The parser replaces both lists by their typed resources and links the
 * relationships.
 */
public class JsonApiResponse {
    private List<? extends Resource> data;
    private List<? extends Resource> included;

    public List<? extends Resource> getData() {
        return data;
    }

    public void setData(List<? extends Resource> data) {
        this.data = data;
    }

    public List<? extends Resource> getIncluded() {
        return included;
    }

    public void setIncluded(List<? extends Resource> included) {
        this.included = included;
    }
}
