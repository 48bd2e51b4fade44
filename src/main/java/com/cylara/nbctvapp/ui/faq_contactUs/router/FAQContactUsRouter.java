/*
 * Names the FAQ screen's router type, adding nothing beyond the base Router contract.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.router;

import com.cylara.commonui.components.base.router.Router;

public interface FAQContactUsRouter extends Router {
}
