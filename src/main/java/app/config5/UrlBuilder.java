/*
 * Appends image-policy query parameters to a url, joining with "?" or "&" depending on whether the
 * url already contains a "?".
 */
package app.config5;

import app.config2.EnvConfig;

public class UrlBuilder
{

	private static String separatorFor(String url)
	{
		return url.contains("?") ? "&" : "?";
	}

	public static String buildDesaturatedUrl(String url, double opacity)
	{
		url += separatorFor(url);
		url += "impolicy=" + EnvConfig.getInstance().getImagePolicyUrl();
		url += "&desaturation=0";
		url += "&opacity=" + opacity;
		return url;
	}
}
