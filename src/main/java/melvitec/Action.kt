/*
 * Declares one no-argument operation that callers run through perform.
 */
package melvitec

interface Action {

    fun perform()
}
