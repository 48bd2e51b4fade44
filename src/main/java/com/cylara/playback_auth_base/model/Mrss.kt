/*
 * Builds a small media-RSS XML document that describes one resource, with a title, a guid and a
 * rating. The constructor is internal, so code outside this module must go through Builder. The
 * Builder requires all four values to be set before build() succeeds. toString produces the XML as
 * a single line.
 */
package com.cylara.playback_auth_base.model

import java.net.URLEncoder

data class Mrss internal constructor(
    private val resourceId: String,
    private val title: String,
    private val guid: String,
    private val rating: String
) {
    /**
     * Only the title is URL-encoded, so "A & B" becomes "A+%26+B". The other values are inserted
     * unchanged. Any Throwable raised here makes the result an empty string.
     */
    private fun buildRssXml(): String {
        return try {
            """
            <rss version="2.0" xmlns:media="http://search.yahoo.com/mrss/">
                <channel>
                    <title>$resourceId</title>
                    <item>
                        <title>${URLEncoder.encode(title, "UTF-8")}</title>
                        <guid>$guid</guid>
                        <media:rating scheme="urn:v-chip">$rating</media:rating>
                    </item>
                </channel>
            </rss>
        """.trimIndent()
        } catch (_: Throwable) {
            ""
        }
    }

    class Builder {
        private var resourceId: String? = null
        private var title: String? = null
        private var guid: String? = null
        private var rating: String? = null

        fun setResourceId(resourceId: String): Builder {
            this.resourceId = resourceId
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setGuid(guid: String): Builder {
            this.guid = guid
            return this
        }

        fun setRating(rating: String): Builder {
            this.rating = rating
            return this
        }

        /**
         * The checks run in declaration order, so the IllegalStateException names the first
         * missing field. For example, with only the resource id set, the exception reports title.
         */
        fun build(): Mrss {
            checkNotNull(resourceId) { "resourceId must not be null" }
            checkNotNull(title) { "title must not be null" }
            checkNotNull(guid) { "guid must not be null" }
            checkNotNull(rating) { "rating must not be null" }

            return Mrss(
                resourceId = resourceId!!,
                title = title!!,
                guid = guid!!,
                rating = rating!!
            )
        }
    }

    /**
     * Removing every run of four spaces and every newline collapses the indented template into a
     * single line of XML.
     */
    override fun toString(): String = buildRssXml()
        .replace("    ", "")
        .replace("\n", "")
}
