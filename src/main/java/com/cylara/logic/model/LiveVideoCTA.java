/*
 * A bindable call-to-action shown with live video: text, logo URL, visibility and a store link.
 * Setters notify data-binding observers of the matching property. goToLink takes the app package
 * from the store link's "id" query parameter and opens it in a store app, using the Context set
 * through setContext.
 */
package com.cylara.logic.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import androidx.databinding.Bindable;

import app.resources3.BR;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.jsonapi.Resource;

import org.parceler.Parcel;

@Parcel
public class LiveVideoCTA extends Resource
{
    /**
     * Not written to the parcel, so it must be set through setContext before goToLink is called.
     */
    private Context context;

    String text;

    @SerializedName("imageurl")
    String logoUrl;

    @SerializedName("store_link")
    LiveVideoCTAStoreLink storeLink;

    boolean isVisible;

    public String getAppPackageName()
    {
        if(storeLink == null || storeLink.getAndroid() == null) return null;
        // Parses the Android store link's query string; for a link ending in "?id=com.example.app"
        // this returns "com.example.app".
        UrlQuerySanitizer mUrlQuerySanitizer = new UrlQuerySanitizer(storeLink.getAndroid());
        return mUrlQuerySanitizer.getValue("id");
    }

    public Context getContext()
    {
        return context;
    }

    @Bindable
    public String getLogoUrl()
    {
        return logoUrl;
    }

    @Bindable
    public LiveVideoCTAStoreLink getStoreLink()
    {
        return storeLink;
    }

    @Bindable
    public String getText()
    {
        return text;
    }

    public void goToLink()
    {
        String appPackageName = getAppPackageName();
        // Nothing happens without a store link, an Android URL, or an "id" parameter in that URL.
        if(getStoreLink() == null || getStoreLink().getAndroid() == null || appPackageName == null) return;
        try
        {
            // FLAG_ACTIVITY_NEW_TASK allows the start from a Context that is not an Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (ActivityNotFoundException anfe2)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreLink().getAndroid())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Bindable
    public boolean isVisible()
    {
        return isVisible;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl = logoUrl;
        // Each setter fires its matching BR id so bound views refresh.
        notifyPropertyChanged(BR.logoUrl);
    }

    public void setStoreLink(LiveVideoCTAStoreLink storeLink)
    {
        this.storeLink = storeLink;
        notifyPropertyChanged(BR.storeLink);
    }

    public void setText(String text)
    {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }

    public void setVisible(boolean visible)
    {
        isVisible = visible;
        notifyPropertyChanged(BR.visible);
    }
}
