package com.cylara.commonui.components.ui.onboarding.announcer

import accessibility.Announcer

/**
 * Marker type; onboarding announcer behaviour comes entirely from Announcer.
 */
interface OnboardingAnnouncer : Announcer
