package com.elrenor.winback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.io.Response;
import com.elrenor.winback.utils.lang.EmptyUtils;
import com.elrenor.winback.utils.lang.StringUtils;
import com.elrenor.winback.utils.lang.TimeFormatter;

class ConfigSyncTask extends BackgroundTask<Bundle, Void, Void>{
	
	final WinbackService service;

	ConfigSyncTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Bundle... params) {
        Logger.info(WinbackService.TAG, "Performing configuration sync...");

        boolean fromBoot = EmptyUtils.isNotEmpty(params) && params[0] != null ? params[0].getBoolean("from_boot", false) : false;
		
		long last_updated = service.preferences.getLong("last_updated");
		long configRefreshInterval = service.preferences.getLong("config_refresh");
		boolean forceInterval = service.preferences.getBoolean("force_interval");
		
		String userSegment = service.preferences.getString("user_segment");
		String lastUserSegment = service.preferences.getString("last_user_segment");
		
		String userId = service.preferences.getString("user_id");
		String lastUserId = service.preferences.getString("last_user_id");
		
		boolean eulaStatus = service.preferences.getBoolean("eula");
		boolean lastKnownEulaStatus = service.preferences.getBooleanOrDefault("last_eula", true);

        Logger.debug(WinbackService.TAG, "last updated: %1$s, refresh interval: %2$s, user segment: %3$s, last user segment: %4$s, user id: %5$s, last user id: %6$s",
                TimeFormatter.formatDate(last_updated),
                TimeFormatter.formatDuration(configRefreshInterval),
                userSegment,
                lastUserSegment,
                userId,
                lastUserId);

		boolean timePassed = System.currentTimeMillis() - configRefreshInterval >= last_updated;
		boolean segmentUpdated = StringUtils.isNotEqual(userSegment, lastUserSegment);
		boolean userUpdated = StringUtils.isNotEqual(userId, lastUserId);
		boolean eulaStatusChanged = (eulaStatus != lastKnownEulaStatus);

        Logger.debug(WinbackService.TAG, "time passed: %1$b, segment changed: %2$b, user id changed: %3$b force Interval: %4$b", timePassed, segmentUpdated, userUpdated, forceInterval);
		
		if(shouldSync(timePassed, segmentUpdated, userUpdated, eulaStatusChanged, forceInterval)){
			
			int statusCode = syncConfiguration();
			
			boolean doschedule = true;
			
			// 100000: fetched, 100001: already up to date, 100004: retry after the fallback interval
			switch (statusCode) {
				case 100000:
				case 100001:
					doschedule = true;
					operationSuccess(userSegment, userId, eulaStatus);
					break;
			
				case 100004:
					doschedule = false;
					break;
			}

            scheduleNextSync(doschedule);

            Logger.info(WinbackService.TAG, "Performing configuration sync... DONE");
		} else {
			if(fromBoot){
                Logger.verbose(WinbackService.TAG, "application started from boot, rescheduling next configuration sync.");

                scheduleNextSync(true);
            }

            Logger.info(WinbackService.TAG, "Performing configuration sync... UP-TO DATE");
		}

		return null;
	}
	
	private void operationSuccess(String userSegment, String userId, boolean eulaStatus){
		
		service.preferences
			.set("last_updated", System.currentTimeMillis())
			.set("last_user_segment", userSegment)
			.set("last_user_id", userId)
			.set("last_eula", eulaStatus)
			.save();
		
	}
	
	private boolean shouldSync(boolean timePassed, boolean segmentUpdated, boolean userUpdated, boolean eulaStatusChanged, boolean forceInterval){
		return timePassed || (segmentUpdated && !forceInterval) || (userUpdated && !forceInterval) || (eulaStatusChanged && !forceInterval);
	}
	
	private int syncConfiguration(){

        Logger.info(WinbackService.TAG, "Performing configuration sync... FETCHING");
		
		ConfigRequestBuilder requestBuilder = new ConfigRequestBuilder();
		ConfigFetcher fetcher = new ConfigFetcher();
		Response response = fetcher.fetch(requestBuilder.build(service.context, service.preferences));
		
		switch (response.code) {
			case 100000:
				requestBuilder.applyResponse(service.context, service.preferences, response);
                Logger.info(WinbackService.TAG, "Performing configuration sync... FETCHING DONE");
				break;

			case 100001:
                Logger.info(WinbackService.TAG, "Performing configuration sync... FETCHING UP-TO DATE");
				break;
				
			default:
                Logger.warn(WinbackService.TAG, "Performing configuration sync... FETCHING FAILED");
				break;
		}

		return response.code;
	}

    private void scheduleNextSync(boolean doschedule){

		long interval = service.preferences.getLong(doschedule ? "config_refresh" : "fallback_interval");
		long nextTime = System.currentTimeMillis() + interval;

        Logger.debug(WinbackService.TAG, "configuration properties after sync -> Next Time: %1$s, new refresh interval: %2$s",
                TimeFormatter.formatDate(nextTime),
                TimeFormatter.formatDuration(interval));

		AlarmManager alarmManager = (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, nextTime, createSyncIntent());
	}

	private PendingIntent createSyncIntent(){
		String action = String.format("%s.%s", service.context.getPackageName(), "action.CONFIGURATION_SYNC");
		Intent intent = WinbackService.createIntent(service.context, null, action, null);
		return PendingIntent.getService(
                        service.context,
                        service.context.getPackageName().hashCode() - 479633636,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
	}
}
