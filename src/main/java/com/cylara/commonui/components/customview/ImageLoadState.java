/*
 * Three states for one shared switch that gates image loading.
 */
package com.cylara.commonui.components.customview;

public enum ImageLoadState {

    PAUSE_LOADING_IMAGES,
    LOAD_IMAGES,
    INITIATING_VIEW
}
