/*
 * Base for services that report results through an Android Handler by packing one Serializable
 * value into a Message.
 */
package com.wellalor.emisgh.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

public abstract class Service {
	
	protected Handler handler;
	
	public Service(Handler handler) {
		this.handler = handler;
	}
	
	protected Message createMessage(String key, Serializable value){
		// The handler must not be null, or this throws NullPointerException. The Message is
		// returned unsent, so the caller has to send it.
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putSerializable(key, value);
		msg.setData(bundle);
		return msg;
	}
}
