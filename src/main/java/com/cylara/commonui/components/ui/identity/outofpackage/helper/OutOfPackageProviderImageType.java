package com.cylara.commonui.components.ui.identity.outofpackage.helper;

/**
 * Which of the provider's logos an out-of-package screen shows: the white one on the TV's dark
 * screens, the color one elsewhere.
 */
public enum OutOfPackageProviderImageType {
    WHITE,
    COLOR
}
