/*
 * Stand-in for the 360 game SDK (sign-in, billing, platform pages and toolbar), which can't be had
 * here. Written from this app's callers alone. It keeps what it is asked so that a run can see it;
 * sign-in answers with an account only when a test or the start has set one, else as cancelled,
 * and billing answers unpaid unless a test's own call has said otherwise.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Matrix {

	public interface LoginCallback {
		void onLoggedIn(String userId, String token);

		void onCancelled();
	}

	public interface PayCallback {
		void onPayResult(boolean paid);
	}

	/** Pages for showPage. */
	public static final String USER_CENTER = "user_center";
	public static final String BBS = "bbs";
	public static final String FEEDBACK = "feedback";

	public static Application application;
	public static Activity activity;
	public static String loggedInUser;
	public static String page;
	public static boolean toolbarShown;
	public static Bundle order;
	public static Bundle playerData;
	public static boolean exited;

	private static String sAccountId;
	private static String sAccountToken;
	private static boolean sPays;

	private Matrix() {
	}

	public static void initInApplication(Application app) {
		application = app;
	}

	public static void init(Activity act) {
		activity = act;
	}

	/** The account that sign-in answers with; null: sign-in is cancelled. */
	public static void setAccount(String userId, String token) {
		sAccountId = userId;
		sAccountToken = token;
	}

	/** For tests only: whether pay answers paid. */
	public static void answerPaid(boolean paid) {
		sPays = paid;
	}

	/** Clears what was asked since the app's start. */
	public static void reset() {
		activity = null;
		loggedInUser = null;
		page = null;
		toolbarShown = false;
		order = null;
		playerData = null;
		exited = false;
		setAccount(null, null);
		answerPaid(false);
	}

	/**
	 * Answers at once from the account set through setAccount, with no sign-in screen, where the
	 * SDK's sign-in runs through its own screens.
	 */
	public static void login(Activity act, LoginCallback callback) {
		if (sAccountId == null) {
			callback.onCancelled();
		} else {
			loggedInUser = sAccountId;
			callback.onLoggedIn(sAccountId, sAccountToken);
		}
	}

	public static void logout(Activity act) {
		loggedInUser = null;
	}

	public static void showPage(Activity act, String name) {
		page = name;
	}

	public static void showToolbar(Activity act, boolean shown) {
		toolbarShown = shown;
	}

	/**
	 * Records the order and answers at once with the answerPaid flag; unlike the SDK's billing, no
	 * payment page opens and no money moves.
	 */
	public static void pay(Activity act, Bundle payOrder, PayCallback callback) {
		order = payOrder;
		callback.onPayResult(sPays);
	}

	public static void submitData(Activity act, Bundle data) {
		playerData = data;
	}

	public static void exit(Activity act) {
		exited = true;
	}
}
