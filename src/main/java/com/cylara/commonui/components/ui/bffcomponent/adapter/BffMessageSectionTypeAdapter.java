/*
 * Binds a message section into a data-binding layout. getLayoutId supplies the layout to inflate,
 * bindItem puts the section into the layout's message variable, and isMessageItem accepts only
 * non-null sections whose component is MESSAGE.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.MessageSection;

import itembinding.EventHandler;
import itembinding.ItemBinder;

public class BffMessageSectionTypeAdapter implements ItemBinder<ViewDataBinding, BffSection> {
    public BffMessageSectionTypeAdapter() {

    }

    @Override
    public int getLayoutId() {
        return ResourceIds2.bff_message_section;
    }

    @Override
    public void bindItem(ViewDataBinding binding, BffSection item, EventHandler<BffSection> handler, int position) {
        // The cast holds only for MessageSection instances; any other BffSection subtype passed
        // here throws ClassCastException.
        final MessageSection data = (MessageSection) item;
        binding.setVariable(BR.message, data);
    }

    @Override
    public boolean isMessageItem(BffSection item) {
        return item !=null && item.getComponent() == BffSection.SectionComponent.MESSAGE;
    }

}
