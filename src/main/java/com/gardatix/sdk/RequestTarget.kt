/*
 * Empty class; fetchVideos passes it to TargetUtils to get default resolutions.
 */
package com.gardatix.sdk

class RequestTarget
