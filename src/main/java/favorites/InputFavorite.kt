/*
 * Defines the Gson-serialized request body for adding a favorite, nesting a type, a created value
 * and relationships to the content and the user. Every field is private, as Gson reads fields by
 * reflection without getters.
 */
package favorites

import com.google.gson.annotations.SerializedName

data class InputFavorite(
    @SerializedName("data")
    private val data: Data
) {
    /**
     * The type defaults to favorites, so callers normally pass only attributes and relationships.
     */
    data class Data(
        @SerializedName("type")
        private val type: String = "favorites",

        @SerializedName("attributes")
        private val attributes: Attributes,

        @SerializedName("relationships")
        private val relationships: Relationships,
    )

    data class Attributes(
        @SerializedName("created")
        private val created: String
    )

    data class Relationships(
        @SerializedName("favorite")
        private val favorite: ContentRelationship,
        @SerializedName("user")
        private val user: UserRelationship,
    )

    sealed class BaseRelationship

    /**
     * Sealed so the favorite relationship can only be a show or a movie.
     */
    sealed class ContentRelationship : BaseRelationship()

    data class ShowRelationship(
        @SerializedName("data")
        private val data: RelationshipData
    ) : ContentRelationship() {
        /**
         * Fixes the type name, so ShowRelationship("42") serializes as data with type series and
         * id 42.
         */
        constructor(id: String): this(RelationshipData("series", id))
    }

    data class MovieRelationship(
        @SerializedName("data")
        private val data: RelationshipData
    ) : ContentRelationship() {
        constructor(id: String): this(RelationshipData("movies", id))
    }

    data class UserRelationship(
        @SerializedName("data")
        private val data: RelationshipData
    ) : BaseRelationship() {
        /**
         * Fixes the type name to users, so callers supply only the user id.
         */
        constructor(id: String): this(RelationshipData("users", id))
    }

    data class RelationshipData(
        @SerializedName("type")
        private val type: String,
        @SerializedName("id")
        private val id: String
    )
}
