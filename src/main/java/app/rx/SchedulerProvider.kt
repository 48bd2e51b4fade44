package app.rx

/** The app's schedulers, under the name some callers here use. */
typealias SchedulerProvider = scheduling.Schedulers
