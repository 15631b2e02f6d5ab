/*
 * Gives tests one way to start the game and to wait for its work. settle drains the GL thread
 * queue and then the main looper. fromGameThread makes a call the way the native game would and
 * then drains the main looper.
 */
package org.cocos2dx.PalaceClient360;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import nativegame.NativeGame;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the launcher activity as the host does, on a fresh process state, and lets the GL and UI
 * threads run what they were handed.
 */
public final class GameRun {

	private GameRun() {
	}

	public static ActivityController<PalaceClient> start() {
		// The SDK, the native call log and the static flags persist across tests in one process,
		// so each start resets them before building the activity.
		NativeGame.reset();
		Matrix.reset();
		Cocos2dxActivity.bSoInited = false;
		Cocos2dxActivity.bIsOnPause = false;
		Cocos2dxGLSurfaceView.bIsOnPause = false;
		ActivityController<PalaceClient> game = Robolectric.buildActivity(PalaceClient.class).setup();
		settle();
		return game;
	}

	/** Runs what the GL thread has queued, then what was posted to the UI thread. */
	public static void settle() {
		CountDownLatch done = new CountDownLatch(1);
		// GL events run in order, so by the time this one counts down, everything queued before it
		// has run.
		Cocos2dxActivity.mGLView.queueEvent(done::countDown);
		try {
			assertTrue("GL thread stuck", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls from a thread of its own, as the native game does, then lets the UI thread run. */
	public static void fromGameThread(Runnable call) {
		Thread thread = new Thread(call);
		thread.start();
		try {
			thread.join(10000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
