package com.cylara.logic.model;

/**
 * Image entry with flags, size and credit; fields are package-private so the generated parcel
 * wrapper can reach them directly.
 */
public class MerlinImage {
    String mainImageTypeId;
    boolean isDefault;//specifying which image is the default for the imageType
    boolean requiresAttribution;
    String url;
    String alias;
    ImageCredit imageCredit;
    int width;
    int height;
}
