/*
 * Callback that receives a BffSection when an action is taken.
 */
package adapter

import com.cylara.data.model.api.bff.BffSection

interface ModelActionListener {
    fun onAction(item: BffSection)
}
