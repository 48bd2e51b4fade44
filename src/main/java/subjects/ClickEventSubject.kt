package subjects

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * A hot stream of UI events (clicks, player events): each event goes to the subscribers of the
 * moment and nothing is replayed to later ones.
 */
class ClickEventSubject<T> private constructor() : Observable<T>(), Observer<T> {

    private val subject = PublishSubject.create<T>()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T & Any) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    companion object {
        @JvmStatic
        fun <T> create(): ClickEventSubject<T> = ClickEventSubject()
    }
}
