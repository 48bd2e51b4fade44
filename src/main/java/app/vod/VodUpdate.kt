/*
 * Models VOD player updates as one sealed hierarchy, grouped into content loading, content
 * playback, ad playback, buffering and pause-ad display. Most cases are stateless singletons,
 * while the data classes carry values such as progress times, error text or an image URL. Each
 * case in this file overrides toString with a fixed dotted label, so logs show a stable name
 * rather than the Kotlin class name. Because the groups are sealed, a when over any one of them
 * can be exhaustive without an else branch.
 */
package app.vod

sealed class VodUpdate {
    sealed class ContentLoad : VodUpdate() {
        object PlayerReady : ContentLoad() {
            override fun toString() = "VodUpd.ContentLoad.PlayerReady"
        }

        object Loaded : ContentLoad() {
            override fun toString() = "VodUpd.ContentLoad.Loaded"
        }

        /**
         * tempPassTtl is kept as a Long, but toString leaves it out, so logs show only the event
         * name.
         */
        data class AuthorizationSuccess(val tempPassTtl: Long) : ContentLoad() {
            override fun toString() = "VodUpd.ContentLoad.AuthorizationSuccess"
        }

        sealed class Error : ContentLoad() {
            object FailedToDetermineLocation : Error() {
                override fun toString() = "VodUpd.ContentLoad.Error.FailedToDetermineLocation"
            }

            object AuthorizationFailed : Error() {
                override fun toString() = "VodUpd.ContentLoad.Error.AuthorizationFailed"
            }

            object PidExpired : Error() {
                override fun toString() = "VodUpd.ContentLoad.PidExpired"
            }

            object MetaDataNotAvailable : Error() {
                override fun toString() = "VodUpd.ContentLoad.Error.MetaDataNotAvailable"
            }

            /**
             * Nesting these under UserError lets a when handle every user-level error with one
             * branch, ahead of the other Error cases.
             */
            sealed class UserError : Error() {
                object NotAuthenticated : UserError() {
                    override fun toString() = "VodUpd.ContentLoad.Error.User.NotAuthenticated"
                }

                object NotAvailable : UserError() {
                    override fun toString() = "VodUpd.ContentLoad.Error.User.NotAvailable"
                }

                /**
                 * Both strings are non-null, and both appear in the toString output.
                 */
                data class NotEntitled(
                    val errorDescription: String,
                    val omnitureCode: String
                ) : UserError() {
                    override fun toString() =
                        "VodUpd.ContentLoad.Error.User.NotEntitled(errorDescription=$errorDescription, omnitureCode=$omnitureCode)"
                }

                /**
                 * Like NotEntitled, but with a title as well, and all three strings show in
                 * toString.
                 */
                data class NotAuthorized(
                    val errorTitle: String,
                    val errorDescription: String,
                    val omnitureCode: String
                ) : UserError() {
                    override fun toString() =
                        "VodUpd.ContentLoad.Error.User.NotAuthorized(errorTitle=$errorTitle, errorDescription=$errorDescription, omnitureCode=$omnitureCode)"
                }
            }

            object NetworkError : Error() {
                override fun toString() = "VodUpd.ContentLoad.Error.NetworkError"
            }
            object InvalidToken : Error() {
                override fun toString() = "VodUpd.ContentLoad.Error.InvalidToken"
            }
        }

        /**
         * LoadingFailed extends Error, so an is Error check or a when over Error matches it, even
         * though it is declared directly inside ContentLoad.
         */
        object LoadingFailed : Error() {
            override fun toString() = "VodUpd.ContentLoad.LoadingFailed"
        }

        /**
         * The Chromecast connection steps reported while loading: Connecting and Ready.
         */
        sealed class Chromecast : ContentLoad() {
            object Connecting : Chromecast() {
                override fun toString() = "VodUpd.ContentLoad.Chromecast.Connecting"
            }

            object Ready : Chromecast() {
                override fun toString() = "VodUpd.ContentLoad.Chromecast.Ready"
            }
        }
    }

    sealed class ContentPlayback : VodUpdate() {
        object PlaybackEnded : ContentPlayback() {
            override fun toString() = "VodUpd.Playback.Ended"
        }

        /**
         * The current playback status, where Failed carries the PlaybackError2 behind it.
         */
        sealed class Status2 : ContentPlayback() {
            object Playing2 : Status2() {
                override fun toString() = "VodUpd.ContentPlayback.Status.Playing"
            }

            object Paused2 : Status2() {
                override fun toString() = "VodUpd.ContentPlayback.Status.Paused"
            }

            data class Failed(
                val error: PlaybackError2
            ) : Status2() {
                override fun toString() = "VodUpd.ContentPlayback.Status.Failed(error=$error)"
            }
        }

        /**
         * VideoPlayback is nested here but extends VodUpdate directly, so a when over
         * ContentPlayback does not cover its cases.
         */
        sealed class VideoPlayback : VodUpdate() {
            /**
             * Elapsed time and total duration are plain Ints, and both appear in toString.
             */
            data class VideoProgressChanged(
                val timeElapsed: Int,
                val duration: Int
            ) : VideoPlayback() {
                override fun toString() =
                    "VodUpd.ContentPlayback.VideoProgressChanged(timeElapsed=$timeElapsed, duration=$duration)"
            }

            object CuePointReached : VideoPlayback() {
                override fun toString() = "VodUpd.ContentPlayback.VideoCuePointReached"
            }
        }

        object ContentPlaybackStarted : ContentPlayback() {
            override fun toString() = "VodUpd.ContentPlayback.Started"
        }

        /**
         * Kept apart from ContentPlaybackStarted so a when can give the Chromecast start its own
         * branch.
         */
        object ChromecastPlaybackStarted : ContentPlayback() {
            override fun toString() = "VodUpd.ContentPlayback.ChromecastPlaybackStarted"
        }
    }

    /**
     * Besides CuePoints, AdProgress, AdBreakEnded and AdInstanceState in this package also extend
     * this class.
     */
    sealed class AdContentPlayback : VodUpdate() {
        data class CuePoints(val adBreaks: AdBreaks) : AdContentPlayback() {
            override fun toString() = "VodUpd.AdContentPlayback.CuePoints(adBreaks=$adBreaks)"
        }
    }

    /**
     * Two singletons that mark where buffering starts and where it ends.
     */
    sealed class Buffering2 : VodUpdate() {
        object Started : Buffering2() {
            override fun toString() = "VodUpd.Buffering.Started"
        }

        object Ended2 : Buffering2() {
            override fun toString() = "VodUpd.Buffering.Ended"
        }
    }

    /**
     * DisplayAd carries the image URL as a non-null String and prints it in toString.
     */
    sealed class PauseAdsDisplay : VodUpdate() {
        data class DisplayAd(val imageUrl: String) : PauseAdsDisplay() {
            override fun toString() = "VodUpd.PauseAdsDisplay.DisplayAd(imageUrl=$imageUrl)"
        }
    }
}
