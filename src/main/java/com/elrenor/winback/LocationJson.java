package com.elrenor.winback;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

final class LocationJson {

    static String toJson(Location location) {
        if (location == null) return null;
        try {
            return new JSONObject()
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", location.getAccuracy())
                    .put("time", location.getTime())
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
