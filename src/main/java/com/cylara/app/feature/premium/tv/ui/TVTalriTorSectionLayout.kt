/*
 * A ConstraintLayout for a shelf section that holds its TalriTorItem and the last occupied
 * fraction reported by ShelfSectionDecoration, and passes changes to that fraction on to a
 * callback.
 */
package com.cylara.app.feature.premium.tv.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.talritor.TalriTorItem

internal class TVTalriTorSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var item: TalriTorItem? = null


    private var occupiedPercentCallback: ((Float) -> Unit)? = null
    var occupiedPercent: Float? = null

    fun setOccupiedPercentCallback(callback: (Float) -> Unit) {
        occupiedPercentCallback = callback
    }

    fun updateOccupiedPercent(occupied: Float) {
        // Equal values return early, so the callback fires only on a change. The first call always
        // fires, because occupiedPercent starts as null, and the callback runs before the stored
        // value is updated.
        if (occupiedPercent == occupied) return

        occupiedPercentCallback?.invoke(occupied)
        occupiedPercent = occupied
    }

}
