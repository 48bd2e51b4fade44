package app.config5;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner
{
	/**
	 * Runs the given task on the main thread
	 */
	public static void runOnMainThread(final Task task)
	{
		// Always posts, even from the main thread, so the task runs later, never inline.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				task.run();
			}
		});
	}

	/**
	 * Runs the given task on the main thread after the given delay
	 */
	public static void runOnMainThreadDelayed(int delayMills, final Task task)
	{
		// The delay is in milliseconds. Pending tasks are not cancellable, because the handler is
		// not kept.
		Handler uiHandler = new Handler(Looper.getMainLooper());
		uiHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				task.run();
			}
		}, delayMills);
	}

	public interface Task
	{
		void run();
	}

}
