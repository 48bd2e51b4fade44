package app.resources15

/**
 * The end card's resources under the name its DI module gives them (AndroidEndCardResources is
 * the implementation): the same interface as ResourceLookup, which the view models take.
 */
typealias EndCardResources = ResourceLookup
