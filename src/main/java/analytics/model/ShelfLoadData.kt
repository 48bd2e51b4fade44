package analytics.model

import com.cylara.data.model.api.bff.BffSection

/**
 * One shelf of a loaded page for the "Shelves Load" event: its title and machine name, and the
 * labels of its items (comma separated).
 */
data class ShelfLoadData(
    val title: String?,
    val subtitle: String?,
    val items: String?
) {
    companion object {
        /**
         * Reads the section's analytics block; a section without one gives all nulls ("None").
         */
        @JvmStatic
        fun fromSection(section: BffSection): ShelfLoadData {
            val analytics = section.shelfAnalytics
            return ShelfLoadData(
                analytics?.listTitle,
                analytics?.machineName,
                analytics?.itemLabels?.joinToString(", ")
            )
        }
    }
}
