/*
 * Defines the contract each payment platform implements: the mediator's handler thread forwards
 * every handled message to one of these methods, passing share text, payment data or a scene type
 * as arguments. None of the methods has a body, so a concrete subclass must supply all of them,
 * even as empty methods for features its platform lacks.
 */
package com.zaltador.delegate;

import android.app.Activity;

/**
 * @brief 这个代理用于定制支付平台独有的接口函数实现
 */
public abstract class BJMSdkLibDelegate {
	/**
	 * Never assigned in this class, so a subclass must set it before any method uses it.
	 */
	protected Activity mCurActivity;
	
	//微博分享函数
	public abstract void sendTencentMircoBlog(String strContent);//发送到腾讯微博
	public abstract void microBlogShare();//发送到新浪微博或腾讯微博
	public abstract void sendSinaMicroBlog(String strContent);//发送到新浪微博
	
	
	//登陆函数
	public abstract void accountLogout();
	public abstract void switchaccount();
	public abstract void accountLogin();
	
	
	//支付函数  UC支付需要  apikey  sign服务器下来的签名
	public abstract void ucPayAsyn(String strTransactionID,int nYuanBaoCount,int nQuantity,String strSign,String strApiKey);
	public abstract void uniPayAsyn(String strTransactionID,int nYuanBaoCount,int nQuantity);
		
	//初始化函数
	public abstract void initSDK();
	
	//平台函数
	public abstract void enterPlatform();
	public abstract void exitGame(); //退出游戏
	public abstract void enterBBS(); //进入BBS
	public abstract void enterUserFeedBack(); //进入用户反馈
	public abstract void popExitDlg(); //弹出退出框
	
	//toolbar
	public abstract void HideToolBar();
	public abstract void ShowToolBar();
	
	//拍照截图
	public abstract void EnterPhoneImage();
	
	public abstract void getNoticeUrlInfos(String strUrl);
	
	//强制更新函数
	public abstract void ForceUpdate();
	
	//UC平台上传角色数据
	public abstract void ucSdkSubmitExtendData();
    
    //360上传数据
    public abstract void qihooSubmitPlayerData(int nSceneType);
    
    public abstract void GoToMIMain();
}
