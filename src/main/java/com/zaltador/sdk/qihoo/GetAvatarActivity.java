/*
 * Shows no screen of its own. On creation it asks the system for any image. When the pick returns,
 * it copies the chosen content stream byte for byte into AVATAR_FILE under the app's files folder,
 * replacing any earlier file, and then closes.
 */
package com.zaltador.sdk.qihoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @brief 从手机中选择图片，保存为玩家头像文件供游戏读取
 */
public class GetAvatarActivity extends Activity
{
	/** The avatar file in the app's files folder. */
	public static final String AVATAR_FILE = "avatar.png";
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or an empty result writes nothing and keeps any
		// old file.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null)
		{
			try (InputStream in = getContentResolver().openInputStream(data.getData());
					OutputStream out = new FileOutputStream(new File(getFilesDir(), AVATAR_FILE)))
			{
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
				{
					out.write(buffer, 0, n);
				}
			}
			catch (IOException e)
			{
				Log.e("GetAvatarActivity", "avatar not saved", e);
			}
		}
		// Runs on every path, including a failed copy, so the activity never stays open.
		finish();
	}
}
