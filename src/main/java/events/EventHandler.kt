package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Carries the clicks on one kind of tile from the views and bindings to the view model. Every
 * event is sent as an [ItemData], the item with its position; [onEvent] sends an item with no
 * position (-1).
 */
class EventHandler<T> {
    private val subject: PublishSubject<ItemData<T>> = PublishSubject.create()

    /** The item events with their positions; views push into it with onNext. */
    val observable: PublishSubject<ItemData<T>>
        get() = subject

    /** The items alone, without their positions. */
    val events: Observable<T>
        get() = asObservable()

    fun subject(): PublishSubject<ItemData<T>> = subject

    fun asItemDataObservable(): Observable<ItemData<T>> = subject

    fun asObservable(): Observable<T> = subject.map { it.item }

    fun onEvent(item: T) {
        subject.onNext(ItemData(item, -1))
    }
}
