/*
 * Holds a set of Image variants for one picture and picks the one that best fits a requested size.
 * create builds the set from a JSON object, getImageToFitSize chooses among the variants, and
 * setImage replaces the set with a single image made from a URI.
 */
package com.cylara.logic.model;

import com.google.gson.JsonElement;
import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class ImageDerivative extends Resource
{
    /**
     * Package-private so the Parcel wrapper can write and restore the list directly.
     */
    List<Image> mImages;

    public static ImageDerivative create(JsonElement derivativeImages)
    {
        ImageDerivative imageDerivative = new ImageDerivative();
        imageDerivative.mImages = getImagesFromImageMap(derivativeImages, null);
        // Example: {"path":"/img/a.jpg","id":"42"} gives one Image with uri "/img/a.jpg" and sets
        // this derivative's id to "42"; an object without "id" leaves the id unset.
        if(derivativeImages.getAsJsonObject().has("id")) imageDerivative.setId(derivativeImages.getAsJsonObject().get("id").getAsString());
        return imageDerivative;
    }

    private static List<Image> getImagesFromImageMap(JsonElement derivativeImages, List<String> baseTags)
    {
        List<Image> images = new ArrayList<>();
        // getAsJsonObject throws for JSON that is not an object, so the input must be one.
        Set<Map.Entry<String, JsonElement>> entrySet = derivativeImages.getAsJsonObject().entrySet();
        for(Map.Entry<String, JsonElement> entry : entrySet)
        {
            JsonElement derivativeImageData = entry.getValue();
            List<String> tags = baseTags != null ? baseTags : new ArrayList<>();

            //TODO: why skip all other fields? Tags? Height etc?
            if(!entry.getKey().equals("path")) continue;

            // Only the "path" entry becomes an Image, and it carries just the URI, so its width
            // and height stay 0.
            Image image = new Image();
            image.setUri(entry.getValue().getAsString());

            images.add(image);
        }

        return images;
    }

    /**
     * Finds the image closest in width and the one closest in height, then returns whichever of
     * the two has the aspect ratio nearest width/height. Example for 300x200 (ratio 1.5) with A
     * 300x300 and B 100x200: A wins on width, B on height; A's ratio 1.0 is 0.5 off and B's 0.5 is
     * 1.0 off, so A is returned.
     */
    public Image getImageToFitSize(int width, int height)
    {

        Image closestWidthImage = null;
        Image closestHeightImage = null;
        List<Image> possibleImages = new ArrayList<>();

        int wDiff = 0;
        for(Image image : mImages)
        {
            int thisDiff = Math.abs(image.getWidth() - width);
            // The null check seeds the search with the first image, and the strict < keeps the
            // earliest image on a tie.
            if(thisDiff < wDiff || closestWidthImage == null)
            {
                wDiff = thisDiff;
                closestWidthImage = image;
            }
        }

        int hDiff = 0;
        for(Image image : mImages)
        {
            int thisDiff = Math.abs(image.getHeight() - height);
            if(thisDiff < hDiff || closestHeightImage == null)
            {
                hDiff = thisDiff;
                closestHeightImage = image;
            }
        }

        if (closestWidthImage != null) {
            possibleImages.add(closestWidthImage);
        }

        if (closestHeightImage != null) {
            possibleImages.add(closestHeightImage);
        }


        if(possibleImages.size() == 1) return possibleImages.get(0);
        if(possibleImages.size() == 0 && mImages.size() > 0) return mImages.get(0);

        float ratioTarget = ((float)width / (float)height);

        // Of the candidates, pick the one whose aspect ratio is closest to the requested one
        float aDiff = 0;
        Image closestAspectImage = null;
        for(Image image : possibleImages)
        {
            float thisDiff = Math.abs(((float)image.getWidth() / (float)image.getHeight()) - ratioTarget);
            if(closestAspectImage == null || aDiff > thisDiff)
            {
                aDiff = thisDiff;
                closestAspectImage = image;
            }
        }

        // With an empty mImages both candidates stay null, the aspect loop has nothing to check,
        // and null is returned.
        return closestAspectImage;
    }

    public List<Image> getImages()
    {
        return mImages;
    }

    public void setImage(String uri)
    {
        // Replaces any existing variants with a new one-element list.
        mImages = new ArrayList<>();
        Image image = new Image();
        image.setUri(uri);
        mImages.add(image);
    }
}
