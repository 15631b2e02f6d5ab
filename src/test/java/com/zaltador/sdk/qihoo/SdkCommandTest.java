/*
 * Sends each SDK command through the 360 mediator from a separate thread, as the native game does.
 * It then checks the effects on Matrix, the native call log in NativeGame, toasts, dialogs and
 * started activities. NativeGame.values supplies what the native getters return, so the payment
 * order and player data can be checked field by field. The last test builds a mediator under
 * another channel name and expects every command to do nothing.
 */
package com.zaltador.sdk.qihoo;

import static com.zaltador.mediator.BJMSdkLibMediator.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaltador.mediator.BJMSdkLibMediator;

import nativegame.NativeGame;

import org.cocos2dx.PalaceClient360.GameRun;
import org.cocos2dx.PalaceClient360.PalaceClient;
import org.cocos2dx.PalaceClient360.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SdkCommandTest {

	private PalaceClient game;
	private BJMSdkLibMediator mediator;

	@Before
	public void startGame() {
		game = GameRun.start().get();
		mediator = PalaceClient.sSdkLibMediator;
		// Cleared after start so that the native init calls do not show up in the checks.
		NativeGame.calls.clear();
		// These three answer the native getters that the pay order and role data read.
		NativeGame.values.put("nativeGetQHooPayNotifyUrl", "http://localhost/notify");
		NativeGame.values.put("nativeGetCurRoleID", "r7");
		NativeGame.values.put("nativeGetRoleName", "hero");
	}

	/**
	 * Runs the command on a thread of its own and then the posted UI work, so the effects are in
	 * place when it returns.
	 */
	private void send(int command) {
		GameRun.fromGameThread(() -> mediator.childThreadPopMessage(command));
	}

	@Test
	public void signInPushesTheAccountAndSignOutEndsIt() {
		// With an account set, login succeeds and its callback pushes the user and token.
		Matrix.setAccount("u1", "t1");
		send(MESSAGE_LOGIN91);
		send(MESSAGE_SWITCHACCOUNT);
		assertEquals("u1", Matrix.loggedInUser);
		send(MESSAGE_LOGOUT);

		assertNull(Matrix.loggedInUser);
		// Login and account switch each push the same event; logout pushes nothing but clears the
		// user.
		assertEquals(Arrays.asList("nativeQiHooPushLoginEvent u1 t1", "nativeQiHooPushLoginEvent u1 t1"), NativeGame.calls);
	}

	@Test
	public void cancelledSignInPushesNothing() {
		// No account is set after the reset in GameRun.start, so this login is cancelled and only
		// a toast follows.
		send(MESSAGE_LOGIN91);

		assertEquals(Collections.emptyList(), NativeGame.calls);
		assertEquals(game.getString(R.string.user_login_cancelled), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payOrdersFromConfigAndPushesTheAnswer() {
		GameRun.fromGameThread(() -> mediator.childThreadBuyPopMessage(MESSAGE_BUY, 50, 1, "T1"));
		Bundle order = Matrix.order;
		assertEquals(PalaceConfig.appname, order.getString("app_name"));
		assertEquals(PalaceConfig.productname, order.getString("product_name"));
		// 50 yuanbao times 100 fen, divided by the exchange rate of 10, gives 500.
		assertEquals(500, order.getInt("amount"));
		assertEquals(10, order.getInt("exchange_rate"));
		assertEquals("http://localhost/notify", order.getString("notify_uri"));
		assertEquals("r7", order.getString("app_user_id"));
		assertEquals("hero", order.getString("app_user_name"));
		assertEquals("T1", order.getString("app_order_id"));

		// This answer covers the next payment: the first payment was answered false and the second
		// true, as the call log shows.
		Matrix.answerPaid(true);
		// The UC path ignores sign and key and builds the same order, so 20 yuanbao give 200.
		GameRun.fromGameThread(() -> mediator.childThreadUcBuyPopMessage(MESSAGE_UC_BUY, 20, 1, "T2", "sign", "key"));
		assertEquals("T2", Matrix.order.getString("app_order_id"));
		assertEquals(200, Matrix.order.getInt("amount"));
		assertEquals(Arrays.asList("nativePushCashEvent false", "nativePushCashEvent true"), NativeGame.calls);
	}

	@Test
	public void platformPagesAndToolbar() {
		send(MESSAGE_BBS);
		assertEquals(Matrix.BBS, Matrix.page);
		send(MESSAGE_USER_FEEDBACK);
		assertEquals(Matrix.FEEDBACK, Matrix.page);
		send(MESSAGE_ENTERPLATFORM);
		assertEquals(Matrix.USER_CENTER, Matrix.page);
		// Clearing the page first proves that GOTOMIMAIN sets the user centre itself rather than
		// leaving the earlier value.
		Matrix.page = null;
		send(MESSAGE_GOTOMIMAIN);
		assertEquals(Matrix.USER_CENTER, Matrix.page);

		send(MESSAGE_SHOW91TOOLBAR);
		assertTrue(Matrix.toolbarShown);
		send(MESSAGE_HIDE91TOOLBAR);
		assertFalse(Matrix.toolbarShown);
	}

	@Test
	public void exitDialogCancelsOrExits() {
		send(MESSAGE_EXIT);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(game.getString(R.string.game_exit_title), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GameRun.settle();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without exiting the SDK or finishing the game.
		assertFalse(Matrix.exited || game.isFinishing());

		send(MESSAGE_EXIT);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.settle();
		// Confirming both exits the SDK and finishes the game.
		assertTrue(Matrix.exited && game.isFinishing());
	}

	private Intent sharedText() {
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// The share sheet is a chooser that wraps the send intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		return share;
	}

	@Test
	public void sharesOpenTheShareSheetAndTellTheGame() {
		send(MESSAGE_SHARE);
		assertEquals(PalaceConfig.appname, sharedText().getStringExtra(Intent.EXTRA_TEXT));
		GameRun.fromGameThread(() -> mediator.childThreadSendMicroBlogMessage(MESSAGE_TENCENT_SHARE, "hi"));
		assertEquals("hi", sharedText().getStringExtra(Intent.EXTRA_TEXT));
		GameRun.fromGameThread(() -> mediator.childThreadSendMicroBlogMessage(MESSAGE_SINA_SHARE, "yo"));
		assertEquals("yo", sharedText().getStringExtra(Intent.EXTRA_TEXT));

		// Each of the three shares pushes exactly one share event.
		assertEquals(Collections.nCopies(3, "nativePushShareEvent"), NativeGame.calls);
	}

	@Test
	public void forceUpdateOpensTheUpdateUrl() {
		NativeGame.values.put("nativeGetForceUpdateURL", "http://localhost/update");
		send(MESSAGE_FORCEUPDATE);

		Intent open = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://localhost/update", open.getDataString());
	}

	@Test
	public void roleDataIsSubmitted() {
		NativeGame.values.put("nativeGetServerIdentity", "s1");
		NativeGame.values.put("nativeGetServerNameByServerID", "east");
		NativeGame.values.put("nativeGetCurRoleGrade", "30");
		// VIP level and yuanbao are integers and are read back with getInt.
		NativeGame.values.put("nativeGetRoleVipLv", 3);
		NativeGame.values.put("nativeGetRoleYuanBaoCount", 880);
		NativeGame.values.put("nativeGetFactionName", "jade");
		GameRun.fromGameThread(() -> mediator.childThreadQihooSubmitPlayerData(MESSAGE_QIHOOSUBMITPLAYERDATA, 2));
		Bundle data = Matrix.playerData;
		assertEquals(2, data.getInt("scene_type"));
		// The joined list checks all eight role fields, in order, in one assertion.
		assertEquals("[s1, east, r7, hero, 30, 3, 880, jade]", Arrays.asList(data.getString("server_id"),
				data.getString("server_name"), data.getString("role_id"), data.getString("role_name"),
				data.getString("role_grade"), data.getInt("role_vip"), data.getInt("role_yuanbao"),
				data.getString("faction_name")).toString());

		send(MESSAGE_UCSDKSUBMITEXTENDDATA);
		// The extend data path sends the same role data without scene_type.
		assertFalse(Matrix.playerData.containsKey("scene_type"));
		assertEquals("r7", Matrix.playerData.getString("role_id"));
	}

	@Test
	public void otherSdkNameLeavesEveryCommandWithoutEffect() {
		BJMSdkLibMediator other = new BJMSdkLibMediator("PT_UC");
		// Settling runs any pending GL and UI work before the commands are sent.
		GameRun.settle();
		Matrix.setAccount("u1", "t1");
		Matrix.answerPaid(true);
		GameRun.fromGameThread(() -> {
			for (int command : new int[] {MESSAGE_INIT, MESSAGE_LOGIN91, MESSAGE_ENTERPLATFORM, MESSAGE_EXIT,
					MESSAGE_SHARE, MESSAGE_SHOW91TOOLBAR, MESSAGE_FORCEUPDATE, OPENPHONEIMAGE, MESSAGE_EXIT_GAME}) {
				other.childThreadPopMessage(command);
			}
			other.childThreadBuyPopMessage(MESSAGE_BUY, 50, 1, "T1");
			other.childThreadWebUrlPopMessage(MESSAGE_LOADURL, "http://localhost/notice");
		});

		assertEquals(Collections.emptyList(), NativeGame.calls);
		// Matrix.activity stays null, so even MESSAGE_INIT reached no SDK call.
		assertNull(Matrix.activity);
		assertNull(Matrix.order);
		assertNull(Matrix.page);
		assertFalse(Matrix.toolbarShown || Matrix.exited || game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestDialog());
	}
}
