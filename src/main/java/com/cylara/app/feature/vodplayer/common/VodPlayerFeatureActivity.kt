package com.cylara.app.feature.vodplayer.common

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the VOD player screens; the TV player activity builds its own component and view
 * models on top of it.
 */
abstract class VodPlayerFeatureActivity : AppCompatActivity()
