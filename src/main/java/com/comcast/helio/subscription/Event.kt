package com.comcast.helio.subscription

/**
 * Base of every event Helio hands to the subscriptions of an [EventSubscriptionManager].
 */
abstract class Event
