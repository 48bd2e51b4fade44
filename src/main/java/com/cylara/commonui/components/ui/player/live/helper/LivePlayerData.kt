/*
 * Holds the playback state of one live channel for the player UI. It has three kinds of state: the
 * wrapped Video, whose channelId and streamAccessName it reads and writes through; plain fields
 * for guide, ad, location and session data; and ObservableBoolean and ObservableField values that
 * data-binding layouts watch. Most setter methods just call set on one observable, and some also
 * log. setPlaying both updates an observable and pushes to an event subject. The xy fallback goes
 * only through setAlternateStream, which keeps the stored direction, FallbackStreams and the
 * returned analytics flag in step.
 */
package com.cylara.commonui.components.ui.player.live.helper

import android.location.Location
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.cylara.commonui.components.ui.player.live.callback.SelectedChannel
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.logic.model.AdBreak
import com.cylara.logic.model.AdBreakCollection
import com.cylara.logic.model.AdBreakInstance
import com.cylara.logic.model.Video
import app.direction2.CompassDirection
import app.logging.Log2
import app.notification.NotificationDialogData
import subjects.ClickEventSubject

/**
 * As a SelectedChannel, it gives guideItems and currentGuideProgram to callers through
 * getChannelPrograms and getNewsProgram.
 */
class LivePlayerData(val video: Video) : SelectedChannel {
    var programId: String? = null
    var isPlaybackActive: Boolean = false
    val contentId: String? = null
    val playbackToken: String? = null
    var audioLanguage: String? = null
    var subtitleLanguage: String? = null
    var streamUrl: String? = null
    var isFirstPlay: Boolean = false
    var closedCaptionInfo: NotificationDialogData? = null
    var programInfo: LiveId? = null

    /**
     * Java sees this getter as getSubtitleOnState. setIsSubtitleOn and setSubtitleAndNotify write
     * it, and isSubtitleOn reads it.
     */
    @get:JvmName("getSubtitleOnState") val subtitleOn: ObservableBoolean = ObservableBoolean()
    var guideChannelId: String? = null

    /**
     * The xy fallback last set through [setAlternateStream]. `null` or [CompassDirection.None]
     * means there is no fallback; [CompassDirection.Y] and [CompassDirection.X] are turned into
     * the analytics flag by [toAlternateFlag].
     */
    var alternateStreamFallback: CompassDirection? = null
        /**
         * The setter is private, so setAlternateStream is the only writer. That keeps this value
         * and FallbackStreams from drifting apart.
         */
        private set

    /**
     * Gets every direction passed to setAlternateStream, including null.
     * isAlternateStreamAvailable consults it only when a direction other than None is stored.
     */
    private val fallbackStreams: FallbackStreams = FallbackStreams()

    var guideItems: List<GuideProgramItem> = emptyList()

    var currentGuideProgram: GuideProgramItem? = null
        set(newItem) {
            // Logs every assignment, null included, before storing it. getNewsProgram returns
            // whatever was last stored.
            Log2.verbose("LivePlayerData", "[setCurrentGuideProgram] newItem: %s", newItem)
            field = newItem
        }

    var lastLocation: Location? = null
    var isBlackedOut: Boolean = false

    var currentProgramTitle: String? = null
    var adBreakCollection: AdBreakCollection? = null
        /**
         * From outside the class this can only be changed through setAdBreakCollectionValue.
         */
        private set
    var adBreakInstance: AdBreakInstance? = null
    var adBreak: AdBreak? = null
    var playerSessionId: String? = null

    /**
     * Playing state is pushed as events to this subject, and kept in [playing] for the controls'
     * play/pause toggle.
     */
    private val playingSubject = ClickEventSubject.create<Boolean>()
    /**
     * Java sees this getter as isPlaying. Only setPlaying writes it, and it always updates
     * playingSubject at the same time.
     */
    @get:JvmName("isPlaying") val playing = ObservableBoolean()

    /**
     * For a property named isX, Kotlin would name the JVM getter isX. The JvmName annotations on
     * this group keep Java getters such as getIsMuteEnabled and getIsAdPlaying instead.
     */
    @get:JvmName("getIsMuteEnabled") val isMuteEnabled: ObservableBoolean = ObservableBoolean()
    private val isFullscreen: ObservableBoolean = ObservableBoolean()
    @get:JvmName("getIsAdPlaying") val isAdPlaying: ObservableBoolean = ObservableBoolean()
    @get:JvmName("getIsBuffering") val isBuffering = ObservableBoolean()
    @get:JvmName("getIsSeeking") val isSeeking = ObservableBoolean()
    @get:JvmName("getIsLoading") val isLoading = ObservableBoolean()
    private val isCastActive: ObservableBoolean = ObservableBoolean()
    private val isDvrEnabled = ObservableBoolean()
    @get:JvmName("getIsTimeshiftEnabled") val isTimeshiftEnabled = ObservableBoolean()
    @get:JvmName("getIsError") val isError = ObservableBoolean()

    /**
     * Retrieves from [Video.channelId].
     */
    val channelId: String?
        get() = video.channelId

    val streamAccessName: String?
        get() = video.streamAccessName

    override fun getChannelPrograms(): List<GuideProgramItem> =
        guideItems

    override fun getNewsProgram(): GuideProgramItem? =
        currentGuideProgram

    /**
     * Computed afresh on each read from the stored fallback. For example, after
     * setAlternateStream(CompassDirection.Y) it is true, after X it is false, and after null or
     * None it is null.
     */
    val alternateStreamFlag: Boolean? get() = alternateStreamFallback.toAlternateFlag()

    val titleText: ObservableField<String?> = ObservableField()
    val subtitleText: ObservableField<String?> = ObservableField()
    val timeText: ObservableField<String?> = ObservableField()
    val statusText: ObservableField<String?> = ObservableField()
    val detailText: ObservableField<String?> = ObservableField()
    val descriptionText: ObservableField<String?> = ObservableField()
    val errorText: ObservableField<String?> = ObservableField()

    /**
     * What the mobile player controls show: the channel's logo and the secondary (partner) logo
     * with their descriptions, whether the controls layout is shown, and whether the user (not the
     * saved preference) last changed the captions toggle.
     */
    val logoUrl: ObservableField<String?> = ObservableField()
    val logoDescription: ObservableField<String?> = ObservableField()
    val secondaryLogoUrl: ObservableField<String?> = ObservableField()
    val secondaryLogoDescription: ObservableField<String?> = ObservableField()
    @get:JvmName("isLayoutVisible") val layoutVisible = ObservableBoolean()
    var isOptionChangedByUser: Boolean = false

    /**
     * @return True when no xy fallback is set (`null` or [CompassDirection.None]); otherwise the
     * result of [FallbackStreams.isFallbackActive].
     */
    fun isAlternateStreamAvailable(): Boolean =
        if (alternateStreamFallback.let { it == null || it == CompassDirection.None }) {
            Log2.trace(
                "LivePlayerData", "[noAlternateStream] rejected (xyFallback is %s)",
                alternateStreamFallback,
            )
            true
        } else {
            // Reached only when a direction other than None is stored. The answer then comes
            // entirely from FallbackStreams.
            fallbackStreams.isFallbackActive()
        }

    /**
     * Stores [xyFallback] as [alternateStreamFallback], passes it on to [FallbackStreams] and
     * returns it converted to the analytics alternate-stream flag.
     *
     * @param xyFallback The desired [CompassDirection], or null when there's no xy fallback.
     * @return The flag produced by [toAlternateFlag] for [xyFallback].
     */
    fun setAlternateStream(xyFallback: CompassDirection?): Boolean? {
        Log2.verbose("LivePlayerData", "[setAlternateStream] #xy; xyFallback: %s", xyFallback)
        // The direction is stored before FallbackStreams is updated. The returned flag is
        // therefore always equal to alternateStreamFlag read right after this call.
        alternateStreamFallback = xyFallback
        fallbackStreams.updateFallbackCount(xyFallback)
        return xyFallback.toAlternateFlag()
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.set(isLoading)
    }

    fun setPlaying(playing: Boolean) {
        this.playing.set(playing)
        // The observable is set before the push, and the push happens on every call.
        // ObservableBoolean only notifies its observers when the value actually changes.
        playingSubject.onNext(playing)
    }

    fun setSubtitleText(text: String?) = subtitleText.set(text)

    fun setTitleText(text: String?) = titleText.set(text)

    fun setChannelId(channelId: String?) {
        Log2.verbose("LivePlayerData", "[setChannelId] #xy; channelId: '%s'", channelId)
        // Writes into the shared Video, so the channelId getter and every other holder of this
        // Video see the new id.
        video.channelId = channelId
    }

    fun setAdBreakCollectionValue(w: AdBreakCollection?) {
        adBreakCollection = w
    }

    fun setIsAdPlaying(isAdPlaying: Boolean) {
        Log2.debug("LivePlayerData", "[setIsAdPlaying] isAdPlaying=$isAdPlaying")
        this.isAdPlaying.set(isAdPlaying)
    }

    fun setIsError(isError: Boolean) = this.isError.set(isError)

    fun setIsBuffering(isBuffering: Boolean) {
        Log2.verbose("LivePlayerData", "[setIsBuffering] #buffering; isBuffering: %s", isBuffering)
        this.isBuffering.set(isBuffering)
    }

    fun setIsSeeking(isSeeking: Boolean) = this.isSeeking.set(isSeeking)

    fun setIsFullscreen(isFullscreen: Boolean) = this.isFullscreen.set(isFullscreen)

    fun setIsMuteEnabled(isMuteEnabled: Boolean) = this.isMuteEnabled.set(isMuteEnabled)

    fun isSubtitleOn(): Boolean = subtitleOn.get()

    fun setIsSubtitleOn(isSubtitleOn: Boolean) {
        Log2.verbose("LivePlayerData", "[setIsSubtitleOn] #track; isSubtitleOn: %s", isSubtitleOn)
        this.subtitleOn.set(isSubtitleOn)
    }

    fun setIsTimeshiftEnabled(isTimeshiftEnabled: Boolean) =
        this.isTimeshiftEnabled.set(isTimeshiftEnabled)

    fun setTimeText(text: String?) = timeText.set(text)

    fun setStatusText(text: String?) = statusText.set(text)

    fun setDescriptionText(txt: String?) = descriptionText.set(txt)

    fun setDetailText(text: String?) = detailText.set(text)

    fun setStreamAccessName(streamAccessName: String?) {
        Log2.verbose(
            "LivePlayerData",
            "[setStreamAccessName] #xy; streamAccessName: '%s'",
            streamAccessName
        )
        // Like setChannelId, this writes through to the Video that backs the streamAccessName
        // getter.
        video.streamAccessName = streamAccessName
    }

    fun setErrorText(text: String?) = errorText.set(text)

    /**
     * Sets the subtitle state and notifies its observers even when the value did not change.
     */
    fun setSubtitleAndNotify(isSubtitleOn: Boolean) {
        Log2.verbose("LivePlayerData", "[setSubtitleAndNotify] #track; isSubtitleOn: true")
        this.subtitleOn.set(isSubtitleOn)
        // ObservableBoolean.set does not notify when the value is unchanged, so notifyChange
        // forces observers to rebind. If the value did change, observers are notified twice.
        this.subtitleOn.notifyChange()
    }
}
