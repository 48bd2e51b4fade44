package com.cylara.cloudpathwrapper

/**
 * Base of the helpers that run an action on the wrapper's video player once it can be requested:
 * when the player is ready ([AsyncPlayerSubscriber]) or when the observer's owner is visible
 * ([PlayerVisibilityObserver]).
 */
internal abstract class PlayerBinding
