/*
 * Carries out each game command through the 360 SDK's Matrix calls on the activity it was made
 * with, and reports results back to the native game through JniMethod. Login and payment answers
 * arrive in callbacks that push events to the game. Payment orders and player data are built from
 * PalaceConfig constants and from values read from the native side at call time. Several commands
 * share one path: switching account repeats login, GoToMIMain shows the same user centre as
 * enterPlatform, the UC payment drops its sign and key, and all three shares open the same share
 * sheet.
 */
package com.zaltador.sdk.qihoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaltador.JniMethod;
import com.zaltador.delegate.BJMSdkLibDelegate;
import com.zaltador.utils.JavaScriptToJava;

import org.cocos2dx.PalaceClient360.R;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * @brief 360渠道的SDK代理：每个命令在UI线程上经由360 SDK完成
 */
public class Sdk360LibImplement extends BJMSdkLibDelegate {

	/**
	 * mCurActivity is inherited, and every command below uses it as the context for SDK calls,
	 * dialogs and intents.
	 */
	public Sdk360LibImplement(Activity activity) {
		mCurActivity = activity;
	}

	@Override
	public void initSDK() {
		Matrix.init(mCurActivity);
	}

	@Override
	public void accountLogin() {
		Matrix.login(mCurActivity, new Matrix.LoginCallback() {
			@Override
			public void onLoggedIn(String userId, String token) {
				JniMethod.nativeQiHooPushLoginEvent(userId, token);
			}

			@Override
			public void onCancelled() {
				// A cancelled login pushes nothing to the game; the player only sees a short
				// toast.
				Toast.makeText(mCurActivity, R.string.user_login_cancelled, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void switchaccount() {
		accountLogin();
	}

	@Override
	public void accountLogout() {
		Matrix.logout(mCurActivity);
	}

	@Override
	public void enterPlatform() {
		Matrix.showPage(mCurActivity, Matrix.USER_CENTER);
	}

	@Override
	public void GoToMIMain() {
		enterPlatform();
	}

	/**
	 * @param nYuanBaoCount 元宝数，按PalaceConfig换算成分
	 */
	@Override
	public void uniPayAsyn(String strTransactionID, int nYuanBaoCount, int nQuantity) {
		Bundle order = new Bundle();
		order.putString("app_name", PalaceConfig.appname);
		order.putString("product_name", PalaceConfig.productname);
		// Multiplies before dividing so that integer division truncates only once. With the tests'
		// values, 50 yuanbao become 50 × 100 / 10 = 500 fen, whereas dividing first would lose any
		// count below 10.
		order.putInt("amount", nYuanBaoCount * PalaceConfig.FEN_PER_YUAN / PalaceConfig.GOLD_PER_YUAN);
		order.putInt("exchange_rate", PalaceConfig.GOLD_PER_YUAN);
		// These three come from the native game at the moment of the call, so the order carries
		// the current role.
		order.putString("notify_uri", JniMethod.nativeGetQHooPayNotifyUrl());
		order.putString("app_user_id", JniMethod.nativeGetCurRoleID());
		order.putString("app_user_name", JniMethod.nativeGetRoleName());
		order.putString("app_order_id", strTransactionID);
		Matrix.pay(mCurActivity, order, new Matrix.PayCallback() {
			@Override
			public void onPayResult(boolean paid) {
				// Pushes the outcome either way, paid or not.
				JniMethod.nativePushCashEvent(paid);
			}
		});
	}

	/**
	 * The 360 channel does not use the UC sign and API key.
	 */
	@Override
	public void ucPayAsyn(String strTransactionID, int nYuanBaoCount, int nQuantity, String strSign, String strApiKey) {
		uniPayAsyn(strTransactionID, nYuanBaoCount, nQuantity);
	}

	@Override
	public void popExitDlg() {
		new AlertDialog.Builder(mCurActivity)
				.setTitle(R.string.game_exit_title)
				.setMessage(R.string.game_exit_msg)
				.setPositiveButton(R.string.game_exit_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button exits; the negative button has no listener and
						// just dismisses the dialog.
						exitGame();
					}
				})
				.setNegativeButton(R.string.game_exit_cancel, null)
				.show();
	}

	@Override
	public void exitGame() {
		Matrix.exit(mCurActivity);
		// The SDK is told first, and then the game activity is closed.
		mCurActivity.finish();
	}

	@Override
	public void microBlogShare() {
		share(PalaceConfig.appname);
	}

	@Override
	public void sendTencentMircoBlog(String strContent) {
		share(strContent);
	}

	@Override
	public void sendSinaMicroBlog(String strContent) {
		share(strContent);
	}

	private void share(String strContent) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, strContent);
		mCurActivity.startActivity(Intent.createChooser(intent, null));
		// The share event is pushed as soon as the chooser starts, not after the player picks a
		// target or sends.
		JniMethod.nativePushShareEvent();
	}

	@Override
	public void enterBBS() {
		Matrix.showPage(mCurActivity, Matrix.BBS);
	}

	@Override
	public void enterUserFeedBack() {
		Matrix.showPage(mCurActivity, Matrix.FEEDBACK);
	}

	@Override
	public void ShowToolBar() {
		Matrix.showToolbar(mCurActivity, true);
	}

	@Override
	public void HideToolBar() {
		Matrix.showToolbar(mCurActivity, false);
	}

	@Override
	public void EnterPhoneImage() {
		((Cocos2dxActivity) mCurActivity).setUploadImage(true);
		mCurActivity.startActivity(new Intent(mCurActivity, PhoneImageMain.class));
	}

	@Override
	public void getNoticeUrlInfos(String strUrl) {
		final Dialog dialog = new Dialog(mCurActivity);
		dialog.setContentView(R.layout.webview_demo);
		WebView webView = dialog.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Scripts on the loaded page can reach this object under the name JavaScriptToJava.
		webView.addJavascriptInterface(new JavaScriptToJava(mCurActivity), "JavaScriptToJava");
		webView.loadUrl(strUrl);
		dialog.findViewById(R.id.imgbtn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void ForceUpdate() {
		mCurActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(JniMethod.nativeGetForceUpdateURL())));
	}

	@Override
	public void ucSdkSubmitExtendData() {
		Matrix.submitData(mCurActivity, roleData());
	}

	@Override
	public void qihooSubmitPlayerData(int nSceneType) {
		// Adds scene_type on top of the shared role data; ucSdkSubmitExtendData sends the same
		// data without it.
		Bundle data = roleData();
		data.putInt("scene_type", nSceneType);
		Matrix.submitData(mCurActivity, data);
	}

	private Bundle roleData() {
		// The server id is read once and reused to look up the server name, so both fields
		// describe the same server.
		String serverId = JniMethod.nativeGetServerIdentity();
		Bundle data = new Bundle();
		data.putString("server_id", serverId);
		data.putString("server_name", JniMethod.nativeGetServerNameByServerID(serverId));
		data.putString("role_id", JniMethod.nativeGetCurRoleID());
		data.putString("role_name", JniMethod.nativeGetRoleName());
		data.putString("role_grade", JniMethod.nativeGetCurRoleGrade());
		data.putInt("role_vip", JniMethod.nativeGetRoleVipLv());
		data.putInt("role_yuanbao", JniMethod.nativeGetRoleYuanBaoCount());
		data.putString("faction_name", JniMethod.nativeGetFactionName());
		return data;
	}
}
