/*
 * Marks whether a transition is entering or exiting.
 */
package transition

 enum class TransitionType {
     ENTERING,
     EXITING
 }
