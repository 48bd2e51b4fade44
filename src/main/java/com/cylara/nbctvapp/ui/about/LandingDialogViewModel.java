/*
 * Fills a dialog's title and body for data binding. The body source can be an HTTP URL, whose
 * content is fetched asynchronously, or text/HTML given directly in place of the URL. setUrl
 * starts loading at once and resets the finished flag, and that flag becomes true when the content
 * arrives or at once for inline text. applyText then stores the body as plain text or parsed HTML,
 * depending on plainText, and notifies the binding.
 */
package com.cylara.nbctvapp.ui.about;

import android.util.Log;

import androidx.databinding.Bindable;

import com.cylara.commonui.components.base.viewmodel.ObservableViewModel;
import com.cylara.commonui.utils.HtmlUtils;

import org.apache.commons.lang.StringUtils;

public class LandingDialogViewModel extends ObservableViewModel {

    private String title;
    private String url;
    private boolean finishedLoading = false;
    private CharSequence bodyText;
    /**
     * applyText unboxes this flag, so it must be set before setUrl is called.
     */
    private Boolean plainText;

    public LandingDialogViewModel(){
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    @Bindable
    public CharSequence getBodyText() {
        return bodyText;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setPlainText(Boolean plainText) { this.plainText = plainText; }

    public void setTitle(String title) { this.title = title;
        notifyPropertyChanged(344); // title
    }

    /**
     * Setting the URL triggers loading, so each call starts a new load, even for the same value.
     */
    public void setUrl(String url) { this.url = url;
        loadFromUrl();
    }

    private void loadFromUrl() {
        // Reset first, so a bound loading indicator shows while a new fetch is in flight.
        setIsFinishedLoading(false);

        if(HtmlUtils.isHttpUrl(url)){ //Regular URL
            HtmlUtils htmlUtils = new HtmlUtils();
            htmlUtils.fetchContent(url, new HtmlUtils.ContentCallback() {
            @Override
            public void onContentLoaded(String content) {
                // The flag is set before the content check, so an empty server response still ends
                // the loading state but leaves the previous bodyText in place.
                setIsFinishedLoading(true);

                if (!StringUtils.isEmpty(content)) {
                    applyText(content);
                } else {
                    Log.i("LandingDialogViewModel", "onTextDownloadedAndFinished: server return empty");
                }
            }
            });
        }

        else{
            setIsFinishedLoading(true);
            applyText(url); //not a URL, the value is used as text/html instead.
        }
    }

    private void applyText(String content){
        // True keeps the content exactly as given; false parses it as HTML, so markup such as tags
        // becomes styled text.
        if(plainText){
            bodyText = content;
        }

        else{
            bodyText = HtmlUtils.fromHtml(content);
        }
        notifyPropertyChanged(137); // bodyText
    }

    protected void setIsFinishedLoading(final boolean isFinishedLoading) {
        finishedLoading = isFinishedLoading;
        notifyPropertyChanged(104); // finishedLoading
    }
}
