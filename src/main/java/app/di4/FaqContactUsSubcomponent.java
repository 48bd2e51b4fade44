/*
 * Dagger Android injector for FAQContactUsFragment, whose Builder serves as the injector factory.
 */
package app.di4;

import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment;

import dagger.android.AndroidInjector;

public interface FaqContactUsSubcomponent extends AndroidInjector<FAQContactUsFragment> {
    interface Builder extends AndroidInjector.Factory<FAQContactUsFragment> {
    }
}
