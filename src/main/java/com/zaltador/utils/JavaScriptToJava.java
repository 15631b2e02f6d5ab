/*
 * Bridge object for a WebView whose one JavaScript-callable method, Test, shows a long toast using
 * the context passed to the constructor.
 */
package com.zaltador.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JavaScriptToJava
{
	private Context mContext;

	public JavaScriptToJava(Context context)
	{
		this.mContext = context;
	}

	@JavascriptInterface
	public void Test()
	{
		Toast.makeText(mContext, "\ufffd\ufffd\ufffd\u0535\ufffd\ufffd\ufffdjava", Toast.LENGTH_LONG).show();
	}
}
