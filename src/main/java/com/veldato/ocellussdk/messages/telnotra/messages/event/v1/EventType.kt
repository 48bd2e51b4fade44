/*
 * Wraps exactly one event out of 31 event types in an object that Gson maps to a JSON object keyed
 * by that event's snake_case name, for example {"play": {...}}. A caller builds an instance
 * through the public constructor overload that matches the event's type. Each overload first
 * completes the private no-argument constructor, so every field starts out null, and then calls
 * the matching setter. Each setter writes all 31 backing fields: null to every field but its own,
 * so switching events on a live instance replaces the held event rather than adding to it. Readers
 * probe the getters and treat the single non-null result as the event.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdError
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdSkipped
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.AudioTrackChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.CdnChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.ConnectionChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.CustomMetric
import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.veldato.ocellussdk.messages.telnotra.events.v1.Debug
import com.veldato.ocellussdk.messages.telnotra.events.v1.DerivedEvent
import com.veldato.ocellussdk.messages.telnotra.events.v1.Ended
import com.veldato.ocellussdk.messages.telnotra.events.v1.Error
import com.veldato.ocellussdk.messages.telnotra.events.v1.Heartbeat
import com.veldato.ocellussdk.messages.telnotra.events.v1.InterruptedReporting
import com.veldato.ocellussdk.messages.telnotra.events.v1.Metric
import com.veldato.ocellussdk.messages.telnotra.events.v1.Pause
import com.veldato.ocellussdk.messages.telnotra.events.v1.Play
import com.veldato.ocellussdk.messages.telnotra.events.v1.Playing
import com.veldato.ocellussdk.messages.telnotra.events.v1.ProcessChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.RenditionChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.TextTrackChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.WaitEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.WaitStarted

// Holds a single event at a time; every setter clears all other events.
class EventType private constructor() {
    /**
     * Every public constructor has this shape. Delegating to this() runs the property
     * initializers, which set each field to null, before the body runs, so the setter's write is
     * never overwritten by an initializer. Kotlin picks the overload from the argument's static
     * type. The parameter is non-null, so a Kotlin caller always gets an instance holding that one
     * event. An empty instance comes only from a setter given null, or from Gson parsing an object
     * with none of the keys.
     */
    constructor(adEnded: AdEnded) : this() {
        setAdEnded(adEnded)
    }

    constructor(adError: AdError) : this() {
        setAdError(adError)
    }

    constructor(adSkipped: AdSkipped) : this() {
        setAdSkipped(adSkipped)
    }

    constructor(adStarted: AdStarted) : this() {
        setAdStarted(adStarted)
    }

    constructor(audioTrackChanged: AudioTrackChanged) : this() {
        setAudioTrackChanged(audioTrackChanged)
    }

    constructor(cdnChanged: CdnChanged) : this() {
        setCdnChanged(cdnChanged)
    }

    constructor(connectionChanged: ConnectionChanged) : this() {
        setConnectionChanged(connectionChanged)
    }

    constructor(contentChanged: ContentChanged) : this() {
        setContentChanged(contentChanged)
    }

    constructor(customMetric: CustomMetric) : this() {
        setCustomMetric(customMetric)
    }

    /**
     * The type is DAISessionError, while the setter, getter and field are spelled daiSessionError
     * and the JSON key is dai_session_error. Callers must match the accessor spelling, not the
     * type's spelling.
     */
    constructor(daiSessionError: DAISessionError) : this() {
        setDaiSessionError(daiSessionError)
    }

    constructor(debug: Debug) : this() {
        setDebug(debug)
    }

    constructor(derivedEvent: DerivedEvent) : this() {
        setDerivedEvent(derivedEvent)
    }

    constructor(ended: Ended) : this() {
        setEnded(ended)
    }

    /**
     * Error here is the class imported from events.v1. An explicit import takes precedence over
     * Kotlin's default imports, so this overload does not accept kotlin.Error, the alias of
     * java.lang.Error.
     */
    constructor(error: Error) : this() {
        setError(error)
    }

    constructor(heartbeat: Heartbeat) : this() {
        setHeartbeat(heartbeat)
    }

    constructor(interruptedReporting: InterruptedReporting) : this() {
        setInterruptedReporting(interruptedReporting)
    }

    /**
     * Metric and CustomMetric have separate overloads, fields and JSON keys (metric and
     * custom_metric). An instance built here holds only the Metric, and a later setCustomMetric
     * call drops it.
     */
    constructor(metric: Metric) : this() {
        setMetric(metric)
    }

    constructor(pause: Pause) : this() {
        setPause(pause)
    }

    constructor(play: Play) : this() {
        setPlay(play)
    }

    constructor(playing: Playing) : this() {
        setPlaying(playing)
    }

    constructor(processChanged: ProcessChanged) : this() {
        setProcessChanged(processChanged)
    }

    constructor(rebufferEnded: RebufferEnded) : this() {
        setRebufferEnded(rebufferEnded)
    }

    constructor(rebufferStarted: RebufferStarted) : this() {
        setRebufferStarted(rebufferStarted)
    }

    constructor(renditionChanged: RenditionChanged) : this() {
        setRenditionChanged(renditionChanged)
    }

    constructor(seekEnded: SeekEnded) : this() {
        setSeekEnded(seekEnded)
    }

    constructor(seekStarted: SeekStarted) : this() {
        setSeekStarted(seekStarted)
    }

    constructor(sessionEnded: SessionEnded) : this() {
        setSessionEnded(sessionEnded)
    }

    constructor(sessionStarted: SessionStarted) : this() {
        setSessionStarted(sessionStarted)
    }

    constructor(textTrackChanged: TextTrackChanged) : this() {
        setTextTrackChanged(textTrackChanged)
    }

    constructor(waitEnded: WaitEnded) : this() {
        setWaitEnded(waitEnded)
    }

    /**
     * Building through any of these overloads leaves the object in the same state as running the
     * private constructor and then the named setter. Any instance can therefore be repointed later
     * to a different event with any setter.
     */
    constructor(waitStarted: WaitStarted) : this() {
        setWaitStarted(waitStarted)
    }

    @SerializedName("ad_ended")
    private var _adEnded: AdEnded? = null
    /**
     * Returns the stored reference, or null. It is non-null only while the most recent write to
     * this instance came from setAdEnded or the AdEnded constructor with a non-null value, or Gson
     * filled ad_ended during parsing.
     */
    fun getAdEnded(): AdEnded? {
        return _adEnded
    }

    /**
     * Writes all 31 backing fields, 30 of them to null and _adEnded to the argument, so the
     * outcome does not depend on which event was held before. Passing null empties the instance:
     * after EventType(adEnded).setAdEnded(null), every getter returns null. A new event type needs
     * a null assignment added here and in every other setter; any setter without it would let an
     * old event survive beside the new one.
     */
    fun setAdEnded(adEnded: AdEnded?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        // The field's own write sits in the middle of the list. No assignment here reads another
        // field, so the order of the 31 writes has no effect on the final state.
        _adEnded = adEnded
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * When parsing, Gson sets fields like this one reflectively and does not call setAdError. The
     * one-event rule kept by the setters therefore does not cover parsed input: a JSON object
     * carrying both ad_error and ad_ended yields an instance on which both getAdError() and
     * getAdEnded() return non-null.
     */
    @SerializedName("ad_error")
    private var _adError: AdError? = null
    fun getAdError(): AdError? {
        return _adError
    }

    /**
     * Example: on an instance built from an AdEnded, setAdError(e) makes getAdEnded() return null
     * and getAdError() return e. This instance no longer references the earlier AdEnded object.
     */
    fun setAdError(adError: AdError?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = adError
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key ad_skipped. Like every key in this class, it is the type name written in snake
     * case, but each key is fixed by its own annotation and not derived from the name.
     */
    @SerializedName("ad_skipped")
    private var _adSkipped: AdSkipped? = null
    fun getAdSkipped(): AdSkipped? {
        return _adSkipped
    }

    /**
     * The setters take no lock and perform 31 separate plain writes. Callers that share one
     * instance across threads must synchronize setter and getter calls themselves, or a reader may
     * observe the instance partway through a switch.
     */
    fun setAdSkipped(adSkipped: AdSkipped?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = adSkipped
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key ad_started. The four ad event types (ended, error, skipped, started) each have
     * their own slot, and any of them clears the other three.
     */
    @SerializedName("ad_started")
    private var _adStarted: AdStarted? = null
    fun getAdStarted(): AdStarted? {
        return _adStarted
    }

    /**
     * Calling setAdStarted twice replaces the first AdStarted with the second. No list is kept, so
     * earlier events of the same type are not retained either; reporting both needs two EventType
     * objects.
     */
    fun setAdStarted(adStarted: AdStarted?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = adStarted
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * Audio and text track changes have separate fields and keys (audio_track_changed,
     * text_track_changed). They exclude each other like all other events, so reporting both
     * requires two EventType instances.
     */
    @SerializedName("audio_track_changed")
    private var _audioTrackChanged: AudioTrackChanged? = null
    fun getAudioTrackChanged(): AudioTrackChanged? {
        return _audioTrackChanged
    }

    /**
     * Example: setTextTrackChanged(t) followed by setAudioTrackChanged(a) leaves
     * getTextTrackChanged() returning null and getAudioTrackChanged() returning a.
     */
    fun setAudioTrackChanged(audioTrackChanged: AudioTrackChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = audioTrackChanged
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key cdn_changed. With default Gson settings, a serialized instance holding a CdnChanged
     * has this as its only key, and the nested object's shape comes from the CdnChanged class.
     */
    @SerializedName("cdn_changed")
    private var _cdnChanged: CdnChanged? = null
    fun getCdnChanged(): CdnChanged? {
        return _cdnChanged
    }

    /**
     * The order of calls decides what survives. setCdnChanged(c) followed by setContentChanged(x)
     * leaves only x; the reverse order leaves only c.
     */
    fun setCdnChanged(cdnChanged: CdnChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = cdnChanged
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key connection_changed. This field is declared near the end of the class but written by
     * every setter above it; Kotlin permits that because member properties are visible throughout
     * the class body.
     */
    @SerializedName("connection_changed")
    private var _connectionChanged: ConnectionChanged? = null
    /**
     * No field or method here records which event is held. A consumer must call the getters one by
     * one: the single non-null result is the event, and all nulls mean the instance is empty.
     */
    fun getConnectionChanged(): ConnectionChanged? {
        return _connectionChanged
    }

    /**
     * The argument is written last here. The other 30 fields are cleared first, but since nothing
     * reads in between, an instance that held a CdnChanged ends with only the new
     * ConnectionChanged.
     */
    fun setConnectionChanged(connectionChanged: ConnectionChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = connectionChanged
    }

    /**
     * JSON key content_changed. ContentChanged and CdnChanged have similar names but are unrelated
     * slots with their own getters; setting either clears the other.
     */
    @SerializedName("content_changed")
    private var _contentChanged: ContentChanged? = null
    fun getContentChanged(): ContentChanged? {
        return _contentChanged
    }

    /**
     * Passing null clears every event, including any ContentChanged already held, and leaves
     * nothing behind. It does not restore whatever the instance held before.
     */
    fun setContentChanged(contentChanged: ContentChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = contentChanged
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key custom_metric. This slot is independent of _metric, so a consumer checking only
     * getMetric() will not see a CustomMetric.
     */
    @SerializedName("custom_metric")
    private var _customMetric: CustomMetric? = null
    fun getCustomMetric(): CustomMetric? {
        return _customMetric
    }

    /**
     * _customMetric is written second, right after _metric is nulled. An instance moving from a
     * Metric to a CustomMetric therefore returns null from getMetric() afterwards.
     */
    fun setCustomMetric(customMetric: CustomMetric?) {
        _metric = null
        _customMetric = customMetric
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key dai_session_error. Gson matches this exact key when reading, so input spelled in
     * another case or form leaves the field null.
     */
    @SerializedName("dai_session_error")
    private var _daiSessionError: DAISessionError? = null
    fun getDaiSessionError(): DAISessionError? {
        return _daiSessionError
    }

    /**
     * Example: EventType(err).setDaiSessionError(d), where err is an Error, leaves getError() null
     * and getDaiSessionError() returning d, even though both are error-like.
     */
    fun setDaiSessionError(daiSessionError: DAISessionError?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = daiSessionError
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key debug. A Debug event takes the single slot like every other type, so setting one
     * discards whatever was held, for example an Error set just before.
     */
    @SerializedName("debug")
    private var _debug: Debug? = null
    fun getDebug(): Debug? {
        return _debug
    }

    /**
     * The setter does not inspect the Debug object. Any non-null reference is stored as given, and
     * null empties the instance.
     */
    fun setDebug(debug: Debug?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = debug
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key derived_event. DerivedEvent is stored and cleared exactly like the other 30 types;
     * nothing in this class treats it differently.
     */
    @SerializedName("derived_event")
    private var _derivedEvent: DerivedEvent? = null
    fun getDerivedEvent(): DerivedEvent? {
        return _derivedEvent
    }

    /**
     * After setDerivedEvent(x), getDerivedEvent() returns x and all 30 other getters return null
     * until the next setter call.
     */
    fun setDerivedEvent(derivedEvent: DerivedEvent?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = derivedEvent
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * Ended and SessionEnded are separate fields with keys ended and session_ended. Setting one
     * clears the other, so only one can be carried at a time.
     */
    @SerializedName("ended")
    private var _ended: Ended? = null
    fun getEnded(): Ended? {
        return _ended
    }

    /**
     * Calling setEnded(null) on an instance that holds a SessionEnded still clears that
     * SessionEnded, because every setter nulls all the other fields before considering its own.
     */
    fun setEnded(ended: Ended?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = ended
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key error. The field, getter and setter all use the events.v1 Error class imported
     * above, not the Throwable subtype.
     */
    @SerializedName("error")
    private var _error: Error? = null
    fun getError(): Error? {
        return _error
    }

    /**
     * Example: setError(e) on an instance holding a Heartbeat leaves getHeartbeat() null and
     * getError() returning e. The instance is now serialized under the key error only.
     */
    fun setError(error: Error?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = error
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key heartbeat. The Heartbeat slot carries no special handling and clears, and is
     * cleared by, any other setter in the same way.
     */
    @SerializedName("heartbeat")
    private var _heartbeat: Heartbeat? = null
    fun getHeartbeat(): Heartbeat? {
        return _heartbeat
    }

    /**
     * Calling setHeartbeat on an instance that already holds a Heartbeat just swaps the reference.
     * The other 30 writes hit fields that are already null, so repeated calls keep the same shape.
     */
    fun setHeartbeat(heartbeat: Heartbeat?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = heartbeat
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key interrupted_reporting. It is filled by Gson when that key appears in input, or by
     * setInterruptedReporting, or by the InterruptedReporting constructor.
     */
    @SerializedName("interrupted_reporting")
    private var _interruptedReporting: InterruptedReporting? = null
    fun getInterruptedReporting(): InterruptedReporting? {
        return _interruptedReporting
    }

    /**
     * The argument is written second to last. The final write nulls _connectionChanged, which is
     * why every setter, this one included, lists all 31 fields rather than only those set earlier.
     */
    fun setInterruptedReporting(interruptedReporting: InterruptedReporting?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = interruptedReporting
        _connectionChanged = null
    }

    /**
     * JSON key metric. _metric is the first field every setter writes, and here it is the field
     * that takes the argument.
     */
    @SerializedName("metric")
    private var _metric: Metric? = null
    fun getMetric(): Metric? {
        return _metric
    }

    /**
     * Example: EventType(customMetric).setMetric(m) leaves getCustomMetric() null. Metric and
     * CustomMetric never coexist when set through setters.
     */
    fun setMetric(metric: Metric?) {
        _metric = metric
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key pause. Pause, Play and Playing are three separate slots, and each one's setter
     * clears the other two.
     */
    @SerializedName("pause")
    private var _pause: Pause? = null
    fun getPause(): Pause? {
        return _pause
    }

    /**
     * Example: EventType(play).setPause(p) makes getPlay() return null and getPause() return p.
     * The Play given to the constructor is no longer referenced by this instance.
     */
    fun setPause(pause: Pause?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = pause
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key play. It is distinct from playing, and Gson treats the two as unrelated keys.
     */
    @SerializedName("play")
    private var _play: Play? = null
    fun getPlay(): Play? {
        return _play
    }

    /**
     * After setPlay(p) and then setPlaying(q), getPlay() returns null and getPlaying() returns q.
     * Only the most recent setter's event remains.
     */
    fun setPlay(play: Play?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = play
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key playing. Its getter returns null for an instance built from a Play, because the
     * constructor only sets _play.
     */
    @SerializedName("playing")
    private var _playing: Playing? = null
    fun getPlaying(): Playing? {
        return _playing
    }

    fun setPlaying(playing: Playing?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = playing
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key process_changed. The ProcessChanged slot follows the same one-at-a-time rule as all
     * the others.
     */
    @SerializedName("process_changed")
    private var _processChanged: ProcessChanged? = null
    fun getProcessChanged(): ProcessChanged? {
        return _processChanged
    }

    /**
     * setProcessChanged(null) is a way to empty an instance: all 31 fields end up null, whatever
     * was held before.
     */
    fun setProcessChanged(processChanged: ProcessChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = processChanged
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key rebuffer_ended. It is a separate slot from rebuffer_started, and the two never
     * coexist when set through setters.
     */
    @SerializedName("rebuffer_ended")
    private var _rebufferEnded: RebufferEnded? = null
    fun getRebufferEnded(): RebufferEnded? {
        return _rebufferEnded
    }

    /**
     * Example: after setRebufferStarted(s), calling setRebufferEnded(e) makes getRebufferStarted()
     * return null. Pairing a start with its end needs two instances.
     */
    fun setRebufferEnded(rebufferEnded: RebufferEnded?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = rebufferEnded
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key rebuffer_started. Gson fills it directly when parsing, so an input containing both
     * rebuffer keys keeps both.
     */
    @SerializedName("rebuffer_started")
    private var _rebufferStarted: RebufferStarted? = null
    fun getRebufferStarted(): RebufferStarted? {
        return _rebufferStarted
    }

    /**
     * The argument is written just before _rebufferEnded is cleared. Because no write reads
     * another field, that adjacency has no effect on the result.
     */
    fun setRebufferStarted(rebufferStarted: RebufferStarted?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = rebufferStarted
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key rendition_changed. The RenditionChanged slot is cleared by every other setter in
     * the class.
     */
    @SerializedName("rendition_changed")
    private var _renditionChanged: RenditionChanged? = null
    fun getRenditionChanged(): RenditionChanged? {
        return _renditionChanged
    }

    /**
     * Example: EventType(rc).setRenditionChanged(rc2) replaces rc with rc2. Nothing records that a
     * change from rc happened.
     */
    fun setRenditionChanged(renditionChanged: RenditionChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = renditionChanged
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key seek_ended. SeekStarted and SeekEnded occupy two slots, and each setter clears the
     * other.
     */
    @SerializedName("seek_ended")
    private var _seekEnded: SeekEnded? = null
    fun getSeekEnded(): SeekEnded? {
        return _seekEnded
    }

    /**
     * Example: EventType(seekStarted).setSeekEnded(se) returns null from getSeekStarted() and se
     * from getSeekEnded().
     */
    fun setSeekEnded(seekEnded: SeekEnded?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = seekEnded
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key seek_started. On serialization with Gson's defaults, only this key appears when it
     * is the held event.
     */
    @SerializedName("seek_started")
    private var _seekStarted: SeekStarted? = null
    fun getSeekStarted(): SeekStarted? {
        return _seekStarted
    }

    /**
     * Given null, this setter still clears all other slots. The result is an empty instance, not
     * one holding a null SeekStarted alongside a previous event.
     */
    fun setSeekStarted(seekStarted: SeekStarted?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = seekStarted
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key session_ended. It is distinct from ended, so a consumer probing only getEnded()
     * does not see a SessionEnded.
     */
    @SerializedName("session_ended")
    private var _sessionEnded: SessionEnded? = null
    fun getSessionEnded(): SessionEnded? {
        return _sessionEnded
    }

    /**
     * After setSessionEnded(x), getSessionStarted() returns null even if the instance was built
     * from a SessionStarted.
     */
    fun setSessionEnded(sessionEnded: SessionEnded?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = sessionEnded
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key session_started. Like every field here, it starts null and is set only through its
     * setter, its constructor, or Gson.
     */
    @SerializedName("session_started")
    private var _sessionStarted: SessionStarted? = null
    fun getSessionStarted(): SessionStarted? {
        return _sessionStarted
    }

    /**
     * _sessionStarted is the third field each setter writes. Its position is fixed by the list
     * order, which has no effect on the end state.
     */
    fun setSessionStarted(sessionStarted: SessionStarted?) {
        _metric = null
        _customMetric = null
        _sessionStarted = sessionStarted
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key text_track_changed. It is the counterpart slot to audio_track_changed and is
     * cleared whenever any other event is set.
     */
    @SerializedName("text_track_changed")
    private var _textTrackChanged: TextTrackChanged? = null
    fun getTextTrackChanged(): TextTrackChanged? {
        return _textTrackChanged
    }

    /**
     * Example: EventType(textTrackChanged).setAudioTrackChanged(a), then setTextTrackChanged(t),
     * ends with only t held.
     */
    fun setTextTrackChanged(textTrackChanged: TextTrackChanged?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = textTrackChanged
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key wait_ended. WaitStarted and WaitEnded follow the same start/end exclusion as the
     * seek and rebuffer pairs.
     */
    @SerializedName("wait_ended")
    private var _waitEnded: WaitEnded? = null
    fun getWaitEnded(): WaitEnded? {
        return _waitEnded
    }

    /**
     * After setWaitStarted(w) and then setWaitEnded(e), getWaitStarted() returns null. Only e
     * remains, and it is serialized under wait_ended.
     */
    fun setWaitEnded(waitEnded: WaitEnded?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = null
        _waitEnded = waitEnded
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }

    /**
     * JSON key wait_started. It is the last slot declared, but declaration order does not affect
     * which event a getter returns or which key Gson uses.
     */
    @SerializedName("wait_started")
    private var _waitStarted: WaitStarted? = null
    fun getWaitStarted(): WaitStarted? {
        return _waitStarted
    }

    /**
     * Writes all 31 fields like every other setter. Any edit to this list must keep exactly one
     * write per field, with the argument going to _waitStarted.
     */
    fun setWaitStarted(waitStarted: WaitStarted?) {
        _metric = null
        _customMetric = null
        _sessionStarted = null
        _pause = null
        _play = null
        _playing = null
        _renditionChanged = null
        _ended = null
        _error = null
        _debug = null
        _rebufferStarted = null
        _rebufferEnded = null
        _sessionEnded = null
        _processChanged = null
        _cdnChanged = null
        _contentChanged = null
        _heartbeat = null
        _seekStarted = null
        _seekEnded = null
        _waitStarted = waitStarted
        _waitEnded = null
        _audioTrackChanged = null
        _textTrackChanged = null
        _daiSessionError = null
        _derivedEvent = null
        _adEnded = null
        _adError = null
        _adSkipped = null
        _adStarted = null
        _interruptedReporting = null
        _connectionChanged = null
    }
}
