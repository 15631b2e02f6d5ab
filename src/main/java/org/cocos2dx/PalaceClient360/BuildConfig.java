package org.cocos2dx.PalaceClient360;

/**Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
