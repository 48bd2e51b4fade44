package com.cylara.commonui.components.ui.onboarding.announcer

import accessibility.Announcer
import accessibility.AnnouncerImpl

/**
 * The onboarding screens' announcer: the shared announcer's behaviour (an announcement is posted
 * when it differs from the current one).
 */
class OnboardingAnnouncerImpl : OnboardingAnnouncer, Announcer by AnnouncerImpl()
