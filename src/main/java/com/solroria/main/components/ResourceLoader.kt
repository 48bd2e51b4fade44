/*
 * Declares a disposable loader that is given a Resource to load.
 */
package com.solroria.main.components

import com.solroria.common.models.Resource
import io.reactivex.disposables.Disposable

interface ResourceLoader : Disposable {
    /**
     * Loads the given [Resource].
     */
    fun loadResource(resource: Resource)
}
