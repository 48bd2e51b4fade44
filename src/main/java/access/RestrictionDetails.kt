/*
 * Wraps a restriction code, a description and a list of reasons that Gson reads from JSON.
 */
package access

import com.google.gson.annotations.SerializedName

/**
 * Because reasons is List<Any>?, Gson fills its items with whatever JSON types appear.
 */
data class RestrictionDetails(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("reasons") val reasons: List<Any>? = null
) {
    /**
     * Returns true only when both code and description are non-null; reasons is not checked, and
     * empty strings still count as present.
     */
    fun hasCodeAndDescription(): Boolean {
        return code != null && description != null
    }

    /**
     * Prints the same text as the generated data class toString.
     */
    override fun toString(): String {
        return "RestrictionDetails(code=$code, description=$description, reasons=$reasons)"
    }
}
