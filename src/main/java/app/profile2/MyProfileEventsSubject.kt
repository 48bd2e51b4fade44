package app.profile2

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The profile screen's requests, raised by the home view model and handled by the profile
 * fragment. The NBC button of a signed-in user asks to sign out, the provider button of a linked
 * user asks to unlink the provider, and opening the screen is announced as [ProfileAction.OPEN].
 * Events go to the observers of the moment; nothing is replayed to later ones.
 */
class MyProfileEventsSubject {

    private val events = PublishSubject.create<ProfileAction>()

    fun emitSignIn() = events.onNext(ProfileAction.SIGN_OUT)

    fun emitSignOut() = events.onNext(ProfileAction.UNLINK_MVPD)

    fun emitOpen() = events.onNext(ProfileAction.OPEN)

    /**
     * A LiveData that follows the events while it has active observers; each call gives a new
     * one, so a recreated view does not see an old request again.
     */
    fun asLiveData(): LiveData<ProfileAction> = object : LiveData<ProfileAction>() {
        private var subscription: Disposable? = null

        override fun onActive() {
            subscription = events.subscribe { value = it }
        }

        override fun onInactive() {
            subscription?.dispose()
            subscription = null
        }
    }
}
