// Stand-in for the Dreamsocket events library (com.dreamsocket.events), which the registry does not serve: an
// in-process event bus; a posted event reaches every observer of its class (or a superclass of it).
package com.dreamsocket.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /** The events of [type] posted from now on; [owner] is the object that listens. */
    fun <T> observe(type: Class<T>, owner: Any?): Observable<T> = subject.ofType(type)
}
