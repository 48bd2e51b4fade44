/*
 * Abstract base joining Item and Notifiable for story items, adding no members.
 */
package com.cylara.data.model.api.bff

abstract class AbstractStoryItem : Item(), Notifiable
