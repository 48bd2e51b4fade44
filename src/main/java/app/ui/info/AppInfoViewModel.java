/*
 * View model for an information screen. It exposes bindable text, a headline, button sizes and a
 * loading flag, along with fixed rows from EnvConfig, DeviceType, FallbackRecordAnalytics and the
 * current MParticle user. loadContent either fetches text from sourceUrl or shows sourceUrl
 * itself. setDisplayText renders that text as HTML unless rawMode is on. setRawMode and
 * setSourceUrl have to be called before loadContent, because neither one loads or refreshes
 * anything. Menu actions are forwarded to the MenuEventSource, not to the SettingsNavigator passed
 * to the base class.
 */
package app.ui.info;

import android.os.Handler;

import androidx.databinding.Bindable;

import com.mparticle.MParticle;

import app.config2.EnvConfig;
import app.config5.DeviceType;
import app.config5.FallbackRecordAnalytics;
import app.device3.HtmlUtils;
import app.dralerel.MenuEvent;
import app.dralerel.MenuEventSource;
import app.settings.SettingsNavigator;
import strings.StringUtils;
import service.ServiceClient;
import bridge.BridgeApi;
import viewmodel.BaseViewModel;

public class AppInfoViewModel extends BaseViewModel<BridgeApi, ServiceClient, SettingsNavigator> {

    private String headline;
    private CharSequence displayText;
    private String sourceUrl;
    private boolean finishedLoading = false;
    /**
     * Read only when text is set, so changing it has no effect on text that is already shown.
     */
    private boolean rawMode;
    /**
     * Separate from the SettingsNavigator given to the base class. It receives the back, close,
     * refresh and selection events.
     */
    public final MenuEventSource navigator;
    private int buttonWidth;
    private int buttonHeight;
    private int buttonMargin;

    public AppInfoViewModel(ServiceClient client, BridgeApi bridgeApi, SettingsNavigator navigation, MenuEventSource navigator) {
        super(client, bridgeApi, navigation);
        this.navigator = navigator;
    }

    /**
     * Both lifecycle hooks are empty. Content is loaded only when loadContent is called.
     */
    @Override
    protected void reload() {

    }

    @Override
    public void initialize() {

    }

    // First ten digits of the user id, plus the sign for negative ids.
    private String getUserIdPrefix() {
        // Shorter ids are returned whole; with no current user the prefix is empty.
        if (MParticle.getInstance().Identity().getCurrentUser() == null) {
            return "";
        }
        String id = String.valueOf(MParticle.getInstance().Identity().getCurrentUser().getId());
        // For example, id -98765432101234 gives "-9876543210", 1234567890123 gives "1234567890",
        // and 42 gives "42".
        if (id.charAt(0) == '-') {
            return id.substring(0, Math.min(11, id.length()));
        } else {
            return id.substring(0, Math.min(10, id.length()));
        }
    }

    public void onBackClicked() {
        navigator.clearSecondaryTitle();
    }

    public void onCloseClicked() {
        navigator.collapseMenuShowMvpdLogo();
    }

    public void onRefreshClicked() {
        navigator.expandMenu();
        // The Handler is bound to the calling thread's looper. focusMenu runs there 400 ms after
        // expandMenu returns, not in the same call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigator.focusMenu();
            }
        }, 400);
    }

    public String getAppVersion() {
        return "9.9.1";
    }

    public String getConfigName() {
        // Returns the contact-us URL from EnvConfig.
        return EnvConfig.getInstance().getContactUsUrl();
    }

    public String getPrivacyPolicyUrl() {
        return FallbackRecordAnalytics.getPrivacyPolicyUrl();
    }

    public String getTermsUrl() {
        return FallbackRecordAnalytics.getTermsUrl();
    }

    public String getSupportUrl() {
        return FallbackRecordAnalytics.getSupportUrl();
    }

    // The device rows of the contact screen: the device kind, the name the app registered and
    // the hardware model.
    public String getYourDeviceText() {
        return DeviceType.getInstance().getTypeName();
    }

    public String getDeviceNameText() {
        return EnvConfig.getInstance().getDeviceName();
    }

    public String getDeviceModelText() {
        return DeviceType.getInstance().getModel();
    }

    @Bindable
    public int getButtonHeight() {
        return buttonHeight;
    }

    @Bindable
    public int getButtonWidth() {
        return buttonWidth;
    }

    @Bindable
    public CharSequence getDisplayText() {
        return displayText;
    }

    @Bindable
    public int getButtonMargin() {
        return buttonMargin;
    }

    public String getUserIdLabel() {
        return getUserIdPrefix();
    }

    @Bindable
    public String getHeadline() {
        return headline;
    }

    @Bindable
    public boolean isSourceUrlEmpty() {
        return StringUtils.isNullOrEmpty(sourceUrl);
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    /**
     * Each setter here stores the value and notifies data binding for its property, so bound views
     * pick up the change.
     */
    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
        notifyPropertyChanged(113);
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
        notifyPropertyChanged(114);
    }

    public void setButtonMargin(int buttonMargin) {
        this.buttonMargin = buttonMargin;
        notifyPropertyChanged(130);
    }

    public void onSelected(MenuEvent item) {
        navigator.postEvent(item);
    }

    public void setRawMode(Boolean isRaw) {
        rawMode = isRaw;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
        notifyPropertyChanged(331);
    }

    /**
     * This does not notify the binding and does not start a load, so isSourceUrlEmpty and the text
     * update only after loadContent.
     */
    public void setSourceUrl(String newUrl) {
        sourceUrl = newUrl;
    }

    /**
     * An http URL is fetched through HtmlUtils. Any other value, null included, is shown as the
     * text itself. For example, "<b>Hi</b>" is displayed directly, with no request made.
     */
    public void loadContent () {
        // The flag is cleared first, so bindings see loading in progress until a result arrives.
        setIsFinishedLoading(false);
        if (HtmlUtils.isHttpUrl(sourceUrl)) {
            new HtmlUtils().fetchText(sourceUrl, new HtmlUtils.Callback() {
                @Override
                public void onResult(String content) {
                    // The flag becomes true on both outcomes, before the content is checked.
                    setIsFinishedLoading(true);
                    if (!StringUtils.isNullOrEmpty(content)) {
                        dismissError();
                        setDisplayText(content);
                    } else {
                        // Null or empty fetched text counts as an error. The callback is passed as
                        // the second argument.
                        showError(new Throwable("data error"), this);
                    }
                }
            });
        } else {
            setIsFinishedLoading(true);
            setDisplayText(sourceUrl);
        }
    }

    /**
     * Both modes assign the text and send the same notification. HtmlUtils.fromHtmlSafe is used
     * only when rawMode is off.
     */
    private void setDisplayText(String text) {
        if (rawMode) {
            displayText = text;
        } else {
            displayText = HtmlUtils.fromHtmlSafe(text);
        }
        notifyPropertyChanged(129);
    }

    protected void setIsFinishedLoading(boolean flag) {
        finishedLoading = flag;
        notifyPropertyChanged(97);
    }

    public void shareHeadline() {
        // Hands the current headline to onSettingsItemClicked on the object returned by getParams.
        getParams().onSettingsItemClicked(getHeadline());
    }
}
