/*
 * Router for the FAQ screen that inherits all behavior from BaseRouter and adds no state.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.router;

import com.cylara.commonui.components.base.router.BaseRouter;

public class FAQContactUsRouterImpl extends BaseRouter implements FAQContactUsRouter{

    public FAQContactUsRouterImpl(){
    }
}
