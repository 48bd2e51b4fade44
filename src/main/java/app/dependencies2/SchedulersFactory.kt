/*
 * Supplies a Schedulers implementation backed by RxJava: each AppSchedulers instance looks up the
 * Android main-thread scheduler and RxJava's io, computation and single schedulers once, at
 * construction, and its getters return those stored references; every createSchedulers call builds
 * a new instance.
 */
package app.dependencies2

import scheduling.Schedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler

class SchedulersFactory {

    class AppSchedulers : Schedulers {

        private val mainThread: Scheduler = MainScheduler.mainThread()
        private val io: Scheduler = RxSchedulers.io()
        private val computation: Scheduler = RxSchedulers.computation()
        private val single: Scheduler = RxSchedulers.single()

        override fun computation() = computation

        override fun io() = io

        override fun single() = single

        override fun mainThread() = mainThread

    }

    fun createSchedulers(): Schedulers {
        return AppSchedulers()
    }

}
