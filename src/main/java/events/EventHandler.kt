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

    /** Focus moving onto an item, with its position; the list adapter pushes these. */
    @JvmField
    val focusEvents: PublishSubject<ItemData<T>> = PublishSubject.create()

    /** Items shown on screen, with their positions; the list adapter pushes these. */
    @JvmField
    val impressionEvents: PublishSubject<ItemData<T>> = PublishSubject.create()

    /** Long presses on an item, with no position; a view model subscribes where tiles have a long-press action. */
    @JvmField
    val longClickEvents: PublishSubject<ItemData<T>> = PublishSubject.create()

    private val loadMoreRequests: PublishSubject<Int> = PublishSubject.create()

    fun subject(): PublishSubject<ItemData<T>> = subject

    /** The picked items with their positions; a view model may also pick one itself with onNext. */
    fun getSelections(): PublishSubject<ItemData<T>> = subject

    /** The picked items alone. */
    fun getClicks(): Observable<T> = asObservable()

    /** The positions from which a paginated list asks for its next page. */
    fun getLoadMoreRequests(): PublishSubject<Int> = loadMoreRequests

    fun asItemDataObservable(): Observable<ItemData<T>> = subject

    fun asObservable(): Observable<T> = subject.map { it.item }

    fun onEvent(item: T) {
        subject.onNext(ItemData(item, -1))
    }

    /** The bindings' click handlers: an item with no position, as [onEvent]. */
    fun handle(item: T) = onEvent(item)

    /** The bindings' long-press handlers: the press is consumed only when someone listens for it. */
    fun onItemLongClick(item: T): Boolean {
        if (!longClickEvents.hasObservers()) return false
        longClickEvents.onNext(ItemData(item, -1))
        return true
    }

    /** The bindings' click handlers that know the item's position. */
    fun onItemClick(itemData: ItemData<T>) {
        subject.onNext(itemData)
    }
}
