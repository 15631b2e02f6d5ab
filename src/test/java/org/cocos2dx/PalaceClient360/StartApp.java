/*
 * Starts the app once through GameRun under Robolectric and prints, without asserting anything,
 * what came up: the Application the SDK stub was given, the started activity with its GL view and
 * native-init flag, then the activity the SDK stub holds and the native calls recorded so far.
 */
package org.cocos2dx.PalaceClient360;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaltador.mediator.BJMSdkLibMediator;

import nativegame.NativeGame;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): the host creates the Application and opens the
 * launcher activity; this prints what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		System.out.println("360 SDK set up with: " + Matrix.application);
		PalaceClient game = GameRun.start().get();
		System.out.println("screen: " + game + ", GL view: " + Cocos2dxActivity.mGLView
				+ ", native game inited: " + Cocos2dxActivity.bSoInited);
		// The mediator's init message goes in before Matrix.activity is printed, so the next line
		// shows that field as it stands after the message was handled.
		GameRun.fromGameThread(() -> PalaceClient.sSdkLibMediator.childThreadPopMessage(BJMSdkLibMediator.MESSAGE_INIT));
		System.out.println("SDK mediator PT_360: its delegate set up the SDK for " + Matrix.activity);
		System.out.println("reached the game: " + NativeGame.calls);
	}
}
