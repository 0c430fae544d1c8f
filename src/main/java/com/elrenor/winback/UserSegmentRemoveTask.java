package com.elrenor.winback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.text.TextUtils;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.lang.EmptyUtils;

class UserSegmentRemoveTask extends BackgroundTask<String, Void, Void>{

	final WinbackService service;
	
	UserSegmentRemoveTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(String... params) {
        Logger.info(WinbackService.TAG, "Removing User Segment...");

		String removedSegment = EmptyUtils.isNotEmpty(params) ? params[0] : null;

		if(removedSegment == null)return null;

		removedSegment = UserSegmentAddTask.encode(removedSegment);

		List<String> segments = new ArrayList<String>(Arrays.asList(service.preferences.getStringOrDefault("user_segment", "").split(",")));
		segments.remove(removedSegment);

		service.preferences.set("user_segment", segments.isEmpty() ? null : TextUtils.join(",", segments)).save();

        Logger.info(WinbackService.TAG, "Removing User Segment... DONE");

		return null;
	}
	
}
