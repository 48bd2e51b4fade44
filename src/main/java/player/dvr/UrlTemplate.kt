package player.dvr

/**
 * A stream URL template from the OVP response, whose variables stand in braces (`{name}`); the
 * OVP resolver fills each in with a value of the response's stream variable of that name.
 */
internal class UrlTemplate(val raw: String) {

    /** The names of the template's variables, in order of appearance. */
    val variableNames: List<String> = VARIABLE.findAll(raw).map { it.groupValues[1] }.toList()

    /** Replaces each variable by what [resolver] gives for its name. */
    fun fillIn(resolver: (String) -> String): String =
        VARIABLE.replace(raw) { resolver(it.groupValues[1]) }

    private companion object {
        val VARIABLE = Regex("\\{([^{}]+)\\}")
    }
}
