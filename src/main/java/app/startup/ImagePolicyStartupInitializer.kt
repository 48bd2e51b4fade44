/*
 * Sets up ImageLoader with the application and a lambda that returns the environment's image
 * policy URL.
 */
package app.startup

import android.app.Application
import app.config2.EnvConfig
import app.images.ImageLoader

class ImagePolicyStartupInitializer(
    private val context: Application,
    private val environment: EnvConfig
) {
    suspend fun initialize() {
        ImageLoader.init(context) { environment.getImagePolicyUrl() }
    }
}
