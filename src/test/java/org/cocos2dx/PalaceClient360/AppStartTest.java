/*
 * Checks start-up. The application class must have handed itself to the SDK before any screen
 * opens. Opening the game screen must then publish the activity, size native init to the display,
 * hide the loading image and let MESSAGE_INIT reach the SDK.
 */
package org.cocos2dx.PalaceClient360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaltador.mediator.BJMSdkLibMediator;

import nativegame.NativeGame;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void sdkIsSetUpBeforeAnyScreen() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof QihooSdkApplication);
		assertSame(RuntimeEnvironment.getApplication(), Matrix.application);
	}

	@Test
	public void gameScreenOpens() {
		PalaceClient game = GameRun.start().get();

		assertSame(game, PalaceClient.ctx);
		assertSame(game.findViewById(R.id.game_gl_surfaceview), Cocos2dxActivity.mGLView);
		DisplayMetrics dm = game.getResources().getDisplayMetrics();
		// nativeInit is the first native call, and it carries the display's pixel width and
		// height.
		assertEquals("nativeInit " + dm.widthPixels + " " + dm.heightPixels, NativeGame.calls.get(0));
		assertTrue(Cocos2dxActivity.bSoInited);
		assertEquals(View.GONE, game.findViewById(R.id.game_loading).getVisibility());

		GameRun.fromGameThread(() -> PalaceClient.sSdkLibMediator.childThreadPopMessage(BJMSdkLibMediator.MESSAGE_INIT));
		// MESSAGE_INIT initialises the SDK with the game activity.
		assertSame(game, Matrix.activity);
	}
}
