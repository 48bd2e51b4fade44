/*
 * Implements Action by calling OmnitureManager.trackSignInStart and nothing else.
 */
package melvitec

import app.analytics.OmnitureManager

internal class DefaultAction : Action {

    override fun perform() {
        OmnitureManager.trackSignInStart()
    }
}
