package events

/**
 * An item together with its position in the row, carousel or list it was picked from. An index
 * of -1 marks an event that carries no position.
 */
data class ItemData<T>(@JvmField val item: T, @JvmField val index: Int)
