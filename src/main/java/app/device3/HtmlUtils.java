/*
 * Provides static helpers that turn an HTML string into styled Spanned text and test a string for
 * an "http" prefix. An instance method downloads the text at a URL on an AsyncTask and hands it to
 * a Callback on the main thread.
 */
package app.device3;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlUtils {

	@SuppressWarnings("deprecation")
	public static Spanned fromHtmlSafe(String url) {
		// Null is parsed as empty text.
		if(url == null)
			url ="";

		if(Build.VERSION.SDK_INT >= 24) {
			return Html.fromHtml(url, Html.FROM_HTML_MODE_COMPACT);
		}
		else {
			return Html.fromHtml(url);
		}
	}

	/**
	 * Matches both http and https; a null url throws NullPointerException.
	 */
	public static boolean isHttpUrl(final String url) {
		return url.startsWith("http");
	}


	public interface Callback { void onResult(String result); }

	public void fetchText(String address, Callback callback) {
		try {
			FetchTask fetchTask = new FetchTask(callback);
			fetchTask.execute(address);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An {@link AsyncTask} that reads the text at a URL.
	 */
	public class FetchTask extends AsyncTask<String, Void, String> {

		private Callback callback;
		private String result;

		FetchTask(Callback callback) {
			this.callback = callback;
		}

		@Override
		protected String doInBackground(String... as) {
			String str = "";
			HttpURLConnection urlConnection = null;
			InputStream in = null;
			try {
				// Only the first argument is used. If anything fails, even mid-read, str is never
				// assigned, so partial text is discarded and the callback gets the initial value.
				URL url = new URL(as[0]);
				urlConnection = (HttpURLConnection) url.openConnection();
				in = urlConnection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					// Each line gets a "\n", so "\r\n" endings become "\n" and any non-empty
					// result ends with a newline.
					sb.append(line).append("\n");
				}
				str = sb.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			result = str;
			return str;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (callback != null) {
				callback.onResult(this.result);
			}
		}

	}
}
