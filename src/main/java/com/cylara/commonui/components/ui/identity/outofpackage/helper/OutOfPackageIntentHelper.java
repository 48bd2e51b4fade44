/*
 * Builds the Intent that opens an out-of-package screen for a video. It takes the white brand logo
 * from the video. It takes the logo and the URL from the provider that the auth manager currently
 * has selected. It packs these into an OutOfPackageData, which goes into a Bundle nested inside
 * the Intent.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.model.Video;

import app.config2.EnvConfig;

public class OutOfPackageIntentHelper {

    /**
     * Any value other than WHITE, including null, falls back to the regular logo path. The logos
     * are the selected provider's: its logged-in image is the white one, its picker image the
     * color one.
     */
    private static String resolveProviderImage(OutOfPackageProviderImageType providerImageType) {
        if (providerImageType == OutOfPackageProviderImageType.WHITE) {
            return CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getAppLoggedInImage();
        } else {
            return CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getAppPickerImage();
        }
    }

    private static String buildProviderLogoUrl(OutOfPackageProviderImageType outOfPackageProviderImageType) {
        // The result is the image base URL joined to the image path with one "/", so base B and
        // path P give B/P.
        return EnvConfig.getInstance().getImageBaseUrl() + "/" + resolveProviderImage(outOfPackageProviderImageType);
    }

    private static String getProviderUrl() {
        return CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getMvpdUrl();
    }

    /**
     * The video must not be null, because getWhiteBrandLogo is called on it. The selected provider
     * is looked up again for the logo and for the URL.
     */
    public static Intent createIntent(Context context, Class activityClass, Video video, OutOfPackageProviderImageType outOfPackageProviderImageType) {
        Intent intent = new Intent(context, activityClass);
        OutOfPackageData providerData = new OutOfPackageData(
                video,
                video.getWhiteBrandLogo(),
                buildProviderLogoUrl(outOfPackageProviderImageType),
                getProviderUrl()
        );

        Bundle bundleData = new Bundle();
        // The key "out_of_package_key" and the extra name "data" must match the keys that
        // OutOfPackageNbcAuthModule.provideData reads.
        bundleData.putSerializable("out_of_package_key", providerData);
        intent.putExtra("data", bundleData);

        return intent;
    }
}
