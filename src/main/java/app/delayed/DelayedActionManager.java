/*
 * Keeps named DelayedAction entries on one Handler built with the constructing thread's Looper, so
 * every expiry callback runs on that thread. cancel stops an entry but keeps it for a later
 * schedule; remove releases it and forgets the id.
 */
package app.delayed;

import android.os.Handler;

import java.util.HashMap;

public class DelayedActionManager {
	public interface ExpiryListener {
		void onExpired(DelayedAction action);
	}

	private final Handler handler = new Handler();
	private final HashMap<String, DelayedAction> actions = new HashMap<>();

	public void cancel(String id) {
		if (actions.containsKey(id)) {
			DelayedAction entry = actions.get(id);
			entry.cancel();
		}
	}

	public void remove(String id) {
		if (actions.containsKey(id)) {
			DelayedAction entry = actions.get(id);
			entry.release();

			actions.remove(id);
		}
	}

	public void schedule(String id, int delayMillis, ExpiryListener callback) {
		if (!actions.containsKey(id)) {
			DelayedAction entry = new DelayedAction(handler, delayMillis, callback);
			actions.put(id, entry);

			entry.schedule();
		} else {
			DelayedAction entry = actions.get(id);
			entry.schedule();
		}
	}
}
