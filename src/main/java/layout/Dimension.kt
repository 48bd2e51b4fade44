package layout

sealed class Dimension {
    object Fill : Dimension()
    object Wrap : Dimension()
    data class Specified(val value: Int) : Dimension()

    // Can't be instantiated with wrap or fill.
    sealed class Sized : Dimension() {
        data class Specified(val value: Int) : Sized()
        object Auto : Sized()
    }
}
