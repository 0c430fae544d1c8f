package com.elrenor.winback;

class GlobalReceiverUpdateTask extends BackgroundTask<Void, Void, Void>{
	
	final WinbackService service;

	GlobalReceiverUpdateTask(WinbackService service){
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		if(service.globalReceiver != null){
			GlobalReceiver.register(service, service.globalReceiver);
			GlobalReceiver.update(service.context);
		}
		return null;
	}

}
