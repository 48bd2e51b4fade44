package app.resources12

import androidx.fragment.app.FragmentActivity
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity
import com.cylara.showhome.tv.VideoPlayerSection

/**
 * Get the [VideoPlayerSection] component associated with this [FragmentActivity].
 */
fun FragmentActivity.showFeatureComponent(): VideoPlayerSection
{
    // This cast throws ClassCastException if called from any activity other than
    // ShowHomeTVFeatureActivity.
    return (this as ShowHomeTVFeatureActivity).component
}
