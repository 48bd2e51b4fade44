package com.cylara.data.model.api.bff

/**
 * A tile or section that holds a call to action (slide, video story, marketing module, premium
 * tile, ...): the CTA launcher and its analytics take the holder under this type and look at its
 * kind for the values they report.
 */
interface Notifiable
