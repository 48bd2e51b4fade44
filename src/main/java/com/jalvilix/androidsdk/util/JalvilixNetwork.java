/*
 * Performs HTTP GET and POST requests with shared defaults: a User-Agent, an extra agent header,
 * gzip decoding, and a process-wide cookie store filled from Set-Cookie responses and sent back on
 * later requests. The getInputStream and wgetText overloads fill in defaults and end in the
 * header-map getInputStream. That method retries up to numMaxTry times, follows a Location header
 * by switching URL for the next try, and returns the open stream. wgetText and wpostString read a
 * stream fully into text, while getPostResult sends one POST without retry and reports success
 * alongside the stream. Connectivity checks and URI encoding are offered too.
 */
package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@Instrumented
public class JalvilixNetwork {
    private static final String logTag = "Util.JalvilixNetwork";

    /**
     * Starts from the JVM http.agent property and is sent as User-Agent on every request unless a
     * header override replaces it.
     */
    public static String userAgent = System.getProperty("http.agent");

    public static final String USERAGENT_X = "X-Jalvilix-User-Agent";

    /**
     * Sent under USERAGENT_X on every GET and POST.
     */
    public static String userAgentX = getDefaultUserAgent();

    public static String proxyServerUserAgent = getDefaultUserAgent();

    /**
     * One store is shared by all requests. Cookies are added only when isCookieEnabled is true,
     * but they are sent on every request once the store holds any cookie.
     */
    private static CookieManager cookieManager = new CookieManager();

    private static URL resolveUrl(String originalUrl, String relativePath){
        try {
            if(relativePath.startsWith("/")){
                URL originalInfo = new URL(originalUrl);
                return new URL(originalInfo.getProtocol(), originalInfo.getHost(), originalInfo.getPort(), relativePath);
            }else if(relativePath.startsWith(".")){
                URL originalInfo = new URL(originalUrl);
                return new URL(originalInfo, relativePath);
            }else{
                return new URL(relativePath);
            }
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static boolean checkInternetConnection(Context context) {
        AnvtLog.d(logTag, "JalvilixSDK::checkInternetConnection: ");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which yields false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Splits the URL with Android's Uri and rebuilds it with the multi-argument java.net.URI
     * constructor, which quotes characters illegal in each part, so a space in the path becomes
     * %20. On a syntax error the original string is returned unchanged.
     */
    public static String encodeURI(String url) {
        String strEncoded = "";
        Uri build = Uri.parse(url);
        try {
            strEncoded = new URI(build.getScheme(), build.getAuthority(), build.getPath(), build.getQuery(), build.getFragment()).toString();
        } catch(URISyntaxException e){
            AnvtLog.d(logTag, "Unable to encode string, return original address");
            e.printStackTrace();
            strEncoded = url;
        }
        return strEncoded;
    }

    public static int getConnectionType(Context context) {
        AnvtLog.d(logTag, "JalvilixSDK::getConnectionType: ");
        return UtilityFunctions.getNetworkType(context);
    }

    public static String getDefaultUserAgent(){
        return "ANVSDK Android/"+ JalvilixSDK.getSDKVersion()+" (Linux; Android "+ Build.VERSION.RELEASE+"; "+ Build.MODEL +") ";
    }

    public static InputStream getInputStream(String url) {
        // Defaults: three tries, cookies on, 10-second read and connect timeouts, and the shared
        // userAgent.
        return getInputStream(url, 3, true, 10 * 1000, 10 * 1000);
    }

    public static InputStream getInputStream(String url, int numMaxTry, boolean isCookieEnabled, int readTimeoutMs, int connTimeoutMs) {
        return getInputStream(url, numMaxTry, isCookieEnabled, readTimeoutMs, connTimeoutMs, userAgent);
    }

    public static InputStream getInputStream(String url, int numMaxTry, boolean isCookieEnabled, int readTimeoutMs, int connTimeoutMs, String userAgentString) {
        Map<String, String> headerOverrides = new HashMap<>();
        // A null agent leaves the map empty, so the default User-Agent set inside the request
        // stays.
        if (null != userAgentString)
            headerOverrides.put("User-Agent", userAgentString);
        return getInputStream(url, numMaxTry, isCookieEnabled, readTimeoutMs, connTimeoutMs, headerOverrides);
    }

    public static InputStream getInputStream(String url, String userAgentString){
        return getInputStream(url, 3, true, 10 *1000, 10 *1000, userAgentString);
    }

    public static String wgetText(String url, int numMaxTry){
        return wgetText(url, numMaxTry, 10 *1000, 10 *1000);
    }

    public static String wgetText(String url, int numMaxTry, int readTimeoutMs, int connTimeoutMs){
        return wgetText(url, numMaxTry, readTimeoutMs, connTimeoutMs, userAgent);
    }

    public static String wgetText(String url, int numMaxTry, int readTimeoutMs, int connTimeoutMs, String userAgentString){
        Map<String, String> headerOverrides = new HashMap<>();
        headerOverrides.put("User-Agent", userAgentString);
        return wgetText(url, numMaxTry, readTimeoutMs, connTimeoutMs, headerOverrides);
    }

    /**
     * Lines are rejoined with \n, so CRLF endings become \n and every line, the last included,
     * ends with \n. Returns null when no stream is obtained or reading fails. Closing the reader
     * in finally also closes the stream.
     */
    public static String wgetText(String url, int numMaxTry, int readTimeoutMs, int connTimeoutMs, Map<String,String> headerOverrides){
        InputStream is = getInputStream(url, numMaxTry, true, readTimeoutMs, connTimeoutMs, headerOverrides);
        if (is == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            AnvtLog.e(logTag, "fetchURLAsText() IO exception while reading content: " + e.getMessage());
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignored, content already read
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns the first usable response stream, already unwrapped from gzip, or null. The caller
     * owns and must close the stream.
     */
    public static InputStream getInputStream(String url, int numMaxTry, boolean isCookieEnabled, int readTimeoutMs, int connTimeoutMs, Map<String,String> headerOverrides){
        // With zero tries the loop would never run, so this is rejected up front.
        if (numMaxTry < 1) {
            AnvtLog.e(logTag, "Zero or less numMaxTry?? " + numMaxTry);
            return null;
        }
        // Only the http prefix is checked, so https URLs pass as well.
        if (!url.startsWith("http")) {
            AnvtLog.e(logTag, "Bad URL: no http: " + url);
            return null;
        }
        URL s_url = null;
        try {
            s_url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        for (int i = 0; i < numMaxTry; i++) {
            InputStream retVal = null;

            try {
                // Each attempt opens a fresh connection to the current s_url, which a redirect may
                // have changed.
                HttpURLConnection httpConnection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(s_url.openConnection());
                if (connTimeoutMs > 0)
                    httpConnection.setConnectTimeout(connTimeoutMs);
                if (readTimeoutMs > 0)
                    httpConnection.setReadTimeout(readTimeoutMs);
                if(cookieManager.getCookieStore().getCookies().size() > 0){
                    httpConnection.setRequestProperty("Cookie",  TextUtils.join(";",  cookieManager.getCookieStore().get(URI.create(s_url.toString()))));
                }
                // Because gzip is requested explicitly, the response must be unwrapped by hand
                // below.
                httpConnection.setRequestProperty("Accept-Encoding", "gzip");
                httpConnection.setRequestProperty("User-Agent", userAgent);
                httpConnection.setRequestProperty(USERAGENT_X, userAgentX);

                // Overrides are applied after the defaults, so an override of User-Agent or
                // USERAGENT_X replaces the default value.
                if (null != headerOverrides && headerOverrides.size() > 0){
                    for (Iterator<Map.Entry<String, String>> iterator = headerOverrides.entrySet().iterator(); iterator.hasNext(); ) {
                        Map.Entry<String, String> header = iterator.next();
                        httpConnection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }

                int HttpResult = httpConnection.getResponseCode();
                // A status of 400 or above ends the call at once with null and no retry; only
                // exceptions and redirects use further attempts.
                if (HttpResult >= 400) {
                    AnvtLog.d(logTag, "Request has failed: HTTP " + httpConnection.getResponseCode() + " from: " + url);
                    return null;
                }
                retVal = httpConnection.getInputStream();
                String contentEncoding = httpConnection.getHeaderField("Content-Encoding");
                if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                    retVal = new GZIPInputStream(retVal);
                }

                // Redirection
                String location = httpConnection.getHeaderField("Location");
                // The body is discarded and s_url is replaced, so the next iteration requests the
                // new URL. A redirect uses up one attempt: with three tries, two chained redirects
                // leave only the third try to fetch the target.
                if(location != null && !location.isEmpty()){
                    s_url = resolveUrl(s_url.toString(), location);
                    if (s_url == null){
                        AnvtLog.e(logTag, "Unable to redirect request. "+location);
                        return null;
                    }
                    retVal.close();
                    retVal = null;
                }

                // Set-Cookie is stored even on a redirect response, so the cookies go out with the
                // request to the new URL.
                if(isCookieEnabled){
                    // Handling cookies
                    List<String> value = httpConnection.getHeaderFields().get("Set-Cookie");
                    if(value != null){
                        for(String cookie : value){
                            // Cookies are filed under the connection's own URL, and only the first
                            // cookie HttpCookie.parse returns from each header is kept.
                            cookieManager.getCookieStore().add(URI.create(httpConnection.getURL().toString()), HttpCookie.parse(cookie).get(0));
                        }
                    }
                }

            } catch (IOException | IllegalArgumentException | NullPointerException e) {
                // Any caught exception only marks this attempt as failed, and the loop moves on to
                // the next try.
                AnvtLog.e(logTag, "Error occurred for url: " + url);
                e.printStackTrace();
            }
            if (retVal != null) {
                return retVal;
            } else {
                // The 500 ms pause also follows the last failed attempt, just before null is
                // returned.
                UtilityFunctions.sleep(500);
                AnvtLog.d(logTag, "Retrying...");
            }

        }
        return null;
    }

    public static String wpostString(String url, String data){
        // Defaults to form encoding when no content type is given.
        String contentType = "application/x-www-form-urlencoded";
        return wpostString(url, data, contentType);
    }

    public static String wpostString(String url, String data, String contentType){
        Map<String,String> headerOverrides = new HashMap<>();
        headerOverrides.put("Content-Type", contentType);
        return wpostString(url, data, headerOverrides);
    }

    /**
     * Only the stream from getPostResult is used, not its flag, so on an error status the error
     * body is read and returned as text like a success body. Reading ends with \n after every
     * line, and null comes back when no stream is returned or reading fails.
     */
    public static String wpostString(String url, String content, Map<String,String> headerOverrides){
        String retVal = null;
        InputStream inputStream = getPostResult(url, content, headerOverrides, true).second; //Use default headers in postResult, override where needed
        if (inputStream == null){
            return null;
        }
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
            reader.close();
        }catch (IOException e){
            AnvtLog.e(logTag, "fetchURLAsText() IO exception while reading content: " + e.getMessage());
            return null;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
        retVal = result.toString();
        return retVal;
    }

    /**
     * Sends data as UTF-8 in one POST, with no retry and no redirect handling. The flag is true
     * only for a status below 400. An error status gives false with the error stream, which can be
     * null, and a bad URL or a caught exception gives false with null.
     */
    public static Pair<Boolean, InputStream> getPostResult(String url, String data, Map<String, String> headerOverrides, boolean isCookieEnabled){
        if (!url.startsWith("http")) {
            AnvtLog.e(logTag, "Bad URL: no http: " + url);
            return new Pair<>(new Boolean(false), null);
        }
        InputStream retVal = null;
        URL s_url = null;
        try {
            s_url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return new Pair<>(new Boolean(false), null);
        }

        try {
            HttpURLConnection httpConnection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(s_url.openConnection());

            httpConnection.setRequestMethod("POST");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);

            if(cookieManager.getCookieStore().getCookies().size() > 0){
                httpConnection.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.getCookieStore().get(URI.create(s_url.toString()))));
            }

            httpConnection.setRequestProperty("User-Agent", userAgent);
            httpConnection.setRequestProperty(USERAGENT_X, userAgentX);

            if (null != headerOverrides && headerOverrides.size() > 0){
                for (Iterator<Map.Entry<String, String>> iterator = headerOverrides.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> header = iterator.next();
                    httpConnection.setRequestProperty(header.getKey(), header.getValue());
                    // Each entry is removed once applied, so the caller's map is empty afterward
                    // and must be refilled before reuse.
                    iterator.remove();
                }
            }
            // Send data
            OutputStream output = httpConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"));
            try {
                writer.write(data);
                writer.flush();
            } finally {
                // Closing the writer also closes output, so the output.close call that follows
                // affects a stream that is already closed.
                writer.close();
            }
            output.close();

            // The status is read only after the whole body is written, since getting the response
            // code completes the request.
            int HttpResult = httpConnection.getResponseCode();
            if (HttpResult >= 400) {
                AnvtLog.d(logTag, "Request has failed: HTTP " + httpConnection.getResponseCode() + " from: " + url);
                return new Pair<>(new Boolean(false), httpConnection.getErrorStream()); //return errorStream to report errors
            }

            // For POST request we do not follow the redirect

            retVal = httpConnection.getInputStream();

            String contentEncoding = httpConnection.getHeaderField("Content-Encoding");
            if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                retVal = new GZIPInputStream(retVal);
            }

            if(isCookieEnabled){
                // Handling cookies
                List<String> value = httpConnection.getHeaderFields().get("Set-Cookie");
                if(value != null){
                    for(String cookie : value){
                        cookieManager.getCookieStore().add(URI.create(httpConnection.getURL().toString()), HttpCookie.parse(cookie).get(0));
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            AnvtLog.e(logTag, "Error occurred for url: " + url);
            e.printStackTrace();
            return new Pair<>(new Boolean(false), null);
        }
        return new Pair<>(new Boolean(true), retVal);
    }
}
