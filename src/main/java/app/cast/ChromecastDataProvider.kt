/*
 * Returns ChromecastData.getInstance() through an instance method instead of a static call.
 */
package app.cast

import com.cylara.cpc.chromecast.ChromecastData

class ChromecastDataProvider {

    fun getChromecastData(): ChromecastData {
        return ChromecastData.getInstance()
    }

}
