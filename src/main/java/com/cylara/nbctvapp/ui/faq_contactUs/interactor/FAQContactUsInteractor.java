/*
 * Names the FAQ screen's interactor type, adding nothing beyond the base Interactor contract.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface FAQContactUsInteractor extends Interactor {
}
