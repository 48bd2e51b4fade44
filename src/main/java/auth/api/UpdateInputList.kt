/*
 * A plain ArrayList of Any-valued UpdateInput entries whose overrides only call the superclass.
 * Lookups such as contains and indexOf therefore match by data-class equality over operation,
 * field and value.
 */
package auth.api

class UpdateInputList : ArrayList<UpdateInput<Any>>() {
    override val size get() = super.size

    override fun contains(element: UpdateInput<Any>): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: UpdateInput<Any>): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UpdateInput<Any>): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UpdateInput<Any>): Boolean {
        return super.remove(element)
    }
}
