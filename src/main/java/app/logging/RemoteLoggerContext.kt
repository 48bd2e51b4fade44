/*
 * Immutable settings that RemoteLogger checks before writing: an enabled flag, a minimum priority
 * and tag and message filters. The defaults turn remote logging off, set the level to 6 and make
 * both filters reject all, so nothing passes until these are changed. Builder holds the same
 * fields behind chained setters, and build copies them through the private constructor.
 */
package app.logging

data class RemoteLoggerContext(
    val enabled: Boolean = false,
    val level: Int = 6,
    val tagFilter: MessageFilter =
        MessageFilter.RejectAll,
    val messageFilter: MessageFilter =
        MessageFilter.RejectAll
) {

    private constructor(builder: Builder) :
        this(builder.enabled,
            builder.level,
            builder.tagFilter,
            builder.messageFilter)

    class Builder {
        var enabled = false
            private set
        var level: Int = 6
            private set

        var messageFilter: MessageFilter =
            MessageFilter.RejectAll
            private set

        var tagFilter: MessageFilter =
            MessageFilter.RejectAll
            private set

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setLevel(level: Int): Builder {
            this.level = level
            return this
        }

        fun setMessageFilter(messageFilter: MessageFilter): Builder {
            this.messageFilter = messageFilter
            return this
        }

        fun setTagFilter(tagFilter: MessageFilter): Builder {
            this.tagFilter = tagFilter
            return this
        }

        // Each call returns a new snapshot, so setter calls made afterwards do not change contexts
        // already built.
        fun build(): RemoteLoggerContext {
            return RemoteLoggerContext(this)
        }
    }
}
