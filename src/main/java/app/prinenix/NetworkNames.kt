package app.prinenix

/**
 * Maps legacy network identifiers (CSN*, etc.) to their current names.
 */
fun String.toCanonicalNetworkName(): String =
    when (this) {
        "CSNNewEngland" -> "nbcsboston"
        "CSNCalifornia" -> "nbcscalifornia"
        "CSNMidAtlantic" -> "nbcswashington"
        "CSNPhiladelphia" -> "nbcsphiladelphia"
        "CSNBayArea" -> "nbcsbayarea"
        "CSNChicago" -> "nbcschicago"
        "quatelin" -> "nbcsn"
        "nbcentertainment" -> "nbc"
        "e" -> "e!"
        "mun2" -> "nbcuniverso"
        else -> this
    }

/**
 * Maps current network identifiers back to their legacy names.
 */
fun String.toLegacyNetworkName(): String =
    when (this) {
        "nbcsboston" -> "CSNNewEngland"
        "nbcscalifornia" -> "CSNCalifornia"
        "nbcsn" -> "quatelin"
        "nbcswashington" -> "CSNMidAtlantic"
        "nbcsphiladelphia" -> "CSNPhiladelphia"
        "nbc" -> "nbcentertainment"
        "nbcsbayarea" -> "CSNBayArea"
        "e!" -> "e"
        "universo", "nbcuniverso" -> "mun2"
        "nbcschicago" -> "CSNChicago"
        else -> this
    }
