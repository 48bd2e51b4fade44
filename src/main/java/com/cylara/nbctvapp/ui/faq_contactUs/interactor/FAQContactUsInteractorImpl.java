/*
 * Interactor with a no-argument constructor that holds no state and adds no behavior.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.interactor;

public class FAQContactUsInteractorImpl implements FAQContactUsInteractor{

    public FAQContactUsInteractorImpl(){
    }
}
