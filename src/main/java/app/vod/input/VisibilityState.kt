/*
 * Closed set of UI visibility states: a hidden state that records whether loading is in progress,
 * and visible states for three control variants and a playlist with a focus index. Each state
 * overrides toString with a short fixed label, and the three control objects share one label.
 */
package app.vod.input

sealed class VisibilityState {
    data class VisibilityStateHidden (
        val isLoading: Boolean
    ) : VisibilityState() {
        /**
         * The label leaves out isLoading, so hidden states that compare unequal still print alike.
         */
        override fun toString() =
            "VisibilityState.Hidden"
    }

    sealed class VisibilityStateVisible : VisibilityState() {
        object VisibleControls : VisibilityStateVisible() {
            override fun toString() =
                "VisibilityState.Visible.Controls"
        }

        object VisibleControlsAlt : VisibilityStateVisible() {
            override fun toString() =
                "VisibilityState.Visible.Controls"
        }

        object VisibleControlsAltTwo : VisibilityStateVisible() {
            override fun toString() =
                "VisibilityState.Visible.Controls"
        }

        data class VisiblePlaylist(
            val focusIndex: Int = 0
        ) : VisibilityStateVisible() {
            override fun toString() =
                "VisibilityState.Visible.Playlist(focusIndex=$focusIndex)"
        }
    }
}
