package com.cylara.commonui.components.ui.networks.router;

import androidx.annotation.NonNull;

import com.cylara.data.model.api.bff.BrandTile;

import navigation2.Navigator;

/**
 * Description: Interface for the networks router to open a brand landing page.
 */
public interface NetworksRouter extends Navigator {


    /**
     * Opens the brand landing page for a brand chosen by deep link.
     */
    void openBriveTec(@NonNull String brandChoice, @NonNull BrandTile brand);
}
