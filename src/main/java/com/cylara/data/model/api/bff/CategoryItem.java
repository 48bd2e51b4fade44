package com.cylara.data.model.api.bff;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

/**
 * A category's tile on the onboarding screen ("BrandCategoryTile"); Gson fills the tile from the
 * "data" key. The tile is selected and unselected by clicks; the flag and the spoken description
 * are observable, so the bound tile follows them.
 */
public class CategoryItem extends Item {
    @SerializedName("data")
    private OnboardingCategoryTile onboardingCategoryTile;

    private final ObservableBoolean isSelected = new ObservableBoolean(false);

    private final ObservableField<String> contentDescription = new ObservableField<>();

    public OnboardingCategoryTile getOnboardingCategoryTile() {
        return onboardingCategoryTile;
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected.set(selected);
    }

    public ObservableField<String> getContentDescription() {
        return contentDescription;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof CategoryItem;
    }
}
