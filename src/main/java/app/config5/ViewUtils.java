package app.config5;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import app.resources3.ResourceIds;

/**
 * Contains a collection of utility methods for dealing with View.
 */
public class ViewUtils
{

	public static float dpToPx(Resources resources, float dp)
	{
		final float scale = resources.getDisplayMetrics().density;
		// The +0.5f rounding offset stays in the float result. It only takes effect when the
		// caller truncates to int.
		return dp * scale + 0.5f;
	}

	public static float spToPx(Resources resources, float sp)
	{
		final float scale = resources.getDisplayMetrics().scaledDensity;
		return sp * scale;
	}

	/**
	 * Runs a callback once the given view has been laid out. If the view has already been laid out,
	 * then an onCompleted is invoked immediately, otherwise a layout listener is added to the view
	 */
	public static void whenLaidOut(final View view, final LayoutCallback callback)
	{
		// A view with a nonzero size is taken as laid out, and the callback runs synchronously.
		if (view.getWidth() != 0 || view.getHeight() != 0)
		{
			callback.onCompleted(view);
			return;
		}

		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener is removed before the callback, so it fires only once, even if the
				// callback triggers another layout.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				callback.onCompleted(view);
			}
		});
	}

	/**
	 * Show toast message
	 */
	public static void showToast(Activity activity, int rootLayoutId, int layoutId, String message, int offsetX)
	{
		LayoutInflater inflater = activity.getLayoutInflater();
		// Inflating with a root attaches the layout to that parent, and the returned view is the
		// root, not the inflated layout. A missing rootLayoutId means no parent.
		View layout = inflater.inflate(layoutId,
				(ViewGroup) activity.findViewById(rootLayoutId));
		TextView text = layout.findViewById(ResourceIds.text);
		text.setText(message);

		Toast toast = new Toast(activity.getApplicationContext());
		// Shown 150 px above the bottom, with offsetX as the horizontal shift.
		toast.setGravity(Gravity.BOTTOM, offsetX, 150);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * A callback for receiving a view once it has been laid out
	 */
	public interface LayoutCallback
	{
		void onCompleted(View view);
	}
}
