/*
 * Declares one view-all result with display text, identifiers, state flags and optional
 * upcoming-event data, and extends ViewAllItem. A nested formatter renders a subset of these
 * properties as a single debug string.
 */
package viewall

interface ViewAllResultItem : ViewAllItem {
    val labelBadge: String
    val title: String
    val titleArt: String
    val pid: Long
    val channelId: String
    val machineName: String
    val secondaryTitle: String
    val tertiaryTitle: String
    val isReplay: Boolean
    val isSingleLiveEvent: Boolean
    val isLive: Boolean
    val isLiveBroadcast: Boolean
    val dateLabel: String
    /**
     * Null when the result has no upcoming-event modal data; the formatter then prints null.
     */
    val viewAllUpcomingData: ViewAllUpcomingData?
    val isLocked: Boolean
    val entitlement: String
    val subtitle: String
    val description: String
    val seriesName: String
    val league: String
    val sport: String

    object ViewAllResultItemFormatter {
        /**
         * Omits dateLabel, subtitle, description, seriesName, league and sport. isLiveBroadcast is
         * printed under the key isLive, so the output shows isLive twice, and the second one is
         * the broadcast flag. viewAllUpcomingData prints in the default object form because that
         * class is not a data class.
         */
        fun describe(item: ViewAllResultItem): String {
            return "ViewAllResultItem(" +
                    "labelBadge='${item.labelBadge}', " +
                    "title='${item.title}', " +
                    "pid='${item.pid}', " +
                    "channelId='${item.channelId}', " +
                    "machineName='${item.machineName}', " +
                    "secondaryTitle='${item.secondaryTitle}', " +
                    "tertiaryTitle='${item.tertiaryTitle}', " +
                    "isReplay='${item.isReplay}', " +
                    "isSingleLiveEvent='${item.isSingleLiveEvent}', " +
                    "isLive='${item.isLive}', " +
                    "isLive='${item.isLiveBroadcast}', " +
                    "isLocked='${item.isLocked}', " +
                    "titleArt='${item.titleArt}', " +
                    "entitlement='${item.entitlement}', " +
                    "viewAllUpcomingData='${item.viewAllUpcomingData}'" +
                    ")"
        }
    }

}
