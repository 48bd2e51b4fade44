/*
 * Three-valued direction, with NONE for neither backward nor forward.
 */
package app.direction

enum class Direction {

  BACKWARD,

  FORWARD,

  NONE
}
