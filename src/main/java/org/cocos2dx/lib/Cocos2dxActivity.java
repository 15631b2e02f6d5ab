/*
 * Hosts the game's GL view. On create it wires a renderer sized to the screen into the view, hands
 * the view the text field, and queues native init on the GL thread; a loading image stays visible
 * until onOpenglInited hides it. Resume and pause are forwarded to the GL view unless the upload
 * flag says another of the game's screens is on top.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2dx.PalaceClient360.R;

public class Cocos2dxActivity extends Activity {
	// ===========================================================
	// Fields
	// ===========================================================

	/**
	 * Raised by Cocos2dxRenderer.CallNativeInit once the native game is initialized.
	 */
	public static boolean bSoInited = false;
	/**
	 * A pause that came before native init (see Cocos2dxRenderer.handleOnPause).
	 */
	public static boolean bIsOnPause = false;
	public static Cocos2dxGLSurfaceView mGLView;

	private static View sLoadingView;
	private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set while the phone image screen covers the game; the GL view is then neither paused nor
	 * resumed.
	 */
	private boolean mUploadImage = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_demo);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		final Cocos2dxRenderer renderer = new Cocos2dxRenderer();
		// The display's full pixel size is given to the renderer before init is queued, so native
		// init receives it; the start test expects these values in the nativeInit call.
		renderer.setScreenWidthAndHeight(dm.widthPixels, dm.heightPixels);

		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setCocos2dxRenderer(renderer);
		mGLView.setTextField(findViewById(R.id.textField));
		sLoadingView = findViewById(R.id.game_loading);

		// The library is loaded by the subclass before this runs.
		mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				renderer.CallNativeInit();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// While the flag is set, neither resume nor pause reaches the GL view, so the native game
		// sees no pause or resume.
		if (!mUploadImage) {
			mGLView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!mUploadImage) {
			mGLView.onPause();
		}
	}

	public void setUploadImage(boolean bUploadImage) {
		// Nothing here clears the flag; whoever sets it must clear it before pausing and resuming
		// can reach the GL view again.
		mUploadImage = bUploadImage;
	}

	/**
	 * Called on the GL thread once native init is done: the loading image goes away on the UI
	 * thread.
	 */
	public static void onOpenglInited() {
		sUiHandler.post(new Runnable() {
			@Override
			public void run() {
				sLoadingView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Takes the resume that comes before native init: the recorded pause is cleared, so the game
	 * starts when init arrives.
	 */
	public static void OnResumeBeforeSoInit() {
		bIsOnPause = false;
	}
}
