/*
 * Holds one image's URL, width, height and tags, and builds full URLs from the stored path.
 * Relative paths get the configured base URL from EnvConfig, and getUri(int) also appends the
 * configured image policy and a width query.
 */
package com.cylara.logic.model;

import androidx.annotation.NonNull;

import app.config2.EnvConfig;

import com.cylara.logic.jsonapi.Resource;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Image extends Resource
{
    /**
     * Package-private so the Parcel wrapper can read and write the fields directly.
     */
    int width;
    String uri;
    int height;
    List<String> tags;

    private String getDelimiterForUrl(String urlString)
    {
        // Picks "&" when the URL already has a query string, so the added parameters extend it
        // instead of starting a second one.
        return urlString.contains("?") ? "&" : "?";
    }

    private String getFormattedUri(@NonNull String formattedUriString, int width)
    {
        return prependBaseUriIfNecessary(getWidthSuffixForUrl(formattedUriString, width));
    }

    private String getWidthSuffixForUrl(String urlString, int width)
    {
        // Example: "/a.jpg?v=2" with width 300 gives "/a.jpg?v=2&impolicy=" plus the configured
        // policy plus "&imwidth=300".
        return urlString + getDelimiterForUrl(urlString) + "impolicy=" + EnvConfig.getInstance().getImagePolicyUrl() + "&imwidth=" + width;
    }

    private String prependBaseUriIfNecessary(String uriString)
    {
        // Anything starting with "http", including "https" URLs, is left as is; all other strings
        // get the base URL prepended.
        if(!uriString.startsWith("http")) uriString = EnvConfig.getInstance().getImageBaseUrl() + uriString;

        return uriString;
    }

    public Integer getHeight()
    {
        return height;
    }

    public List<String> getTags()
    {
        return tags;
    }

    /**
     * @return The URL of the Image withOUT having a size treatment applied to the URL
     */
    public String getUri()
    {
        if(uri == null) return null;
        return prependBaseUriIfNecessary(uri);
    }

    public Integer getWidth()
    {
        return width;
    }

    public void setHeight(Integer height)
    {
        this.height = height;
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public void setWidth(Integer width)
    {
        this.width = width;
    }

    /**
     * @return The URL of the Image WITH a size treatment applied to the URL
     */
    public String getUri(int width)
    {
        if(uri == null) return null;
        String uriString = getFormattedUri(uri, width);

        return uriString;
    }
}
