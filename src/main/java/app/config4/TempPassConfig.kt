package app.config4

import app.logging.Log2
import com.google.gson.annotations.SerializedName

data class TempPassConfig(
    @SerializedName("bucket") private val bucket: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("rules") private val rules: List<RulesItem?>? = null,
    @SerializedName("logic") private val logic: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("version") private val version: String? = null
) {
    /**
     * Finds the rule matching the provided genre.
     *
     * @param genre The genre to match against the rules
     * @return The matching rule if a match is found, null otherwise
     */
    fun findRule(genre: String): RulesItem? {
        // The first matching rule in list order wins, so an earlier "all" rule shadows later
        // genre-specific ones; rank is not consulted. Null entries and null rules are skipped.
        val match = rules?.find { rule: RulesItem? ->
            rule != null && rule.matchField == "genre" && (rule.matchValue == genre || rule.matchValue == "all")
        }

        // A miss is logged and null returned; no default rule applies.
        if (match == null) {
            Log2.b(TAG, "#tempPass No matching rule found for genre: $genre")
        }

        return match
    }

    companion object {
        private const val TAG = "LaunchDarklyTempPass"
    }
}
