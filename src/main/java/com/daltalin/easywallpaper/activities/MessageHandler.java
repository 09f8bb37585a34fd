/*
 * Handler that shows the string stored under "message" in each incoming message's data as a toast.
 */
package com.daltalin.easywallpaper.activities;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final FlashActivity activity;

	MessageHandler(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// getData creates an empty bundle when none was set, so a message without data yields a
		// null string here.
		String message = msg.getData().getString("message");
		activity.showToast(message);
	}
}
