package app.dependencies2

import sl.Schedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler

class SchedulersFactory {

    /**
     * Each instance fetches its schedulers once at construction and always hands back that same
     * object per getter.
     */
    class AppSchedulers : Schedulers {

        private val mainThread: Scheduler = MainScheduler.mainThread()
        private val io: Scheduler = sv.Schedulers.io()
        private val computation: Scheduler = sv.Schedulers.computation()
        private val single: Scheduler = sv.Schedulers.single()

        override fun computation2() = computation

        override fun io2() = io

        override fun single2() = single

        override fun mainThread2() = mainThread

    }

    /**
     * Every call builds a new AppSchedulers, so callers needing one shared set must keep the
     * result.
     */
    fun createSchedulers(): Schedulers {
        return AppSchedulers()
    }

}
