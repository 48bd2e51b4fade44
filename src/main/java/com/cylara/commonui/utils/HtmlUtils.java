/*
 * Converts HTML strings to styled text and fetches a page's text over HTTP in the background.
 * fetchContent starts a FetchTask: its doInBackground downloads the body off the main thread, then
 * its onPostExecute hands the result to the ContentCallback on the main thread. A failed download
 * delivers an empty string.
 */
package com.cylara.commonui.utils;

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
	public static Spanned fromHtml(String source) {
		// Null input is treated as empty, so Html.fromHtml always gets a string.
		if (source == null) {
			source = "";
		}
		// API 24 and later take an explicit mode; compact mode separates block elements with
		// single line breaks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
		} else {
			return Html.fromHtml(source);
		}
	}

	public static boolean isHttpUrl(String str) {
		return str.startsWith("http");
	}


	public void fetchContent(String stringURL, HtmlUtils.ContentCallback contentCallback) {
		try {
			// FetchTask is an inner class, so fetchContent needs an HtmlUtils instance rather than
			// a static call.
			HtmlUtils.FetchTask task = new HtmlUtils.FetchTask(contentCallback);
            task.execute(stringURL);
		} catch (Exception e) {
			e.printStackTrace();
        }
	}

	public interface ContentCallback {
		void onContentLoaded(String htmlContent);
	}

	public class FetchTask extends AsyncTask<String, Void, String> {

		private String content;
		private ContentCallback callback;

		FetchTask(ContentCallback contentCallback) {
			this.callback = contentCallback;
		}

		@Override
        protected String doInBackground(String... stringURLs) {

			String response = "";
			HttpURLConnection client = null;
			InputStream in = null;
			try {
				URL url = new URL(stringURLs[0]);
				client = (HttpURLConnection) url.openConnection();
				in = client.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}

				response = sb.toString();
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
            } finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception ignored) {
					}
				}
				if (client != null) {
					client.disconnect();
				}
			}
			this.content = response;
			return response;
		}

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (callback != null) {
                callback.onContentLoaded(this.content);
            }
		}
	}
}
