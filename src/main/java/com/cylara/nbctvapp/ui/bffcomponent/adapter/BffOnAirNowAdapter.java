/*
 * Binds items whose component is ON_AIR_NOW to the on-air-now tile layout. matches selects the
 * items, and bind then casts each one to OnAirNowItem without a check, relying on that selection.
 * bind fills the generated binding with the item, the constructor's listener, gradient event and
 * preview flag, plus a news-channel flag.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.nbctvapp.databinding.GradientBackgroundBinding;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffOnAirNowAdapter implements ItemType<GradientBackgroundBinding, Item> {
    private final AdapterEvents<OnAirNowItem> itemListener;
    private final GradientBackgroundEvent gradientEvent;
    private final boolean previewEnabled;

    public BffOnAirNowAdapter(AdapterEvents<OnAirNowItem> itemListener, GradientBackgroundEvent gradientEvent,
                              boolean previewEnabled) {
        this.gradientEvent = gradientEvent;
        this.itemListener = itemListener;
        this.previewEnabled = previewEnabled;
    }


    @Override
    public void bind(GradientBackgroundBinding binding, Item item, AdapterEvents<Item> listener, int pos) {
        final OnAirNowItem onAirNowItem = (OnAirNowItem) item;
        binding.setItem(onAirNowItem);
        binding.setAdapter(itemListener);
        binding.setGradientEvent(gradientEvent);
        binding.setPreviewEnabled(previewEnabled);

        // Calling equalsIgnoreCase on the literal returns false for a null channel id, so such
        // tiles get the flag false; the comparison ignores case.
        binding.setNewsChannel("nbcnews".equalsIgnoreCase(onAirNowItem.getTile().getChannelId()));
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ItemComponentType.ON_AIR_NOW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_on_air_now_item;
    }
}
