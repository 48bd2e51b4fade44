/*
 * Callback that receives the ValsaLioSection of a clicked item.
 */
package adapter

import com.cylara.data.model.api.bff.ValsaLioSection

interface ModelClickListener {
    fun onClicked(item: ValsaLioSection)
}
