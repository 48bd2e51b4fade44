package com.comcast.helio.drm

/**
 * The delegate a [DrmConfig] hands its keys to; written from its callers, which show no member of
 * it (only the default, [LoggingDrmKeyDelegate]).
 */
interface DrmKeyDelegate

/** The default key delegate of a [DrmConfig]. */
class LoggingDrmKeyDelegate : DrmKeyDelegate
