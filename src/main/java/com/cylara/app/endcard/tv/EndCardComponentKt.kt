/*
 * Exposes this fragment's feature component as an EndCardComponent; fails with a
 * ClassCastException if it is another type.
 */
package com.cylara.app.endcard.tv

import app.di5.EndCardComponent

fun EndCardTVFragment.endCardComponent(): EndCardComponent = getComponent() as EndCardComponent
