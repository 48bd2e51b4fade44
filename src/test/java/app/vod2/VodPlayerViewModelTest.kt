/*
 * Checks that clearing a VodPlayerViewModel's store calls release on the interactor while the
 * interactor's state stream reports buffering. The view model is obtained through a
 * ViewModelProvider with its own factory so that store.clear() runs its onCleared. Every
 * collaborator is a proxy answering by method name, and every Schedulers method hands back
 * trampoline so Rx work runs on the test thread.
 */
package app.vod2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.vod.BufferingState
import app.vod.Playable
import app.vod.VodAdBreaksEmpty
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodStateBase
import app.vod.player.VodPlayerInteractor
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scheduling.Schedulers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodPlayerViewModelTest {

    /**
     * The answer sees only the method name, not the arguments, and whatever it returns, null
     * included, becomes the call's result.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun clearingWhileBufferingReleasesThePlayer() {
        var released = false
        val buffering: VodStateBase = BufferingState(
            VodPlayerStatePlayingVideo(captionsEnabled = false, vod = stub<Playable> { null }, chromecastConnected = false, adCuePoints = VodAdBreaksEmpty)
        )
        // getState emits the buffering state once, and release only sets the flag.
        val interactor = stub<VodPlayerInteractor> { name ->
            when (name) {
                "getState" -> Flowable.just(buffering)
                "release" -> { released = true; null }
                else -> null
            }
        }
        val schedulers = stub<Schedulers> { io.reactivex.schedulers.Schedulers.trampoline() }
        val store = ViewModelStore()
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VodPlayerViewModel(interactor, stub { null }, stub { null }, stub { null }, stub { null }, schedulers) as T
        }).get(VodPlayerViewModel::class.java)

        store.clear()

        assertTrue(released)
    }
}
