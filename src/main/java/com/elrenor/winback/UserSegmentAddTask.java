package com.elrenor.winback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.elrenor.winback.utils.Logger;
import com.elrenor.winback.utils.lang.CharSequenceUtils;
import com.elrenor.winback.utils.lang.EmptyUtils;
import com.elrenor.winback.utils.lang.StringUtils;

class UserSegmentAddTask extends BackgroundTask<String, Void, Void>{

	final WinbackService service;
	
	UserSegmentAddTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(String... params) {
        Logger.info(WinbackService.TAG, "Adding User Segment...");

		String newUserSegment = EmptyUtils.isNotEmpty(params) ? params[0] : null;

		if(newUserSegment == null)return null;

        Logger.debug(WinbackService.TAG, "new user segment: %s", newUserSegment);

		newUserSegment = encode(newUserSegment);
		
		String userSegment = service.preferences.getStringOrDefault("user_segment", "");

		if(!CharSequenceUtils.isEmpty(userSegment)){
			userSegment = String.format("%s%s%s", userSegment, ",", newUserSegment);
		} else {
			userSegment = newUserSegment;
		}
		
		service.preferences.set("user_segment", userSegment).save();

        Logger.info(WinbackService.TAG, "Adding User Segment... DONE");

		return null;
	}

	// as a segment is stored: commas escaped, URL-encoded
	static String encode(String newUserSegment) {
		newUserSegment = StringUtils.escape(newUserSegment, ",");
		try {
			newUserSegment = URLEncoder.encode(newUserSegment, "UTF-8");
		} catch (UnsupportedEncodingException e) {
            Logger.debug(WinbackService.TAG, "Can't url encode user segment unknown Encoding", e);
		}
		return newUserSegment;
	}
	
}
