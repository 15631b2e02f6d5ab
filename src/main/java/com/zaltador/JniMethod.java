/*
 * Declares the Java side of a bridge to native game code. Every member is a static native method
 * whose body lives in a native library, so each call links by its JNI name on first use and throws
 * UnsatisfiedLinkError if no loaded library supplies that symbol. The getters pull role, server,
 * token and URL data from native code as strings, ints or booleans. The push and set methods hand
 * platform results such as login outcomes, payment flags and tokens back to native code. The class
 * has no fields, and renaming the package, class or any method breaks its link to the native
 * symbol.
 */
package com.zaltador;

/**
 * @brief C++和java通用方法函数编写
 */
public class JniMethod {

	//************************************************************************
	// 获取设备信息
	//************************************************************************
	public static native String nativeGetDeviceInfos(); //获取设备信息
	/**
	 * Pairs with the refresh-token getter below; nativeGFResetToken near the end takes the same
	 * two values, access token first.
	 */
	public static native String nativeGetAccessToken(); //获取access token
	public static native String nativeGetRefreshToken(); //获取refresh token
	public static native String nativeGetUCSdkCRTime(); //获取UCsdkCRTime
	
	/**
	 * The flag comes back as a String rather than a boolean, so callers must compare the text. Its
	 * setter below takes no argument, so from Java this class can only raise the flag and offers
	 * no way to choose or clear its value.
	 */
	public static native String nativeGetDelServerlistJsonFlag(); //获取是否删除过本地服务器列表文件
	public static native void nativeSetDelServerlistJsonFlag(); //设置删除过本地服务器列表文件标志
	public static native String nativeGetBuyBaiduPrivateString(); //获取补单private值
	public static native String nativeGetBaiDuPayNotifyUrl(); //获取百度支付通知URL
	public static native String nativeGetQHooPayNotifyUrl(); //获取360游戏支付通知URL
	public static native String nativeGetBulletinJumpUrlString(); //获取跳转到游戏公告的url和参数
	public static native String nativeGetForceUpdateURL(); //获取强制更新url
	public static native String nativeGetActivityJumpUrlString(); //获取跳转到游戏活动的url和参数
	
	public static native String nativeGetCurRoleID(); //获取角色ID
	public static native String nativeGetCurRoleGrade(); //获取角色等级
	
	/**
	 * Both credentials come back as plain strings and nothing is cached here, so each call crosses
	 * into native code again.
	 */
	public static native String nativeGetPassport(); //获取账号，直接返回消息
	public static native String nativeGetPassword(); //获取密码，直接返回消息	
	
	/**
	 * Unlike the String-valued flag above, this is a real boolean with a setter that takes the new
	 * value, so Java can both read and change it.
	 */
	public static native boolean nativeGetMuMaYiSwitchAccount(); //触控获取这个值来设置是否切换以前做过的登陆和退出操作
	public static native void nativeSetMuMaYiSwitchAccount(boolean bSwitchAccount); //设置这个值
	
	//************************************************************************
	// 传递推送的登陆信息
	//************************************************************************
	public static native void nativePushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); //传递推送登陆成功的消息
	/**
	 * Each platform below has a matching pair: the success method passes the user ID and session
	 * as two strings, and the failure method passes only an integer error code.
	 */
	public static native void nativePushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeMiPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeMiPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeUCPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeUCPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeWDJPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeWDJPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeMuMaYiPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeMuMaYiPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeGFPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeGFPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeMZPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeMZPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeZiXiaPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeZiXiaPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	public static native void nativeNDPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeNDPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	/**
	 * The QiHoo variant is a single method with no failure counterpart, so this class gives a
	 * failed QiHoo login no entry point.
	 */
	public static native void nativeQiHooPushLoginEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	
	public static native void nativeBaiDuPushLoginSuccessEvent(String strAvailableUID,String strAvailableSession); // 传递推送登陆成功的消息
	public static native void nativeBaiDuPushLoginFailedEvent(int nErrorID); //传递推送登陆失败的消息
	
	//************************************************************************
	// 请求触发服务器列表更新通知
	//************************************************************************
	public static native void nativePushUpdateEventToPalaceClient(int nUpdateType);  //请求手机文件更新
	//注：nUpdateType为0，说明游戏触发了“游戏公告”弹出，点击退出后跳转到“游戏公告”
	//如果nUpdateType为非0，说明游戏触发了“微博分享”弹出，点击退出后跳转到“微博分享”
	
	//************************************************************************
	// 智齿社区，公告，升级，礼包
	//************************************************************************
	public static native void nativeGoToBulletinMenu(); //到公告
	
	//************************************************************************
	// 修改ToolBar的显示
	//************************************************************************
	public static native String nativeGetRoleName(); //获取角色名用于显示ToolBar行
	/**
	 * These ToolBar getters return primitives, so when there is no current role the native side
	 * must still return some int, never null.
	 */
	public static native int nativeGetRoleYuanBaoCount(); //获取角色元宝数额用于显示ToolBar行
	public static native int nativeGetRoleVipLv(); //获取角色VIP等级显示ToolBar行
	public static native String nativeGetVocationName(); //获取角色职业显示ToolBar行
	public static native String nativeGetFactionName(); //获取角色门派名称
	public static native int nativeGetFactionRoleId(); //获取门派职务ID
	public static native String nativeGetFactionRoleName(); //获取门派职务名称
	public static native int nativeGetRoleGender(); //角色性别:0为男，1为女；显示ToolBar行
	public static native int nativeGetVocationType(); //获取角色类型
	public static native int nativeGetFactionId(); //获取门派ID
	
	//************************************************************************
	// 服务器列表函数
	//************************************************************************
	public static native String nativeGetServerIdentity(); //获取服务器标识
	/**
	 * The server ID is passed as a String, so an ID held as a number must be converted before the
	 * call.
	 */
	public static native String nativeGetServerNameByServerID(String strServerID); //根据服务器ID获取服务器名称
	
	//************************************************************************
	// 修改活动页面提交的数据
	//************************************************************************
	public static native void nativeAddNewOrder(String strOrderInfo);
	
	//************************************************************************
	// 360游戏相关
	//************************************************************************
	public static native void nativePushShareEvent();
	/**
	 * Each platform gets its own method, and the boolean is the only payload; nativePushCashEvent
	 * has no platform prefix, like nativePushLoginFailedEvent above.
	 */
	public static native void nativeBaiDuPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativePushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeMiPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeWDJPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeMuMaYiPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeGFPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeMZPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeZiXiaPushCashEvent(boolean bIsCash);  //传递推送充值事件
	public static native void nativeNDPushCashEvent(boolean bIsCash);  //传递推送充值事件
	/**
	 * Takes the access token first and the refresh token second, the same order as the two getters
	 * near the top.
	 */
	public static native void nativeGFResetToken(String strAccessToken,String strRefreshToken);
 	/**
 	 * These two return platform-specific content as raw strings; the GF and MZ prefixes match the
 	 * login and cash methods for the same platforms.
 	 */
 	public static native String nativeGFGetInitTypeContent();
	public static native String nativeMZGetExtContent();

}
