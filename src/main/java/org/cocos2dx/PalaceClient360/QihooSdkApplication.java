/*
 * Application subclass whose onCreate hands itself to the game-center SDK's
 * Matrix.initInApplication after the superclass setup.
 */
package org.cocos2dx.PalaceClient360;

import android.app.Application;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

/**
 * 360SDK集成时需要用到的Application
 * 
 */
public class QihooSdkApplication extends Application {

	@Override
    public void onCreate() {
        super.onCreate();
        
        // 360SDK初始化，在所有界面之前加载
    	Matrix.initInApplication(this);
    }
}
