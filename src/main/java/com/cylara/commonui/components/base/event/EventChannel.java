package com.cylara.commonui.components.base.event;

import io.reactivex.subjects.b_2;

public class EventChannel<T> {

    /**
     * backupSubject is never emitted to; only subject receives events from emit().
     */
    private final b_2<T> subject = b_2.y0();
    private final b_2<T> backupSubject = b_2.y0();

    public b_2<T> getSubject() {
        return subject;
    }

    /**
     * Events go to whoever is subscribed at the moment of emission.
     */
    public void emit(T event) {
        subject.onNext(event);
    }
}
