package toggle;

import androidx.lifecycle.LiveData;

/**
 * Whether the alternate (accessible) stream is switched on; the value follows the setting while it
 * is observed.
 */
public interface AlternateStreamToggle {

    LiveData<Boolean> isEnabled();
}
