/*
 * Implements ShowHomeExtras around a held Context and adds no members of its own.
 */
package app.showhome.di

import android.content.Context
import app.showhome.ShowHomeExtras

internal class ContextShowHomeResources(
    private val context: Context
) : ShowHomeExtras
