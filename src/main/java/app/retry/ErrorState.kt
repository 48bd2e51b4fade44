package app.retry

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The error a screen shows: its cause, where it happened (the view model, or the url alias of the
 * page), an optional call to action, and the user's answer to it (retry / dismiss). It is shown on
 * construction; [dismiss] hides it.
 */
class ErrorState @JvmOverloads constructor(
    val cause: Throwable?,
    val source: Any?,
    ctaModel: CtaErrorModel? = null
) : BaseObservable() {

    /**
     * The page form: the error of the page with this url alias.
     */
    constructor(cause: Throwable?, urlsAlias: String?, ctaModel: CtaErrorModel? = null) :
        this(cause, urlsAlias as Any?, ctaModel)

    @JvmField
    val visible = ObservableBoolean(true)

    @JvmField
    val loading = ObservableBoolean(false)

    @JvmField
    val ctaError = ObservableField<CtaErrorModel>()

    private val responses = PublishSubject.create<Any>()

    init {
        // A null model leaves the call to action unset, so its views stay hidden.
        ctaModel?.let { ctaError.set(it) }
    }

    /**
     * The user's answers to the error: each one asks the screen to dismiss it and load again.
     */
    fun dismissRequests(): Observable<Any> = responses

    fun getRetryClicks(): Observable<Any> = responses

    fun dismiss() {
        visible.set(false)
    }
}
