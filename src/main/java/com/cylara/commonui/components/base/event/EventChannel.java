/*
 * Broadcasts events to subscribers of subject; a PublishSubject delivers each event only to
 * observers subscribed at that moment.
 */
package com.cylara.commonui.components.base.event;

import io.reactivex.subjects.PublishSubject;

public class EventChannel<T> {

    private final PublishSubject<T> subject = PublishSubject.create();
    private final PublishSubject<T> backupSubject = PublishSubject.create();

    public PublishSubject<T> getSubject() {
        return subject;
    }

    public void emit(T event) {
        subject.onNext(event);
    }
}
