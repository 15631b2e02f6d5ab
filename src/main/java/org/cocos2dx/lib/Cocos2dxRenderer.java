/*
 * GLSurfaceView renderer that forwards surface lifecycle, frame draws, touches, keys and
 * text-input events to native code. Nearly every forwarding call is gated on the static
 * Cocos2dxActivity.bSoInited flag, which CallNativeInit sets, so events that arrive before native
 * initialization are dropped. The screen size must be stored through setScreenWidthAndHeight
 * before CallNativeInit or a surface recreation, because both pass the stored fields to
 * nativeInit. A pause that happens before initialization is recorded in
 * Cocos2dxActivity.bIsOnPause, so the later resume can still be handled.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
	// ===========================================================
	// Constants
	// ===========================================================

	private final static long NANOSECONDSPERSECOND = 1000000000L;
	private final static long NANOSECONDSPERMINISECOND = 1000000;
	/**
	 * The default is 1/60 s, which gives (long)(1e9 / 60) = 16666666 ns. The value is written only
	 * here and in setAnimationInterval.
	 */
	private static long animationInterval = (long)(1.0 / 60 * Cocos2dxRenderer.NANOSECONDSPERSECOND);
	// ===========================================================
	// Fields
	// ===========================================================

	private long last;
	
	/**
	 * Both fields stay 0 until setScreenWidthAndHeight is called, and nativeInit receives whatever
	 * they hold at that moment.
	 */
	private int screenWidth;		// 屏幕宽, 放到初始化当中
	private int screenHeight;
	
	/**
	 * Native initialization runs first with the stored size, then the library is marked ready.
	 * Setting the flag before onOpenglInited means calls routed through this renderer from that
	 * point on are forwarded rather than dropped.
	 */
	public void CallNativeInit() {
		nativeInit(screenWidth, screenHeight);
		Cocos2dxActivity.bSoInited = true;
		Cocos2dxActivity.onOpenglInited();
		
	}
	
	@Override
	public void onSurfaceCreated(final GL10 GL, final EGLConfig config) {
		
		// This re-runs native initialization with the stored size only when the surface is
		// recreated after CallNativeInit has already run. Before that, nothing native is touched.
		if(Cocos2dxActivity.bSoInited) {
			nativeInit(this.screenWidth, this.screenHeight);
		}
		this.last = System.nanoTime();
	}
	
	public void setScreenWidthAndHeight(int w, int h) {
		screenWidth = w;
		screenHeight = h;
	}

	@Override
	public void onSurfaceChanged(final GL10 GL, final int width, final int height) {
		Log.e("cocos2d-x", "onSurfaceChanged");
		// The width and height arguments are ignored here. The only action is to resume the shared
		// GL view when it was left paused.
		if(Cocos2dxGLSurfaceView.bIsOnPause) {
			Log.e("cocos2d-x", "onSurfaceChanged 1");
			if(Cocos2dxActivity.mGLView != null) {
				Cocos2dxActivity.mGLView.onResume();
			}
		}
	}

	@Override
	public void onDrawFrame(final GL10 gl) {
		// Before initialization a frame does no native work but still advances the last timestamp.
		final long now = System.nanoTime();
		
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeRender();
		}

		this.last = now;
	}

	public void handleActionDown(final int id, final float x, final float y) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeTouchesBegin(id,x,y);
		}
	}

	public void handleActionUp(final int id, final float x, final float y) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeTouchesEnd(id,x,y);
		}
	}

	/**
	 * Cancel and move pass parallel arrays with one entry per pointer. Down and up pass a single
	 * pointer id.
	 */
	public void handleActionCancel(final int[] ids, final float[] xs, final float[] ys) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeTouchesCancel(ids, xs, ys);
		}
	}

	public void handleActionMove(final int[] ids, final float[] xs, final float[] ys) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeTouchesMove(ids, xs, ys);
		}
	}

	/**
	 * The boolean returned by nativeKeyDown is discarded.
	 */
	public void handleKeyDown(final int keyCode){
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeKeyDown(keyCode);
		}
	}

	/**
	 * This pairs with handleOnResume. After initialization both go straight to native code. Before
	 * it, a pause only records bIsOnPause so the resume knows to take the pre-init path.
	 */
	public void handleOnPause() {
		Log.e("cocos2d-x", "Cocos2dxRender handleOnPause:");
		if(Cocos2dxActivity.bSoInited)
		{
			Log.e("cocos2d-x", "Cocos2dxRender handleOnPause   111111111");
			Cocos2dxRenderer.nativeOnPause();
			Log.e("cocos2d-x", "Cocos2dxRender handleOnPause   222222222");
		}
		else
		{
			//设定onresume可执行，否则so加载不完，home返回，再进时会进不到onresume
			Log.e("cocos2d-x", "Cocos2dxRender handleOnPause   333333333");
			Cocos2dxActivity.bIsOnPause = true;
			Log.e("cocos2d-x", "Cocos2dxRender handleOnPause   444444444");
		}
	}

	/**
	 * A resume before initialization calls OnResumeBeforeSoInit only if a pause was recorded
	 * earlier. A resume with no prior pause does nothing.
	 */
	public void handleOnResume() {
		Log.e("cocos2d-x", "Cocos2dxRender handleOnResume:");
		if(Cocos2dxActivity.bSoInited)
		{
			Log.e("cocos2d-x", "Cocos2dxRender handleOnResume: 2");
			Cocos2dxRenderer.nativeOnResume();
		}
		else
		{
			//当so没有加载完成，home返回，再进时会进不到onresume，所以要做以下处理
			if(Cocos2dxActivity.bIsOnPause) {
				Log.e("cocos2d-x", "Cocos2dxRender handleOnResume: 3");
				Cocos2dxActivity.OnResumeBeforeSoInit();
			}
		}
	}

	/**
	 * The interval is given in seconds and truncated to nanoseconds. For example, 1/30 gives
	 * 33333333.3, which is stored as 33333333.
	 */
	public static void setAnimationInterval(final double interval) {
		Cocos2dxRenderer.animationInterval = (long)(interval * Cocos2dxRenderer.NANOSECONDSPERSECOND);
	}
	
	// 插入文字
	public void handleInsertText(final String text) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeInsertText(text);
		}
	}

	// 删除文字
	public void handleDeleteBackward() {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeDeleteBackward();
		}
	}

	// 获取文字 editbox
	public String getContentText() {
		// Before initialization this returns the empty string instead of asking native code.
		String str = "";
		if(Cocos2dxActivity.bSoInited) {
			str = Cocos2dxRenderer.nativeGetContentText();
		}
		return str;
	}
	
	public void onTextChanged() {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeOnTextChanged();
		}
	}
	
	/**
	 * The view height is passed through unchanged. The nativeInputBoard methods are public, so
	 * other callers can reach them without this bSoInited guard.
	 */
	public void  inputBoardWillShow(int nViewHeight) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeInputBoardWillShow(nViewHeight);
		}
	}
	
	public void  inputBoardWillHide(int nViewHeight) {
		if(Cocos2dxActivity.bSoInited) {
			Cocos2dxRenderer.nativeInputBoardWillHide(nViewHeight);
		}
	}
	// ===========================================================
	// Methods
	// ===========================================================
	
	private static native void nativeInit(final int width, final int height);
	private static native void nativeOnPause();
	private static native void nativeOnResume();
	private static native void nativeRender();
	private static native void nativeTouchesBegin(final int id, final float x, final float y);
	private static native void nativeTouchesEnd(final int id, final float x, final float y);
	private static native void nativeTouchesMove(final int[] ids, final float[] xs, final float[] ys);
	private static native void nativeTouchesCancel(final int[] ids, final float[] xs, final float[] ys);
	/**
	 * This is the only touch or key entry point that returns a value.
	 */
	private static native boolean nativeKeyDown(final int keyCode);

	// 插入文字客户端回调接口
	private static native void nativeInsertText(final String text);
	// 删除文字客户端回调接口
	private static native void nativeDeleteBackward();
	// 获取输入框文字
	private static native String nativeGetContentText();
	// 获取输入框文字变 化
	private static native void nativeOnTextChanged();
    //软键盘将显示接口
    public static native void nativeInputBoardWillShow(int nViewHeight);
    //软键盘将消失接口
    public static native void nativeInputBoardWillHide(int nViewHeight);
}
