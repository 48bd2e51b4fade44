package app.rx

/** The keyed container under the name the player code imports: one class, in package disposables. */
typealias DisposableContainer = disposables.DisposableContainer
