/*
 * Reads and writes consent flags in a private preference file named dev_setting_pref. It also
 * reads the US privacy string from the default shared preferences and falls back to a second key
 * when the first is empty. Setters use apply, so disk writes are asynchronous, but later reads in
 * the same process see the new value.
 */
package privacy

import android.content.Context
import androidx.preference.PreferenceManager

class OneTrustPrefs(private val context: Context) {

  /**
   * Reads as false until it is first written.
   */
  var isFirstLaunch: Boolean
      get() = context.getSharedPreferences(
              "dev_setting_pref",
              Context.MODE_PRIVATE
          )
          .getBoolean(KEY_ONETRUST_FIRST_LAUNCH, false)
      set(firstLaunch) {
          context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE)
                  .edit()
                  .putBoolean(KEY_ONETRUST_FIRST_LAUNCH, firstLaunch)
                  .apply()
      }


    /**
     * Returns an empty string, not null, when the key was never written.
     */
    var doNotSell: String?
        get() = context.getSharedPreferences(
                "dev_setting_pref",
                Context.MODE_PRIVATE
        )
                .getString(KEY_ONETRUST_DO_NOT_SELL, "")
        set(doNotSell) {
            context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putString(KEY_ONETRUST_DO_NOT_SELL, doNotSell)
                    .apply()
        }

  val usPrivacyString: String?
    get() {
      val defaultSharedPreferences =
          PreferenceManager.getDefaultSharedPreferences(context)
      val string = defaultSharedPreferences.getString("IABUSPrivacy_String", "")
      return if (string != "") {
        string
      } else {
        // Fall back to the GPP US section string when the US privacy string is empty.
        defaultSharedPreferences.getString("IABGPP_6_String", "")
      }
    }

  companion object {
    private const val KEY_ONETRUST_FIRST_LAUNCH = "onetrust_first_launch"
    private const val KEY_ONETRUST_DO_NOT_SELL = "onetrust_do_not_sell"
  }
}
