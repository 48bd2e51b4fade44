/*
 * Shows a settings page whose HTML comes from a URL. The constructor starts the fetch, except for
 * the privacy-policy URL, which gets no fetch. A feature flag picks the loader. Success stores the
 * HTML and hides the error. Failure shows the error, and its retry callback fetches the current
 * `url` again.
 */
package com.cylara.commonui.viewmodel;

import app.resources3.BR;
import app.resources3.StringResources;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.favorites.SettingsLoader;
import app.favorites.SettingsRepository;
import app.favorites.UrlFetcher;
import app.network.provider.HttpClientProviderOwner;

import com.cylara.logic.model.DataError;

import app.feature.FeatureFlags;

import okhttp3.OkHttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.parceler.Parcel;

@Parcel
public class SettingsDetailViewModel extends BaseViewModel {

    protected String htmlContent;
    protected String url;
    private Context context;

    /**
     * Leaves context null, so no fetch or retry can work on an instance built this way.
     */
    public SettingsDetailViewModel() {
        //Required for Parceler
    }

    public SettingsDetailViewModel(Context context, String url) {
        // Going through the callback constructor makes `setupRetryAction` install the retry
        // handler. This happens before context and url are set, which is fine because the handler
        // reads `url` only when a retry happens.
        super(null);
        this.context = context;
        setUrl(url);

        // `url` must be non-null here, because `equals` is called on it. For the privacy-policy
        // URL nothing is fetched and `htmlContent` stays null.
        if (!url.equals(context.getResources().getString(StringResources.privacy_policy_url))) {
            requestHtmlContent(url);
        }
    }

    private void requestHtmlContent(@Nullable String url) {
        if (url == null) {
            return;
        }

        boolean shouldUseUrlFetcher = FeatureFlags.isUrlFetcherEnabled();
        // The application context must implement `HttpClientProviderOwner`, or the cast throws
        // `ClassCastException`. The client is obtained even when `UrlFetcher` ends up being used.
        OkHttpClient httpClient = ((HttpClientProviderOwner) context.getApplicationContext())
            .getClientProvider()
            .getHttpClient();

        SettingsLoader loader = shouldUseUrlFetcher ? new UrlFetcher(context) : new SettingsRepository(httpClient, AndroidSchedulers.mainThread());
        loader.loadData(url, new SettingsLoader.Callback() {
            @Override
            public void onSuccess(String data) {
                setHtmlContent(data);
                // `hideDataError` does nothing unless an error is showing, so a first successful
                // load makes no extra notifications.
                hideDataError();
            }

            @Override
            public void onError(Throwable e) {
                // The exception is not kept; `showDataError` only changes the error's visibility
                // and flags.
                showDataError();
            }
        });
    }

    @Bindable
    public String getHtmlContent() {
        return htmlContent;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setHtmlContent(String content) {
        this.htmlContent = content;
        notifyPropertyChanged(BR.htmlContent);
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Override
    protected void setupRetryAction() {
        setErrorCallback(new DataError.RetryCallback() {
            @Override
            public void retryRequested() {
                // Reads the field at retry time, so a `setUrl` call made after construction
                // changes what is retried.
                requestHtmlContent(url);
            }
        });
    }
}
