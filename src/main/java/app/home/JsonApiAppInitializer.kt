/*
 * Registers JSON:API resource type strings with JsonApiDocumentParser at application start-up.
 * Each registerType call pairs one type key with one model class, and the whole set runs once,
 * inside initialize, as a low-priority Initializer. Adding a model type means adding one more pair
 * here.
 */
package app.home

import android.app.Application

import com.cylara.logic.jsonapi.JsonApiDocumentParser
import com.cylara.logic.model.Aggregates
import com.cylara.logic.model.Collection
import com.cylara.logic.model.Favorites
import com.cylara.logic.model.ImageDerivative
import com.cylara.logic.model.Program
import com.cylara.logic.model.Schedule
import com.cylara.logic.model.Show
import com.cylara.logic.model.ShowHomeTopImage
import com.cylara.logic.model.Slide
import com.cylara.logic.model.SlideImages
import com.cylara.logic.model.Station
import com.cylara.logic.model.Video
import com.cylara.logic.model.Watches

import app.auth.guard.InitPriority
import app.auth.guard.Initializer

import app.logging.Log2

class JsonApiAppInitializer : Initializer {
    override fun getPriority() = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {

        // Each key must equal the type string as it appears in incoming documents; the class name
        // does not need to match the key.
        JsonApiDocumentParser.registerType("slides", Slide::class.java)
        JsonApiDocumentParser.registerType("collections", Collection::class.java)
        JsonApiDocumentParser.registerType("images", ImageDerivative::class.java)
        JsonApiDocumentParser.registerType("videos", Video::class.java)
        JsonApiDocumentParser.registerType("shows", Show::class.java)
        // These two keys carry an ios prefix yet map to SlideImages and ShowHomeTopImage; the
        // parser matches on the key alone.
        JsonApiDocumentParser.registerType("iosSlides", SlideImages::class.java)
        JsonApiDocumentParser.registerType("iosProperties", ShowHomeTopImage::class.java)
        JsonApiDocumentParser.registerType("watches", Watches::class.java)
        JsonApiDocumentParser.registerType("schedules", Schedule::class.java)
        JsonApiDocumentParser.registerType("stations", Station::class.java)
        JsonApiDocumentParser.registerType("programs", Program::class.java)
        JsonApiDocumentParser.registerType("aggregatesShowProperties", Aggregates::class.java)
        JsonApiDocumentParser.registerType("favorites", Favorites::class.java)
        Log2.debug("JsonApiParserAppInitializer", "JsonApiParserAppInitializer initialize")
    }

}
