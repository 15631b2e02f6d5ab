/*
 * Stand-in for the native game library (C++, not in this repository): Robolectric shadows that
 * answer the natives of Cocos2dxRenderer and JniMethod, listed in robolectric.properties. It records
 * what the Java side hands to the game and answers the getters with values that a test or the
 * start has set. No game logic.
 */
package nativegame;

import com.zaltador.JniMethod;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeGame {

	/** What reached the game, in order, such as "nativeInit 320 470". */
	public static final List<String> calls = new CopyOnWriteArrayList<>();
	/** What the getters answer, by the native's name; unset: "" or 0. */
	public static final Map<String, Object> values = new ConcurrentHashMap<>();

	private NativeGame() {
	}

	public static void reset() {
		calls.clear();
		values.clear();
	}

	static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name);
		for (Object arg : args) {
			call.append(' ');
			if (arg instanceof int[]) {
				call.append(Arrays.toString((int[]) arg));
			} else if (arg instanceof float[]) {
				call.append(Arrays.toString((float[]) arg));
			} else {
				call.append(arg);
			}
		}
		calls.add(call.toString());
	}

	static String text(String name) {
		return (String) values.getOrDefault(name, "");
	}

	static int number(String name) {
		return (Integer) values.getOrDefault(name, 0);
	}

	@Implements(Cocos2dxRenderer.class)
	public static class Renderer {
		@Implementation
		protected static void nativeInit(int width, int height) {
			record("nativeInit", width, height);
		}

		@Implementation
		protected static void nativeOnPause() {
			record("nativeOnPause");
		}

		@Implementation
		protected static void nativeOnResume() {
			record("nativeOnResume");
		}

		@Implementation
		protected static void nativeRender() {
			record("nativeRender");
		}

		@Implementation
		protected static void nativeTouchesBegin(int id, float x, float y) {
			record("nativeTouchesBegin", id, x, y);
		}

		@Implementation
		protected static void nativeTouchesEnd(int id, float x, float y) {
			record("nativeTouchesEnd", id, x, y);
		}

		@Implementation
		protected static void nativeTouchesMove(int[] ids, float[] xs, float[] ys) {
			record("nativeTouchesMove", ids, xs, ys);
		}

		@Implementation
		protected static void nativeTouchesCancel(int[] ids, float[] xs, float[] ys) {
			record("nativeTouchesCancel", ids, xs, ys);
		}

		/**
		 * Records the key code and then answers true for every key; no value a test sets in values
		 * changes this answer.
		 */
		@Implementation
		protected static boolean nativeKeyDown(int keyCode) {
			record("nativeKeyDown", keyCode);
			return true;
		}

		@Implementation
		protected static void nativeInsertText(String text) {
			record("nativeInsertText", text);
		}

		@Implementation
		protected static void nativeDeleteBackward() {
			record("nativeDeleteBackward");
		}

		@Implementation
		protected static String nativeGetContentText() {
			return text("nativeGetContentText");
		}

		@Implementation
		protected static void nativeOnTextChanged() {
			record("nativeOnTextChanged");
		}

		@Implementation
		protected static void nativeInputBoardWillShow(int viewHeight) {
			record("nativeInputBoardWillShow", viewHeight);
		}

		@Implementation
		protected static void nativeInputBoardWillHide(int viewHeight) {
			record("nativeInputBoardWillHide", viewHeight);
		}
	}

	@Implements(JniMethod.class)
	public static class Jni {
		@Implementation
		protected static void nativeQiHooPushLoginEvent(String uid, String session) {
			record("nativeQiHooPushLoginEvent", uid, session);
		}

		@Implementation
		protected static void nativePushCashEvent(boolean isCash) {
			record("nativePushCashEvent", isCash);
		}

		@Implementation
		protected static void nativePushShareEvent() {
			record("nativePushShareEvent");
		}

		@Implementation
		protected static String nativeGetQHooPayNotifyUrl() {
			return text("nativeGetQHooPayNotifyUrl");
		}

		@Implementation
		protected static String nativeGetForceUpdateURL() {
			return text("nativeGetForceUpdateURL");
		}

		@Implementation
		protected static String nativeGetCurRoleID() {
			return text("nativeGetCurRoleID");
		}

		@Implementation
		protected static String nativeGetCurRoleGrade() {
			return text("nativeGetCurRoleGrade");
		}

		@Implementation
		protected static String nativeGetRoleName() {
			return text("nativeGetRoleName");
		}

		@Implementation
		protected static int nativeGetRoleYuanBaoCount() {
			return number("nativeGetRoleYuanBaoCount");
		}

		@Implementation
		protected static int nativeGetRoleVipLv() {
			return number("nativeGetRoleVipLv");
		}

		@Implementation
		protected static String nativeGetFactionName() {
			return text("nativeGetFactionName");
		}

		@Implementation
		protected static String nativeGetServerIdentity() {
			return text("nativeGetServerIdentity");
		}

		/**
		 * The serverId argument is ignored and only the value stored under this native's name is
		 * returned, so every server ID gets the same name and a test cannot give two servers
		 * different names.
		 */
		@Implementation
		protected static String nativeGetServerNameByServerID(String serverId) {
			return text("nativeGetServerNameByServerID");
		}
	}
}
