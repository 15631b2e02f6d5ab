/*
 * Turns player input into renderer calls queued on the GL thread: touches, the back and menu keys,
 * and text typed into a separate EditText. That text is diffed against what the game last saw and
 * replayed as backward deletes and an insert. Focus on the text field shows or hides the soft
 * keyboard and tells the renderer the view height. Pause and resume are forwarded too, with a
 * static flag marking the paused state.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The game's GL view: everything it gets from the player is handed to the renderer on the GL
 * thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	/**
	 * Set while the view is paused; Cocos2dxRenderer.onSurfaceChanged resumes a paused view.
	 */
	public static boolean bIsOnPause = false;

	Cocos2dxRenderer mCocos2dxRenderer;
	private EditText mTextField;
	/**
	 * The text of the field as the game last saw it.
	 */
	private String mText = "";

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusableInTouchMode(true);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		mCocos2dxRenderer = renderer;
		// The GLES version must be chosen before setRenderer, which GLSurfaceView allows only once
		// per view.
		setEGLContextClientVersion(2);
		setRenderer(renderer);
		requestFocus();
	}

	public void setTextField(EditText textField) {
		mTextField = textField;
		textField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				final String old = mText;
				final String now = s.toString();
				// mText moves on before the diff is queued, so the next change is measured against
				// this one even if the GL thread has not run yet.
				mText = now;
				// Equal text sends nothing; this is how the setText in openKeyboard stays silent.
				if (old.equals(now)) {
					return;
				}
				queueEvent(new Runnable() {
					@Override
					public void run() {
						// The game edits at the end: delete back to the common start, then insert.
						int common = 0;
						// Example: for old "abc" and new "abxy" the shared start is 2, so one
						// backward delete removes c and then "xy" is inserted.
						while (common < old.length() && common < now.length() && old.charAt(common) == now.charAt(common)) {
							common++;
						}
						for (int i = common; i < old.length(); i++) {
							mCocos2dxRenderer.handleDeleteBackward();
						}
						if (common < now.length()) {
							mCocos2dxRenderer.handleInsertText(now.substring(common));
						}
						mCocos2dxRenderer.onTextChanged();
					}
				});
			}
		});
		textField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					openKeyboard();
				} else {
					closeKeyboard();
				}
			}
		});
		textField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					closeKeyboard();
					return true;
				}
				return false;
			}
		});
	}

	private void openKeyboard() {
		// The field is loaded with the game's text and the caret is put at its end, matching the
		// end-only editing the diff relies on.
		mText = mCocos2dxRenderer.getContentText();
		mTextField.setText(mText);
		mTextField.setSelection(mText.length());
		getInputMethodManager().showSoftInput(mTextField, 0);
		// The height is read here on the UI thread and carried into the GL event as a final value.
		final int height = getHeight();
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mCocos2dxRenderer.inputBoardWillShow(height);
			}
		});
	}

	private void closeKeyboard() {
		getInputMethodManager().hideSoftInputFromWindow(mTextField.getWindowToken(), 0);
		final int height = getHeight();
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mCocos2dxRenderer.inputBoardWillHide(height);
			}
		});
	}

	private InputMethodManager getInputMethodManager() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onResume() {
		super.onResume();
		bIsOnPause = false;
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mCocos2dxRenderer.handleOnResume();
			}
		});
	}

	@Override
	public void onPause() {
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mCocos2dxRenderer.handleOnPause();
			}
		});
		bIsOnPause = true;
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// The event is not kept past this call, so every pointer's id and position are copied into
		// final arrays for the GL thread.
		final int count = event.getPointerCount();
		final int[] ids = new int[count];
		final float[] xs = new float[count];
		final float[] ys = new float[count];
		for (int i = 0; i < count; i++) {
			ids[i] = event.getPointerId(i);
			xs[i] = event.getX(i);
			ys[i] = event.getY(i);
		}
		// The pointer that went down or up.
		final int index = event.getActionIndex();
		// When a second finger lifts, the action index is 1, so handleActionUp gets ids[1], xs[1]
		// and ys[1]; moves and cancels use the full arrays instead.
		final int id = ids[index];
		final float x = xs[index];
		final float y = ys[index];

		final int action = event.getActionMasked();

		queueEvent(new Runnable() {
			@Override
			public void run() {
				switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					mCocos2dxRenderer.handleActionDown(id, x, y);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					mCocos2dxRenderer.handleActionUp(id, x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					mCocos2dxRenderer.handleActionMove(ids, xs, ys);
					break;
				case MotionEvent.ACTION_CANCEL:
					mCocos2dxRenderer.handleActionCancel(ids, xs, ys);
					break;
				}
			}
		});
		return true;
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// Back and menu go only to the game and are consumed; other keys keep their default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					mCocos2dxRenderer.handleKeyDown(keyCode);
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
