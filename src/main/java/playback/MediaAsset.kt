package playback

/** The video player's asset, under the name the callers here use. */
typealias MediaAsset = com.brilelix.uicvideoplayer.model.MediaAsset
