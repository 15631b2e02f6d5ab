/*
 * Activity built from the phonemain layout that offers two buttons, photo and cancel. Both buttons
 * clear the upload-image flag on the game activity held in PalaceClient.ctx and finish this
 * screen. The photo button also starts GetAvatarActivity first.
 */
package com.zaltador.sdk.qihoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.cocos2dx.PalaceClient360.PalaceClient;
import org.cocos2dx.PalaceClient360.R;
import org.cocos2dx.lib.Cocos2dxActivity;

public class PhoneImageMain extends Activity
{

	// 封装view
	public static PhoneImageMain mActivity;
	private Button btPhoto, btCancel;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonemain);
		// This must be set before the view lookups below, because they and the click listeners go
		// through this static field. It refers to the most recently created instance.
		mActivity = this;
		// 初始化控件
		btCancel = mActivity.findViewById(R.id.btCancel);
		btPhoto = mActivity.findViewById(R.id.btPhoto);

		btCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((Cocos2dxActivity) PalaceClient.ctx).setUploadImage(false);
				PhoneImageMain.this.finish();
			}
		});

		btPhoto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 启动activity
				Intent mainIntent = new Intent(mActivity,
						GetAvatarActivity.class);
				((Cocos2dxActivity) PalaceClient.ctx).setUploadImage(false);
				// The new activity is started before this one finishes, so the launching context
				// is still valid.
				mActivity.startActivity(mainIntent);
				PhoneImageMain.this.finish();
			}
		});
	}

}
