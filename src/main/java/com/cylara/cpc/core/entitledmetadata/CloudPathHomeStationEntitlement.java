/*
 * Turns one JSON station record into a CloudPathGeoStationEntitlement, giving each absent key an
 * empty string or false. A JSON error stops parsing but still returns the partly filled object,
 * and toString prints the inherited callsign, URL and rights fields.
 */
package com.cylara.cpc.core.entitledmetadata;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudPathHomeStationEntitlement extends CloudPathStationEntitlement {

    /**
     * Keeps no state between calls, so each call returns a new object built only from the given
     * JSON text.
     */
    public CloudPathStationEntitlement parseGeoEndpointGeoStation(String data){

        CloudPathGeoStationEntitlement geoStation=new CloudPathGeoStationEntitlement();

        try{

            JSONObject station=new JSONObject(data);
            String callsign=(station.has("channel"))?station.getString("channel"):"";

            // A callsign containing "east" or "west" is at least four characters long, so the
            // insert index is never negative; "kabceast" (length 8) gets a hyphen at index 4 and
            // becomes "kabc-east".
            if(!TextUtils.isEmpty(callsign) && (callsign.contains("east") || callsign.contains("west")))
                callsign=new StringBuilder(callsign).insert((callsign.length()-4),"-").toString();

            String homeStation=(station.has("homeChannel"))?station.getString("homeChannel"):"";
            // homeChannel wins over channel unless it is empty or the literal text "null".
            geoStation.setCallsign((TextUtils.isEmpty(homeStation) || homeStation.equals("null"))?callsign:homeStation);
            geoStation.setLogoUrl((station.has("logoUrl"))?station.getString("logoUrl"):"");
            geoStation.setWebsite((station.has("website"))?station.getString("website"):"");
            geoStation.setHasTVERights((station.has("tveRights"))?station.getBoolean("tveRights"):false);
            geoStation.setHasMVPDRights((station.has("mvpdRights"))?station.getBoolean("mvpdRights"):false);
            // streamingRights is written through setHasStreamingRights.
            geoStation.setHasStreamingRights((station.has("streamingRights"))?station.getBoolean("streamingRights"):false);
            geoStation.setTimezoneChannel((station.has("timezoneChannel"))?station.getBoolean("timezoneChannel"):false);

            String dmaCode="";
            // dma_code is preferred over dma, and the DMA code stays empty when neither key
            // exists.
            if(station.has("dma_code")){
                dmaCode=station.getString("dma_code");
            }else if(station.has("dma")){
                dmaCode=station.getString("dma");
            }
            geoStation.setDmaCode(dmaCode);

        }catch (JSONException e){
            // Fields set before the failing key are kept.
            Log.e("CPC", String.valueOf(e));
        }

        return geoStation;

    }

    @Override
    public String toString() {
        // Timezone and DMA values are left out of this text.
        return "CloudPathHomeStationEntitlement{" +
                "callsign='" + getCallsign() + '\'' +
                ", logoUrl='" + getLogoUrl() + '\'' +
                ", website='" + getWebsite() + '\'' +
                ", hasTVERights=" + isHasTVERights() +
                ", hasMVPDRights=" + isHasMVPDRights() +
                ", hasStreamingRights=" + isHasStreamingRights() +
                '}';
    }
}
