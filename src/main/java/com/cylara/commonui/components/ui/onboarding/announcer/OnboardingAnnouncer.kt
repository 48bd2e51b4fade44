package com.cylara.commonui.components.ui.onboarding.announcer

import player.VideoPlayerSection

/**
 * Marker type; onboarding announcer behaviour comes entirely from VideoPlayerSection.
 */
interface OnboardingAnnouncer : VideoPlayerSection
