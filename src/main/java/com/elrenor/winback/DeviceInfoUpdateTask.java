package com.elrenor.winback;

import com.elrenor.winback.utils.Logger;

class DeviceInfoUpdateTask extends BackgroundTask<Void, Void, Void> {

    final WinbackService service;

    DeviceInfoUpdateTask(WinbackService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Logger.info(WinbackService.TAG, "Updating device information...");

        service.preferences
                .set("gaid", DeviceInfo.getAdvertisingId(service.context))
                .set("last_known_location", LocationJson.toJson(DeviceInfo.getLastKnownLocation(service.context)))
                .save();

        Logger.info(WinbackService.TAG, "Updating device information... DONE");

        return null;
    }

}
