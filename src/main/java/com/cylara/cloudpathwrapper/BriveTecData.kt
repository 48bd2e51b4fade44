/*
 * Builds the parameter maps passed to the player. buildPlayerParams adds a resume position when
 * the VideoPlayerDataVod is resumable, plus any friendly-obstruction list; buildObstructionParams
 * carries only that list.
 */
package com.cylara.cloudpathwrapper

import java.util.HashMap

object PlayerParamsBuilder {

    fun buildPlayerParams(videoPlayerData: VideoPlayerDataVod, friendlyObstructionList: List<*>?) : HashMap<String, Any> {
        val briveTecPlayerParams = hashMapOf<String, Any>()
        if (videoPlayerData.isResumable) {
            briveTecPlayerParams["resumeFromKey"] = videoPlayerData.progress
        }
        // A null list leaves the key out; an empty list is still stored.
        friendlyObstructionList?.let {
            briveTecPlayerParams["adsFriendlyObstruction"] = it
        }
        return briveTecPlayerParams
    }

    fun buildObstructionParams(friendlyObstructionList: List<*>?): HashMap<String, Any> {
        val obstructionParams = hashMapOf<String, Any>()
        friendlyObstructionList?.let {
            obstructionParams["adsFriendlyObstruction"] = it
        }
        return obstructionParams
    }

}
