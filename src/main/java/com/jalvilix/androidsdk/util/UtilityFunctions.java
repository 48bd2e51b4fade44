/*
 * Static helpers for an Android SDK: AES encryption and decryption with raw byte keys, hex and
 * byte conversions, MD5 hashing, file reading, version comparison, ad URL templating, network,
 * location and device-type queries, a persisted device UUID, and URL parsing. The methods are
 * independent except that constructVastURL uses getMvpdId, getInitialBitrate uses isTV, and
 * getUUID caches its result in the one shared static field. Many failures are caught and reported
 * as null, false or an empty string; decrypt and the byte-key encryptData overload that takes a
 * transformation throw their exceptions instead.
 */
package com.jalvilix.androidsdk.util;

import android.Manifest;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixSDK;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UtilityFunctions {

    /**
     * Process-wide cache for getUUID; once set it is returned without touching preferences again.
     */
    private static UUID deviceUuid = null;

    /**
     * Widens each signed byte to its unsigned value, so 0xFF (-1 as a byte) becomes 255 and 0x7F
     * stays 127; the result has the same length as the input.
     */
    public static int[] convertArray(byte[] b)
    {
        int[] newArray = new int[b.length];

        for (int i=0, len=b.length; i<len; i++)
        {
            newArray[i] = b[i] & 0xff;
        }

        return newArray;
    }

    private static final String AES_ALGORITHM = "AES";
    private static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String DEVICE_ID_PREFS_FILE = "jalvilix_aiom_device_id.xml";
    private static final String DEVICE_ID_KEY = "device_id";

    private static final String BASE62_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Decrypts AES in CBC mode with PKCS5 padding using the caller's key and IV. The key must be
     * 16, 24 or 32 bytes and the IV 16 bytes. Every cipher error, including a wrong key that shows
     * up as a BadPaddingException, is thrown to the caller rather than swallowed.
     */
    public static byte[] decrypt(byte[] encrypted, byte[] keyBytes, byte[] ivBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
        SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
        return cipher.doFinal(encrypted);
    }

    /**
     * Inverse of decrypt with the same key and IV rules, but crypto exceptions are printed and
     * turned into a null result, so callers must null-check.
     */
    public static byte[] encryptData(byte[] plainData, byte[] keyBytes, byte[] ivBytes) {

        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
            SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
            return cipher.doFinal(plainData);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException  | IllegalBlockSizeException | BadPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException e1) {
            e1.printStackTrace();
        }
        return null;

    }

    /**
     * Encrypts with any AES transformation string and no explicit IV, so only modes that need no
     * IV can be initialised this way. Unlike the other encryptData overloads, it throws crypto
     * errors.
     */
    public static byte[] encryptData(byte[] plainData, byte[] keyBytes, String transformation)
        throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(plainData);

    }

    /**
     * Parses pairs of hex digits, upper or lower case, into bytes: "0aFF" gives {0x0A,
     * (byte)0xFF}. The input must have an even length, because an odd trailing digit makes
     * charAt(i+1) throw.
     */
    public static byte[] toByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * The buffer is sized from file.length() before opening, so the file should fit in an
     * int-sized array.
     */
    public static byte[] readFile(File file) {
        // Open file
        byte[] b = new byte[(int) file.length()];
        boolean bytesRead = false;
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));

            // A single read call must fill the whole buffer; a short read leaves bytesRead false
            // and the method returns null, as it does for a missing or unreadable file.
            bytesRead = in.read(b) == file.length();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (bytesRead) ? b : null;
    }

    /**
     * On interruption the thread's interrupt flag is set again, so callers further up can still
     * see that the sleep was cut short.
     */
    public static void sleep(int milli) {
        try {
            Thread.sleep(milli);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Returns the uppercase hex MD5 of the string's default-charset bytes. If MD5 is unavailable,
     * the input is returned unchanged, so the result is not always a 32-character hash.
     */
    public static String md5hash(String message) {
        String digest = message;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] hash = md.digest();
            digest = toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * The format width is twice the byte count, so leading zero bytes survive: {0x00, 0x0F}
     * becomes the BigInteger 15, and "%04X" gives "000F". The signum of 1 keeps bytes with the
     * high bit set positive.
     */
    public static String toHex(byte[] bytes) {
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "X", bi);

    }

    /**
     * Both arguments are Base64 text. The key is decoded to raw AES key bytes and the input to
     * ciphertext, which is decrypted with AES/ECB/NoPadding. The resulting plaintext is itself
     * Base64 and is decoded once more into a String. With NoPadding, the ciphertext length must be
     * a multiple of 16; otherwise the caught IllegalBlockSizeException leaves the result null.
     */
    public static String synchronizeSystem(String akey, String videoID) {
        byte[] plainData;
        String decrypted = null;

        try {
            byte[] keyBytes = Base64.decode(akey.getBytes(), Base64.DEFAULT);
            plainData = Base64.decode(videoID.getBytes(), Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

            SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);

            plainData = cipher.doFinal(plainData);
            plainData = Base64.decode(plainData, Base64.DEFAULT);
            decrypted = new String(plainData);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return decrypted;
    }

    /**
     * Uses the string's raw bytes as the AES key, so it must encode to 16, 24 or 32 bytes; any
     * other length fails with InvalidKeyException and null is returned. No IV is supplied to the
     * CBC cipher.
     */
    public static byte[] encryptData(byte[] plainData, String akey) {

        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
            SecretKeySpec key = new SecretKeySpec(akey.getBytes(), AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(plainData);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException  | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e1) {
            e1.printStackTrace();
        } catch(IllegalArgumentException e) {
            AnvtLog.e("UF::sychronizeSystem", "Illegal argument exception: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Returns the postal code of the device's last known position, or null at any failed step: no
     * location service, no fine-location permission, no cached fix, a geocoder I/O error or no
     * address match.
     */
    public static String getGeoZip(Context context) {
        double longitude = 0.0f;
        double latitude = 0.0f;
        String postalCode = null;
        // Get the location manager
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if(null == locationManager) {
            AnvtLog.e("getGeoZip", "Unable to get location manager. Location service is turned off???");
            return null;
        }

        Location location = null;
        // Without fine-location permission, both provider lookups are skipped, so location stays
        // null and the method returns early.
        if(PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // If GPS was not working, get last location from network provider
            if(location == null){
                // Unable to determine location via GPS, try via network
                AnvtLog.e("getGeoZip", "Unable to find location using GPS. Trying to use network provider!");
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }

        if (location == null) {
            AnvtLog.e("getGeoZip", "Unable to determine location. !");
            return null;
        } else {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context, Locale.getDefault());

        try {
            // Only the first, best-matching address is requested, and its postal code may itself
            // be null.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if(addresses.size() > 0) {
                Address address = addresses.get(0);
                postalCode = address.getPostalCode();
            } else {
                AnvtLog.e("getGeoZip", "Unable to set geo zip no addresses!");
            }
        }
        catch (IOException ioException) {
            AnvtLog.e("getGeoZip", "Unable to set geo zip! " + ioException.getMessage());
        }

        return postalCode;

    }

    /**
     * Same key-length rule and null-on-failure contract as the string-key CBC overload, but the
     * caller chooses the transformation.
     */
    public static byte[] encryptData(byte[] plainData, String akey, String transformation) {

        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec key = new SecretKeySpec(akey.getBytes(), AES_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(plainData);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException  | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e1) {
            e1.printStackTrace();
        } catch(IllegalArgumentException e) {
            AnvtLog.e("UF::sychronizeSystem", "Illegal argument exception: " + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Compares dotted major.minor.patch versions numerically, part by part. Strings longer than
     * five characters are first trimmed to their leading three numeric parts, so "1.2.3-beta"
     * becomes "1.2.3"; compared with "1.2.0", majors and minors are equal and 3 >= 0, so it
     * returns true. Only a is trimmed, not b.
     */
    public static boolean versionGreaterOrEqual(String a, String b) {
        if(a.length() > 5) {
            a = a.replaceFirst("^(\\d+\\.\\d+\\.\\d+).*$", "$1");
        }

        String[] aVersion = a.split("\\.");
        String[] bVersion = b.split("\\.");
        try {
            if (Integer.valueOf(aVersion[0]) > Integer.valueOf(bVersion[0])) {
                return true;
            } else if (Integer.valueOf(aVersion[0]) < Integer.valueOf(bVersion[0])) {
                return false;
            } else if (Integer.valueOf(aVersion[1]) > Integer.valueOf(bVersion[1])) {
                return true;
            } else if (Integer.valueOf(aVersion[1]) < Integer.valueOf(bVersion[1])) {
                return false;
            } else if (Integer.valueOf(aVersion[2]) >= Integer.valueOf(bVersion[2])) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AnvtLog.e("versionGreaterOrEqual", "Unable to comapare due to malformed version number: " + a);
            return false;
        }

        return false;

    }

    // Maps an MVPD name to its ad-targeting id; unknown names are returned unchanged
    private static String getMvpdId(String wowzaMvpd) {
        // A null or empty name passes straight through as the result.
        String mvpdId = wowzaMvpd;
        if (wowzaMvpd != null && wowzaMvpd.length() > 0) {
            if (wowzaMvpd.equalsIgnoreCase("ATT")) {
                mvpdId = "65db43f237832cbf0f299bd8f2bcf2ac";
            } else if (wowzaMvpd.equalsIgnoreCase("Cableone")) {
                mvpdId = "5db43f237832cbf0f299bd8f2bcf2ac";
            } else if (wowzaMvpd.equalsIgnoreCase("Charter")) {
                mvpdId = "4776c3504c43638698130796a1fce1cc";
            } else if (wowzaMvpd.equalsIgnoreCase("Comcast_SSO")) {
                mvpdId = "d8b58f7bfce28eefcc1cdd5b95c3b663";
            } else if (wowzaMvpd.equalsIgnoreCase("Dish")) {
                mvpdId = "d51f95cd19fecba66558f490554838ee";
            } else if (wowzaMvpd.equalsIgnoreCase("Cox")) {
                mvpdId = "45641e46f614125065559617b3efc5a2";
            } else if (wowzaMvpd.equalsIgnoreCase("Mediacom")) {
                mvpdId = "6815c25b7ee92e5e9ec107418df14eed";
            } else if (wowzaMvpd.equalsIgnoreCase("Cablevision")) {
                mvpdId = "725bd42fc9c9394e790b9a73610da431";
            } else if (wowzaMvpd.equalsIgnoreCase("RCN")) {
                mvpdId = "d449c38c8d558224de10ff15dc764568";
            } else if (wowzaMvpd.equalsIgnoreCase("Suddenlink")) {
                mvpdId = "7823d91ca9b240df4ef611416c32bd84";
            } else if (wowzaMvpd.equalsIgnoreCase("Verizon")) {
                mvpdId = "5525ff59adcaac313923ab89d0a618c5";
            } else if (wowzaMvpd.equalsIgnoreCase("WOW")) {
                mvpdId = "fe2066988e1f50e0bbe6ea672084d574";
            } else if (wowzaMvpd.equalsIgnoreCase("Cablevision")) {
                mvpdId = "725bd42fc9c9394e790b9a73610da431";
            }
        }

        return mvpdId;
    }

    /**
     * Returns null when videoID or fwParams is null. Otherwise it builds the URL from a template
     * of bracketed placeholders, adding the _fw_ae segment only for a non-empty mvpdId, which is
     * mapped through getMvpdId.
     */
    public static String constructVastURL(boolean vod, String mvpdId, String videoID, Map<String, String> fwParams) {
        String vastURL = null;
        if (videoID == null) {
            AnvtLog.e("util.constructVastURL", "Unable to construct VAST URL, videoID.");
            return vastURL;
        }
        if (fwParams == null) {
            AnvtLog.e("util.constructVastURL", "Unable to construct VAST URL, no FW params.");
            return vastURL;
        }

        if (mvpdId != null && mvpdId.length() > 0) {
            vastURL = "[server_url]?nw=[network_id]&mode=[mode]&prof=[profile_id]&caid=[videoID]&csid=[site_section_id]&resp=vmap1&flag=+amcb+exvt+slcb+sltp&vdur=60000;_fw_ae=[fw_mvpd];ptgt=a&slid=pre&tpcl=PREROLL&cpsq=5&mind=120&maxd=120"
                    .replace("[fw_mvpd]", getMvpdId(mvpdId));
        } else {
            vastURL = "[server_url]?nw=[network_id]&mode=[mode]&prof=[profile_id]&caid=[videoID]&csid=[site_section_id]&resp=vmap1&flag=+amcb+exvt+slcb+sltp&vdur=60000;ptgt=a&slid=pre&tpcl=PREROLL&cpsq=5&mind=120&maxd=120";
        }

        // [mode] becomes "vod" or "live"; the other placeholders are filled in the steps below.
        if (vod) {
            vastURL = vastURL.replace("[mode]", "vod");
        } else {
            vastURL = vastURL.replace("[mode]", "live");
        }

        // [videoID] is filled before the fwParams loop, so a "videoID" key in fwParams has nothing
        // left to replace.
        vastURL = vastURL.replace("[videoID]", videoID);
        Set<String> keys = fwParams.keySet();
        // Each key fills its matching "[key]" placeholder, for example {"network_id": "42"} turns
        // "nw=[network_id]" into "nw=42". A placeholder with no matching key stays in the URL
        // literally. Every map value must be non-null, because String.replace rejects a null
        // replacement.
        for (String key : keys) {
            vastURL = vastURL.replace("[" + key + "]", fwParams.get(key));
        }
        return vastURL;
    }

    /**
     * Picks a starting bitrate from the connection type. The default is 1224 * 1024 = 1,253,376.
     * Wi-Fi on a TV gives 4896 * 1024 = 5,013,504. Mobile-only gives 400 * 1024 = 409,600. Wi-Fi
     * on a non-TV device keeps the default.
     */
    public static int getInitialBitrate(Context context) {
        int initialBitrate = 1224 * 1024;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean wifiConnected = (wifi != null) ? wifi.isConnected() : false;
            boolean mobileConnected = (mobile != null) ? mobile.isConnected() : false;
            // Wi-Fi is checked first, so when both networks report connected, the Wi-Fi rule
            // applies.
            if (wifiConnected) {
                if (UtilityFunctions.isTV(context)) {
                    initialBitrate = 4896 * 1024;
                }
            } else if (mobileConnected) {
                initialBitrate = 400 * 1024;
            } else {
                AnvtLog.e("setInitialBitrate", "Not on wifi and mobile network???");
            }
        }

        return initialBitrate;
    }

    public static boolean checkNetworkStatus(Context context) {
        boolean isNetworkConnected = false;
        ConnectivityManager connecManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connecManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connecManager.getActiveNetworkInfo();
            // A network that is still connecting also counts as connected.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                isNetworkConnected = true;
            }
        }

        return isNetworkConnected;
    }

    /**
     * Logs a label for four network types and returns the raw TelephonyManager constant for every
     * type, including unlabelled ones.
     */
    public static int getNetworkType(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA) {

            AnvtLog.d("Util.GetNetworkType", "3g");

        }else if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP) {

            AnvtLog.d("Util.GetNetworkType", "4g");

        }else if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS) {

            AnvtLog.d("Util.GetNetworkType", "GPRS");

        }else if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE) {

            AnvtLog.d("Util.GetNetworkType", "EDGE 2g");

        }

        return tm.getNetworkType();
    }


    /**
     * Counts both the large and extra-large screen-size buckets as tablets; the mask isolates the
     * size bits from the other screenLayout flags.
     */
    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public static boolean isTV(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);

        return (manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
    }

    /**
     * Builds a string of len characters, each drawn uniformly from the 62 letters and digits. Zero
     * gives an empty string, and a negative length makes the StringBuilder constructor throw.
     */
    public static String getRandomString(int len) {
        Random rnd = new Random();

        StringBuilder sb = new StringBuilder( len );
        for( int i = 0; i < len; i++ )
            sb.append( BASE62_ALPHABET.charAt( rnd.nextInt(BASE62_ALPHABET.length()) ) );

        return sb.toString();
    }

    /**
     * The index is the rating code: 0 is the empty string, 1 is "TV-Y", and so on up to 7,
     * "TV-MA".
     */
    public static String ratingMapping[] = {
        "",
        "TV-Y",
        "TV-Y7",
        "TV-Y7FV",
        "TV-G",
        "TV-PG",
        "TV-14",
        "TV-MA"
    };
    public static String getRatingString(int index) {
        // Indexes past the end give null, for example 8. A negative index is not checked and
        // throws.
        if (index >= ratingMapping.length) return null;
        return ratingMapping[index];
    }

    /**
     * Captures an event and its extras so the publish can be handed to any executor or handler and
     * run later through JalvilixSDK.publishInternalEvent.
     */
    public static final class InternalEventRunnable implements Runnable {

        private final Bundle        extras;
        private final DataEvents.InternalEvent event;

        public InternalEventRunnable(final DataEvents.InternalEvent event, final Bundle extras) {
            this.event  = event;
            this.extras = extras;
        }

        @Override
        public void run() {
            JalvilixSDK.publishInternalEvent(event, extras);
        }
    }

    /**
     * Returns a per-install UUID with double-checked locking on the class. The lookup order is:
     * the value saved in private preferences, then a name-based UUID from ANDROID_ID, then one
     * from the telephony device id, then a random UUID.
     */
    public static UUID getUUID(Context context) {

        if ( deviceUuid == null ) {
            synchronized (UtilityFunctions.class) {
                if ( deviceUuid == null ) {

                    final SharedPreferences prefs = context.getSharedPreferences(DEVICE_ID_PREFS_FILE,
                            Context.MODE_PRIVATE);

                    final String id = prefs.getString(DEVICE_ID_KEY, null);

                    if (id != null) {
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                        try {
                            // A null ANDROID_ID, or one equal to this fixed value, is not used,
                            // and the telephony id is tried instead.
                            if ( androidId != null && ! "9774d56d682e549c".equals(androidId) ) {
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                final String deviceId = ( (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) ).getDeviceId();
                                deviceUuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The chosen UUID is saved, so later process starts read it back at the
                        // first step instead of deriving it again.
                        prefs.edit().putString(DEVICE_ID_KEY, deviceUuid.toString()).commit();
                    }
                }
            }
        }

        return deviceUuid;
    }

    /**
     * Scans interfaces in enumeration order and returns the first non-loopback address of the
     * requested family; a colon in the text marks IPv6. An empty string means no match or an
     * exception.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        // Uppercasing makes IPv6 hex digits consistent, and it has no effect on
                        // IPv4 dotted decimals.
                        String sAddr = addr.getHostAddress().toUpperCase(Locale.ENGLISH);
                        boolean isIPv4 = sAddr.indexOf(':') <0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone index suffix
                                return delim<0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        } // exceptions are ignored
        return "";
    }

    /**
     * Splits the query into key/value pairs without URL-decoding. Only URLs with exactly one "?"
     * are parsed, and only pairs with exactly one "=" are kept: "p?x=1&y&z=2=3" gives {x=1}. A
     * repeated key keeps its last value.
     */
    public static Map<String, String> getURLParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        String[] segments = url.split("\\?");
        if (segments == null) {
            return params;
        }
        if (segments.length == 2) {
            String[] urlParams = segments[1].split("&");
            if (urlParams != null) {
                for (String urlParam : urlParams) {
                    String[] splitParam = urlParam.split("=");
                    if (splitParam.length == 2) {
                        params.put(splitParam[0], splitParam[1]);
                    }
                }
            }
        }

        return params;
    }

    /**
     * Resolves a path ending in "/" against ".." and any other path against ".", so "/a/b/c.m3u8"
     * gives "/a/b/" and "/a/b/" gives "/a/". Malformed syntax returns null.
     */
    public static String getURLParent(String url) {
        String parent = null;

        try {
            URI child = new URI(url);
            String operator = child.getPath().endsWith("/") ? ".." : ".";
            URI parentURI = child.resolve(operator);
            parent = parentURI.toString();
        } catch (URISyntaxException e) {
        }

        return parent;
    }
}
