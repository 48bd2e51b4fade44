package annotations

/**
 * Marks a BFF request variable whose value comes from a feature flag or a setting rather than
 * from the page asked for.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlaggedVariable
