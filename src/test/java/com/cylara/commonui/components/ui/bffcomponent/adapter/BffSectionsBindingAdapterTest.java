/*
 * Binds a one-item BffSection list into a RecyclerView through the bindSections binding adapter,
 * passing null for the view model. It then checks that the same list reaches the ItemAdapter
 * already attached to that RecyclerView.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.data.model.api.bff.BffSection;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapter.ItemAdapter;

/** The sections adapter as a layout binds it, the view model attribute being optional. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BffSectionsBindingAdapterTest {

    @Test
    public void sectionsBindWithoutAViewModel() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // The adapter is attached before binding, and the assertion reads the list back from this
        // same instance.
        ItemAdapter<BffSection> adapter = new ItemAdapter<>();
        list.setAdapter(adapter);
        List<BffSection> sections = Collections.singletonList(new BffSection());

        // The null third argument represents the absent view model attribute.
        BffSectionsBindingAdapterKt.bindSections(list, sections, null);

        // assertEquals compares by List equality, so the single section must come back as given.
        assertEquals(sections, adapter.getList());
    }
}
