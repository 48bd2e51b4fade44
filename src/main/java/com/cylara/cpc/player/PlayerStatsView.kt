/*
 * Custom ConstraintLayout that inflates the player_stats layout into itself during construction
 * and offers one setter for the player name text. Both constructors call init, so the TextView
 * reference is bound before any caller can reach setPlayerName.
 */
package com.cylara.cpc.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylara.cpc.core.R

class PlayerStatsView: ConstraintLayout {

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
    init(context)
  }

  private lateinit var playerName: TextView

  private fun init(context: Context) {
    val service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    service.inflate(R.layout.player_stats, this, true)

    // If the inflated layout lacks player_name_value, this throws a NullPointerException at
    // construction rather than leaving the lateinit field unset.
    playerName = findViewById<TextView>(R.id.player_name_value)!!
  }

  fun setPlayerName(name: String) {
    playerName.text = name
  }

}
