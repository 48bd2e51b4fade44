/*
 * Turns broadcasts that match a filter into a Flowable of Intents. Each subscription registers its
 * own receiver, and cancelling the subscription unregisters it. LATEST backpressure keeps only the
 * newest undelivered intent.
 */
package com.cylara.lib.reactive.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

fun Context.listenBroadcast(filter: IntentFilter) =
  Flowable.create<Intent>({
    subscribeReceiver(this, filter, it)
  }, BackpressureStrategy.LATEST)

private fun subscribeReceiver(context: Context, filter: IntentFilter, emitter: FlowableEmitter<Intent>) {
  val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      when {
        // A null intent ends the stream with an error instead of being emitted.
        intent == null -> emitter.onError(NullPointerException("[listenBroadcast] intent is null"))
        else -> emitter.onNext(intent)
      }
    }
  }
  context.registerReceiver(receiver, filter)
  emitter.setCancellable {
    unregisterReceiver(context, receiver)
  }
}

private fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
  context.unregisterReceiver(receiver)
}
