/*
 * Parses a geo endpoint JSON response into a station entitlement that adds a timezone-channel flag
 * and a DMA code to the inherited callsign, logo, website and rights fields. The parser reads each
 * key only when it is present, so absent keys leave an empty string or false. It fills a fresh
 * instance rather than the receiver. toString prints the inherited values through their getters
 * alongside the two fields declared here.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class CloudPathGeoStationEntitlement extends CloudPathStationEntitlement {

    private boolean isTimezoneChannel;
    private String dmaCode;

    public String getDmaCode() {
        return dmaCode;
    }

    public boolean isTimezoneChannel() {
        return isTimezoneChannel;
    }

    /**
     * Returns a new object on every call, even when parsing fails: a JSONException is logged, and
     * fields set before the failure keep their values while the rest stay as a fresh instance has
     * them.
     */
    public CloudPathStationEntitlement parseGeoEndpointGeoStation(String geoEndpointResponse) {
        CloudPathGeoStationEntitlement stationEntitlement = new CloudPathGeoStationEntitlement();

        try {
            JSONObject jsonObject = JSONObjectInstrumentation.init(geoEndpointResponse);
            String callsign = "";
            if (jsonObject.has("channel")) {
                callsign = jsonObject.getString("channel");
            }

            // East/west channel names get a hyphen before their last four characters
            if (!TextUtils.isEmpty(callsign) &&(callsign.contains("east")||callsign.contains("west")))
            {
               // The index is never negative, because any string containing "east" or "west" has
               // at least four characters; for example "abcwest" (length 7) gives index 3 and
               // becomes "abc-west".
               int index= callsign.length()-4;
                StringBuilder returnStringBuilder = new StringBuilder(callsign);
                callsign= returnStringBuilder.insert(index,"-").toString();
            }

            String geoChannel = "";
            if (jsonObject.has("geoChannel")) {
                geoChannel = jsonObject.getString("geoChannel");
            }
            // A usable geoChannel replaces the adjusted channel. The literal "null" is also
            // rejected, since Android's JSONObject returns that text for a JSON null value.
            if (!TextUtils.isEmpty(geoChannel) && !geoChannel.equals("null")) {
                stationEntitlement.setCallsign(geoChannel);
            } else {
                stationEntitlement.setCallsign(callsign);
            }

            String logoUrl = "";
            if (jsonObject.has("logoUrl")) {
                logoUrl = jsonObject.getString("logoUrl");
            }
            stationEntitlement.setLogoUrl(logoUrl);

            String website = "";
            if (jsonObject.has("website")) {
                website = jsonObject.getString("website");
            }
            stationEntitlement.setWebsite(website);

            // Each flag stays false when its key is absent; a value that cannot be read as a
            // boolean throws JSONException and stops the remaining fields from being set.
            boolean tveRights = false;
            if (jsonObject.has("tveRights")) {
                tveRights = jsonObject.getBoolean("tveRights");
            }
            stationEntitlement.setHasTVERights(tveRights);

            boolean mvpdRights = false;
            if (jsonObject.has("mvpdRights")) {
                mvpdRights = jsonObject.getBoolean("mvpdRights");
            }
            stationEntitlement.setHasMVPDRights(mvpdRights);

            boolean streamingRights = false;
            if (jsonObject.has("streamingRights")) {
                streamingRights = jsonObject.getBoolean("streamingRights");
            }
            stationEntitlement.setHasStreamingRights(streamingRights);

            boolean isTimezoneChannel = false;
            if (jsonObject.has("timezoneChannel")) {
                isTimezoneChannel = jsonObject.getBoolean("timezoneChannel");
            }
            stationEntitlement.setTimezoneChannel(isTimezoneChannel);

            // dma_code takes priority, dma is read only when dma_code is absent, and an empty
            // string is stored when neither exists.
            String dmaCode = "";
            if (jsonObject.has("dma_code")) {
                dmaCode = jsonObject.getString("dma_code");
            }else if(jsonObject.has("dma")){
                dmaCode = jsonObject.getString("dma");
            }
            stationEntitlement.setDmaCode(dmaCode);
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }

        return stationEntitlement;
    }

    public void setDmaCode(String dmaCode) {
        this.dmaCode = dmaCode;
    }

    public void setTimezoneChannel(boolean timezoneChannel) {
        this.isTimezoneChannel = timezoneChannel;
    }

    @Override
    public String toString() {
        return "CloudPathGeoStationEntitlement{" +
                "callsign='" + getCallsign() + '\'' +
                ", logoUrl='" + getLogoUrl() + '\'' +
                ", website='" + getWebsite() + '\'' +
                ", hasTVERights=" + isHasTVERights() +
                ", hasMVPDRights=" + isHasMVPDRights() +
                ", hasStreamingRights=" + isHasStreamingRights() +
                ", isTimezoneChannel=" + isTimezoneChannel +
                ", dmaCode='" + dmaCode + '\'' +
                '}';
    }
}
