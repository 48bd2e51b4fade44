/*
 * Turns timed metadata read from a stream's ID3 tags, given as a JSONObject, into a smaller
 * JSONObject of cue, stream-info, stream-id and timed-metadata strings. Several entries are
 * comma-separated key=value lines that parseKeyValuePairs splits into a map, and others are Base64
 * payloads decoded once or twice. parseANVStreamCue pulls Base64 JSON out of a cue whose ctx is
 * vast. parseANVStreamCueSec instead gets an AES key through KeyRefResolver and decrypts the data
 * field with decryptAes. Failures are logged or printed and give null or a missing entry, not an
 * exception.
 */
package com.jalvilix.androidsdk.util;

import android.util.Base64;

import com.jalvilix.androidsdk.data.keys.KeyRefResolver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ANVUtilityFunctions {
    private static final String logTag = ANVUtilityFunctions.class.getSimpleName();
    /**
     * Most of these names act both as keys looked up in the incoming ID3 object and as keys
     * written to the result, so renaming one changes both sides.
     */
    private static final String streamCueKey = "jalvilixStreamCue";
    private static final String streamCueSecKey = "jalvilixStreamCueSec";
    private static final String streamIdKey = "jalvilixStreamId";
    private static final String streamInfoKey = "jalvilixStreamInfo";
    private static final String timedMetadataKey = "jalvilixTimedMetadata";
    private static final String metadataUrnMs1 = "urn:jalvilix:ms1:20160719";
    private static final String metadataUrnMs2 = "urn:jalvilix:ms2:20160719";

    /**
     * Both arguments are Base64 text: the key decodes to raw AES key bytes and the data to
     * ciphertext. The decrypted bytes are Base64 again and are decoded once more before becoming
     * the string. With NoPadding the ciphertext must be a multiple of 16 bytes, and the key must
     * decode to 16, 24 or 32 bytes, or the cipher throws. Any caught exception gives null.
     */
    private static String decryptAes(String encodedKey, String encryptedEncodedData){
        String plainEncodeData = null;
        try{
            byte[] ekey = Base64.decode(encodedKey.getBytes(), Base64.DEFAULT);
            byte[] decodedContent = Base64.decode(encryptedEncodedData.getBytes(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(ekey, "AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] eData = cipher.doFinal(decodedContent);
            byte[] eContent = Base64.decode(eData, Base64.DEFAULT);
            plainEncodeData = new String(eContent);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | IllegalArgumentException e){
            e.printStackTrace();
        }
        return plainEncodeData;
    }

    /**
     * Returns an empty object when id3 is null. Later blocks can overwrite earlier ones: an ms1
     * entry replaces the cue stored from streamCueKey, and an ms2 entry replaces the stream info,
     * because they write to the same output keys.
     */
    public static JSONObject parseANVMetadata(JSONObject id3){
        JSONObject metadata = new JSONObject();
        if (id3 == null){
            AnvtLog.e(logTag, "Parse parseANVMetadata failed due to broken line data.");
        } else {
            if (id3.has(streamCueKey)){
                String anvStreamCue = parseANVStreamCue(id3.optString(streamCueKey));
                if (anvStreamCue != null && !anvStreamCue.isEmpty()){
                    try {
                        metadata.put(streamCueKey, anvStreamCue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (id3.has(streamInfoKey)){
                try {
                    // Only the type value is kept. If the info line has no type pair, get returns
                    // null, and put with a null value removes the key, so no entry is stored.
                    metadata.put(streamInfoKey, parseKeyValuePairs(id3.getString(streamInfoKey)).get("type"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (id3.has(streamIdKey)){
                try {
                    metadata.put(streamIdKey, id3.getString(streamIdKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (id3.has(metadataUrnMs1)){
                try {
                    // The ms1 value is Base64 applied twice, so it is decoded twice and stored as
                    // the cue directly, with no ctx check or key=value parsing.
                    byte[] bt = Base64.decode(id3.getString(metadataUrnMs1).getBytes(), Base64.DEFAULT);
                    bt = Base64.decode(bt, Base64.DEFAULT);
                    metadata.put(streamCueKey, new String(bt));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (id3.has(metadataUrnMs2)){
                try {
                    // The ms2 value is decoded once, and the text is parsed as the same key=value
                    // line that streamInfoKey carries in plain form.
                    byte[] bt = Base64.decode(id3.getString(metadataUrnMs2).getBytes(), Base64.DEFAULT);
                    String body = new String(bt);
                    metadata.put(streamInfoKey, parseKeyValuePairs(body).get("type"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(id3.has(timedMetadataKey)){
                try {
                    // Timed metadata is decoded once and stored as text without further parsing.
                    byte[] bt = Base64.decode(id3.getString(timedMetadataKey).getBytes(), Base64.DEFAULT);
                    metadata.put(timedMetadataKey, new String(bt));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return metadata;
    }

    /**
     * Expects a line such as ctx=vast,json=<Base64>, where ctx is compared without regard to case.
     * Returns the decoded JSON text, or logs and returns null at the first missing or empty part.
     */
    public static String parseANVStreamCue(String streamCue){
        if(streamCue == null){
            AnvtLog.e(logTag, "Parse ANVStreamCue failed due to broken line data.");
            return null;
        }
        HashMap<String, String> map = parseKeyValuePairs(streamCue);
        if(!map.containsKey("ctx") || !map.get("ctx").equalsIgnoreCase("vast")){
            AnvtLog.e(logTag, "Parse ANVStreamCue failed due to missing ctx information.");
            return null;
        }
        if(!map.containsKey("json")){
            AnvtLog.e(logTag, "Parse ANVStreamCue failed due to missing vast data.");
            return null;
        }
        String json = map.get("json");
        if(json == null || json.isEmpty()){
            AnvtLog.e(logTag, "Parse ANVStreamCue failed due to empty vast data.");
            return null;
        }
        byte[]vastData = Base64.decode(json.getBytes(), Base64.DEFAULT);
        if(vastData == null){
            AnvtLog.e(logTag, "Parse ANVStreamCue failed due to failed decoding.");
            return null;
        }
        return new String(vastData);
    }

    /**
     * Expects ctx=vast plus keyref and data pairs. keyref goes to KeyRefResolver, whose result
     * must be JSON text with a key field holding the Base64 AES key, and data is then decrypted by
     * decryptAes. Each missing piece, and key text that is not valid JSON, logs and gives null.
     */
    public static String parseANVStreamCueSec(String streamCueSec){
        HashMap<String, String> map = parseKeyValuePairs(streamCueSec);
        if(!map.containsKey("ctx") || !map.get("ctx").equalsIgnoreCase("vast")){
            AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to missing ctx information.");
            return null;
        }
        if(!map.containsKey("keyref")){
            AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to missing key reference information.");
            return null;
        }
        if(!map.containsKey("data")){
            AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to missing data information.");
            return null;
        }
        String keyHint = map.get("keyref");
        String encodedData = map.get("data");
        String keyInfo = KeyRefResolver.resolveKeyRef(keyHint);
        if(keyInfo == null || keyInfo.isEmpty()){
            AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to empty key data.");
            return null;
        }
        try{
            JSONObject keyInfoJson = JSONObjectInstrumentation.init(keyInfo);
            // optString returns an empty string when key is absent, so the empty check below is
            // what catches a missing key.
            String encodedKey = keyInfoJson.optString("key");
            if(encodedKey == null || encodedKey.isEmpty()){
                AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to missing key information.");
                return null;
            }
            return decryptAes(encodedKey, encodedData);
        }catch (JSONException e){
            AnvtLog.e(logTag, "Parse ANVStreamCueSec failed due to invalid key data.");
        }
        return null;
    }

    /**
     * Parses the text as JSON and reads vast_meta_url from it. Nothing is returned, and a parse
     * failure or a missing field is only printed as a stack trace.
     */
    public static void parseVastMetadata(String vastMetadata){
        if(vastMetadata == null){
            AnvtLog.e(logTag, "Parse VastMetadata failed due to broken line data.");
            return;
        }

        try{
            JSONObject json = JSONObjectInstrumentation.init(vastMetadata);
            json.getString("vast_meta_url");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Splits on commas, then each piece on =, so values cannot contain commas, and a later
     * duplicate key overwrites an earlier one. Example: ctx=vast,json=abc gives {ctx: vast, json:
     * abc}. String.split drops trailing empty strings, so a value ending in = such as Base64
     * padding still splits into two parts but loses those = characters. An = inside a value gives
     * three or more parts, and that pair is logged and skipped.
     */
    private static HashMap<String, String> parseKeyValuePairs(String line){
        HashMap<String, String> map = new HashMap<>();
        String[] lines = line.split(",");
        String[] keyValue;
        for(String str : lines){
            keyValue= str.split("=");
            if(keyValue.length!=2){
                AnvtLog.e(logTag, "Unable to extract data from m3u8 line: "+line);
            }else {
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }
}
