/*
 * Defines the Android injector for FAQContactUsFragment, together with the nested factory type
 * that creates it.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment;

import dagger.android.AndroidInjector;

public interface FAQContactUsSubcomponent extends AndroidInjector<FAQContactUsFragment> {
    interface FAQContactUsSubcomponentBuilder extends AndroidInjector.Factory<FAQContactUsFragment> {
    }
}
