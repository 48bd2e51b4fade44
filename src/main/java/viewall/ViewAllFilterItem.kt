/*
 * Describes a selectable date filter entry in a view-all list, plus a formatter that renders one
 * as text. isSelected is the only mutable property, so selection is changed in place on the same
 * object.
 */
package viewall

interface ViewAllFilterItem {
    val displayDate: String
    val eventDate: String
    val localStartTimestamp: String
    val localEndTimestamp: String
    val position: Int
    var isSelected: Boolean
    val label: String

    object ViewAllFilterItemFormatter {
        /**
         * Leaves out label, and quotes every value, including position and isSelected.
         */
        fun describe(item: ViewAllFilterItem): String {
            return "ViewAllFilterItem(" +
                    "displayDate='${item.displayDate}', " +
                    "eventDate='${item.eventDate}', " +
                    "localStartTimestamp='${item.localStartTimestamp}', " +
                    "localEndTimestamp='${item.localEndTimestamp}', " +
                    "position='${item.position}', " +
                    "selected='${item.isSelected}'" +
                    ")"
        }
    }
}
