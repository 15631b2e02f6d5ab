/*
 * Starts the 360 channel's game screen: it loads the native library when the class loads, then
 * publishes the activity statically and makes the SDK mediator named PT_360.
 */
package org.cocos2dx.PalaceClient360;

import android.content.Context;
import android.os.Bundle;

import com.zaltador.mediator.BJMMediator;
import com.zaltador.mediator.BJMSdkLibMediator;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen of the 360 channel.
 */
public class PalaceClient extends Cocos2dxActivity {

	public static Context ctx;
	/**
	 * The native game sends its SDK commands through this mediator.
	 */
	public static BJMSdkLibMediator sSdkLibMediator;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		BJMMediator.sCurActivity = this;
		sSdkLibMediator = new BJMSdkLibMediator("PT_360");
	}
}
