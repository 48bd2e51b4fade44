/*
 * Defines three independent two-value flags under one sealed root; AdobeExperienceTracker holds
 * one of each and checks them with is tests. Every case is a singleton object.
 */
package com.cylara.aep

sealed class TrackingState {
    sealed class SessionState : TrackingState() {
        object SessionActive : SessionState()
        object SessionInactive : SessionState()
    }

    sealed class AdTrackingState : TrackingState() {
        object AdTrackingActive : AdTrackingState()
        object AdTrackingInactive : AdTrackingState()
    }

    sealed class ChapterState : TrackingState() {
        object ChapterActive : ChapterState()
        object ChapterInactive : ChapterState()
    }
}
