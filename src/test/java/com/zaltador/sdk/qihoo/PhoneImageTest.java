/*
 * Checks the phone image and avatar screens and the notice page, driving commands through the SDK
 * mediator from a separate thread as the native game does. The phone image tests verify that the
 * game keeps running under that screen, and that leaving it by either button lets resume reach the
 * native game again. The avatar tests feed in either a picked stream or a cancel. The notice test
 * loads a page, calls its script bridge and closes it.
 */
package com.zaltador.sdk.qihoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zaltador.mediator.BJMSdkLibMediator;
import com.zaltador.utils.JavaScriptToJava;

import nativegame.NativeGame;

import org.cocos2dx.PalaceClient360.GameRun;
import org.cocos2dx.PalaceClient360.PalaceClient;
import org.cocos2dx.PalaceClient360.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhoneImageTest {

	private ActivityController<PalaceClient> game;

	@Before
	public void startGame() {
		game = GameRun.start();
	}

	/** The game asks for the phone image screen; it opens over the game, which keeps running. */
	private PhoneImageMain openPhoneImage() {
		// The command goes through the mediator from its own thread, and fromGameThread then runs
		// what reached the UI thread.
		GameRun.fromGameThread(() -> PalaceClient.sSdkLibMediator.childThreadPopMessage(BJMSdkLibMediator.OPENPHONEIMAGE));
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(PhoneImageMain.class.getName(), intent.getComponent().getClassName());
		// The calls are cleared so that only what the pause causes is seen; the empty list shows
		// that the upload flag kept the GL view from pausing.
		NativeGame.calls.clear();
		game.pause();
		GameRun.settle();
		assertEquals(Collections.emptyList(), NativeGame.calls);
		// The screen is started from the intent the game actually sent.
		return Robolectric.buildActivity(PhoneImageMain.class, intent).setup().get();
	}

	@Test
	public void cancelClearsTheUploadFlagAndCloses() {
		PhoneImageMain screen = openPhoneImage();
		screen.findViewById(R.id.btCancel).performClick();
		assertTrue(screen.isFinishing());

		game.resume();
		GameRun.settle();
		// nativeOnResume reaching the game shows that the flag was cleared; with it still set, the
		// GL view would not be resumed.
		assertEquals(Arrays.asList("nativeOnResume"), NativeGame.calls);
	}

	@Test
	public void photoClearsTheUploadFlagAndOpensTheAvatarPicker() {
		PhoneImageMain screen = openPhoneImage();
		screen.findViewById(R.id.btPhoto).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(GetAvatarActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		game.resume();
		GameRun.settle();
		assertEquals(Arrays.asList("nativeOnResume"), NativeGame.calls);
	}

	@Test
	public void pickedPictureIsSavedAsTheAvatar() throws Exception {
		GetAvatarActivity picker = Robolectric.buildActivity(GetAvatarActivity.class).setup().get();
		Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ask.getType());

		Uri picture = Uri.parse("content://media/picture/1");
		byte[] bytes = {1, 2, 3, 4};
		// The content resolver returns these four bytes for the picture's uri, so the saved file
		// must match them exactly.
		shadowOf(picker.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
		shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(picture));

		assertArrayEquals(bytes, Files.readAllBytes(new File(picker.getFilesDir(), GetAvatarActivity.AVATAR_FILE).toPath()));
		assertTrue(picker.isFinishing());
	}

	@Test
	public void noPictureSavesNothing() {
		GetAvatarActivity picker = Robolectric.buildActivity(GetAvatarActivity.class).setup().get();
		Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
		shadowOf(picker).receiveResult(ask, Activity.RESULT_CANCELED, null);

		// A cancelled pick leaves no avatar file at all.
		assertFalse(new File(picker.getFilesDir(), GetAvatarActivity.AVATAR_FILE).exists());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void noticePageShowsWithItsScriptAndCloses() {
		GameRun.fromGameThread(() -> PalaceClient.sSdkLibMediator.childThreadWebUrlPopMessage(
				BJMSdkLibMediator.MESSAGE_LOADURL, "http://localhost/notice.html"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView page = dialog.findViewById(R.id.webview);
		assertEquals("http://localhost/notice.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(page.getSettings().getJavaScriptEnabled());

		((JavaScriptToJava) shadowOf(page).getJavascriptInterface("JavaScriptToJava")).Test();
		assertEquals(1, ShadowToast.shownToastCount());

		dialog.findViewById(R.id.imgbtn_close).performClick();
		assertFalse(dialog.isShowing());
	}
}
