/*
 * Contract for fetching settings text from a URL and reporting it through a callback.
 */
package app.favorites

interface SettingsLoader {

    fun loadData(url: String, callback: Callback?)

    interface Callback {

        fun onSuccess(settings: String?)

        fun onError(throwable: Throwable?)
    }
}
