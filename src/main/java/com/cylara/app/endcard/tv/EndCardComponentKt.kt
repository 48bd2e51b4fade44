package com.cylara.app.endcard.tv

import app.di.EndCardComponent

/**
 * Throws ClassCastException if the fragment's component is not an EndCardComponent.
 */
fun EndCardTVFragment.endCardComponent(): EndCardComponent = getComponent() as EndCardComponent
