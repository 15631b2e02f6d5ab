/*
 * Drives the started game activity's GL view, lifecycle and text field under Robolectric and
 * checks, by the strings NativeGame records, what reaches the native side and in what order. Each
 * test starts the app through GameRun, takes the static GL view and clears the record, and it
 * calls GameRun.settle before comparing that record. Several tests clear the static bSoInited flag
 * to show that input, frames and lifecycle calls are held back until native init.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import nativegame.NativeGame;

import org.cocos2dx.PalaceClient360.GameRun;
import org.cocos2dx.PalaceClient360.PalaceClient;
import org.cocos2dx.PalaceClient360.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * The controller from GameRun.start; tests pause and resume the activity through it and reach
	 * the activity itself with get().
	 */
	private ActivityController<PalaceClient> game;
	private Cocos2dxGLSurfaceView view;

	@Before
	public void startGame() {
		game = GameRun.start();
		view = Cocos2dxActivity.mGLView;
		// Calls made while starting are dropped here, so each expected list holds only what its
		// own test caused.
		NativeGame.calls.clear();
	}

	/**
	 * One-pointer event at time 0 with no meta state; its single pointer has id 0, which is the
	 * first number of each recorded begin and end and the [0] of a recorded move.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	/**
	 * Pointer i gets id 5 + i at (10(i+1), 20(i+1)), so id 5 at (10, 20) and id 6 at (20, 40); ids
	 * differ from indexes so a record shows which of the two was passed.
	 */
	private static MotionEvent twoFingers(int action) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = 5 + i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 10 * (i + 1);
			coords[i].y = 20 * (i + 1);
		}
		return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchesAndKeysReachTheGame() {
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
		// KEYCODE_BACK is 4 in Android's key codes, hence the expected "nativeKeyDown 4".
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.settle();

		// Begin and end carry one id and position, while move carries arrays of all pointers, even
		// with only one.
		assertEquals(Arrays.asList("nativeTouchesBegin 0 10.0 20.0", "nativeTouchesMove [0] [30.0] [40.0]",
				"nativeTouchesEnd 0 30.0 40.0", "nativeKeyDown 4"), NativeGame.calls);
	}

	@Test
	public void secondPointerAndCancelCarryTheirIds() {
		// Pointer index 1 is packed above the action: ACTION_POINTER_DOWN (5) ORed with 1 << 8, so
		// only the second finger, id 6 at (20, 40), is expected to begin.
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		view.dispatchTouchEvent(twoFingers(secondDown));
		view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_CANCEL));
		// The expected list has no nativeKeyDown, so this key must not reach the game, unlike BACK
		// in the first test.
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		GameRun.settle();

		// Cancel carries every pointer, ids and coordinates in pointer order, while the
		// pointer-down carried only the indexed one.
		assertEquals(Arrays.asList("nativeTouchesBegin 6 20.0 40.0",
				"nativeTouchesCancel [5, 6] [10.0, 20.0] [20.0, 40.0]"), NativeGame.calls);
	}

	@Test
	public void nothingReachesTheGameBeforeNativeInit() {
		// With this static flag off, every path below, input, rendering and surface creation
		// alike, is expected to record nothing.
		Cocos2dxActivity.bSoInited = false;
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		view.mCocos2dxRenderer.onSurfaceCreated(null, null);
		view.mCocos2dxRenderer.onDrawFrame(null);
		GameRun.settle();

		assertEquals(Collections.emptyList(), NativeGame.calls);
	}

	@Test
	public void pauseAndResumeReachTheGame() {
		game.pause();
		GameRun.settle();
		game.resume();
		GameRun.settle();

		assertEquals(Arrays.asList("nativeOnPause", "nativeOnResume"), NativeGame.calls);
	}

	/**
	 * Before native init, pause and resume are expected only to flip the activity's static
	 * bIsOnPause, true after pause and false after resume, with no native lifecycle call recorded.
	 */
	@Test
	public void pauseBeforeInitIsTakenByResumeBeforeInit() {
		Cocos2dxActivity.bSoInited = false;
		game.pause();
		GameRun.settle();
		assertTrue(Cocos2dxActivity.bIsOnPause);

		game.resume();
		GameRun.settle();
		assertFalse(Cocos2dxActivity.bIsOnPause);
		assertEquals(Collections.emptyList(), NativeGame.calls);
	}

	@Test
	public void surfaceChangeResumesPausedView() {
		game.pause();
		GameRun.settle();
		// The pause's own calls are cleared so the list below holds only what the size change
		// caused.
		NativeGame.calls.clear();

		view.mCocos2dxRenderer.onSurfaceChanged(null, 320, 470);
		GameRun.settle();
		// This is the view's static bIsOnPause, not the activity's flag checked in the test above.
		assertFalse(Cocos2dxGLSurfaceView.bIsOnPause);
		assertEquals(Arrays.asList("nativeOnResume"), NativeGame.calls);
	}

	@Test
	public void textInputReachesTheGame() {
		// The text the field shows once focused comes from nativeGetContentText, set here to "ab".
		NativeGame.values.put("nativeGetContentText", "ab");
		EditText field = game.get().findViewById(R.id.textField);
		InputMethodManager imm = (InputMethodManager) game.get().getSystemService(Context.INPUT_METHOD_SERVICE);

		field.requestFocus();
		assertEquals("ab", field.getText().toString());
		assertTrue(shadowOf(imm).isSoftInputVisible());
		field.append("c");
		// Appending "c" to "ab" gives insert c; replacing indexes 1 to 3 of "abc", the "bc", with
		// "x" gives two backward deletes then insert x, each edit followed by nativeOnTextChanged.
		field.getText().replace(1, 3, "x");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		GameRun.settle();

		assertFalse(shadowOf(imm).isSoftInputVisible());
		// Showing and hiding the keyboard report the GL view's height, so the expected strings
		// read it from the view rather than from a fixed number.
		int height = view.getHeight();
		assertEquals(Arrays.asList("nativeInputBoardWillShow " + height, "nativeInsertText c", "nativeOnTextChanged",
				"nativeDeleteBackward", "nativeDeleteBackward", "nativeInsertText x", "nativeOnTextChanged",
				"nativeInputBoardWillHide " + height), NativeGame.calls);
	}

	@Test
	public void framesRenderAndNewSurfaceReinits() {
		view.mCocos2dxRenderer.onSurfaceCreated(null, null);
		view.mCocos2dxRenderer.onDrawFrame(null);

		// nativeInit is expected with 320 and 470 although onSurfaceCreated got only nulls, so
		// that size does not come from its arguments.
		assertEquals(Arrays.asList("nativeInit 320 470", "nativeRender"), NativeGame.calls);
	}
}
