/*
 * Moves platform SDK calls onto one shared handler thread and passes them to a per-platform
 * delegate. Callers on other threads use the childThread methods, which pack each request into a
 * Message, with this mediator as obj and any arguments in a Bundle. The static handler switches on
 * msg.what, casts obj back to the sending mediator and calls its matching wrapper. That wrapper
 * forwards to the delegate only when one exists. InitHandler creates the handler once and every
 * instance shares it, while CreateDelegate picks a delegate for each instance from its SDK name.
 */
package com.zaltador.mediator;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.zaltador.delegate.BJMSdkLibDelegate;
import com.zaltador.sdk.qihoo.Sdk360LibImplement;
import com.zaltador.threadtool.BJMHandler;

public class BJMSdkLibMediator extends BJMMediator {
	
	/**
	 * Static, so every mediator shares one handler; routing depends on each message naming its
	 * sender in obj, not on which instance created the handler.
	 */
	private static BJMHandler sSdkHandler;
	
	/**
	 * CreateDelegate compares it with case-sensitive equals, so a null name throws
	 * NullPointerException there.
	 */
	private String mstrSdkName;
	
	/**
	 * Stays null until CreateDelegate assigns it, and each wrapper checks it, so messages handled
	 * before then are dropped without error.
	 */
	private BJMSdkLibDelegate mBJMSdkLibDelegate;
	
	//客户端发送过来的消息
	//msg.what
	public static final int MESSAGE_INIT = 0;
	/**
	 * These values travel as msg.what and must match the case labels in handleMessage; any other
	 * value is logged, matches no case and is ignored.
	 */
	public static final int MESSAGE_LOGIN91 = 1;
	public static final int MESSAGE_LOGOUT = 2;
	public static final int MESSAGE_ENTERPLATFORM = 3;
	public static final int MESSAGE_BUY = 4;
	public static final int MESSAGE_EXIT = 5;
	public static final int MESSAGE_SHARE = 6;
	public static final int MESSAGE_TENCENT_SHARE = 7;
	public static final int MESSAGE_SINA_SHARE = 8;
	public static final int MESSAGE_BBS = 9;
	public static final int MESSAGE_USER_FEEDBACK = 10;
	public static final int MESSAGE_EXIT_GAME = 11;
	public static final int OPENPHONEIMAGE = 12;
	public static final int MESSAGE_SHOW91TOOLBAR = 13;
	public static final int MESSAGE_HIDE91TOOLBAR = 14;
	public static final int MESSAGE_LOADURL = 15;
	public static final int MESSAGE_FORCEUPDATE = 16;
	public static final int MESSAGE_SWITCHACCOUNT = 17;  //触控登陆平台页面
	public static final int MESSAGE_UCSDKSUBMITEXTENDDATA = 18;  //UC平台SUBMIT角色数据
	public static final int MESSAGE_UC_BUY = 19;
	public static final int MESSAGE_QIHOOSUBMITPLAYERDATA = 20;
	/**
	 * Sits outside the 0–20 run, so adding a new constant at 21 does not clash with it.
	 */
	public static final int MESSAGE_GOTOMIMAIN = 1000;

	
	public BJMSdkLibMediator(String strSdkName) {
		mstrSdkName = strSdkName;
		// Posted to the inherited sMainThreadHandler, not to sSdkHandler, with this mediator as
		// obj, so whatever that handler does with MESSAGE_INIT runs on that handler's thread, not
		// inside this constructor.
		sMainThreadHandler.obtainMessage(MESSAGE_INIT, this).sendToTarget();
	}
	
	/**
	 * Builds sSdkHandler only on the first call; later calls leave it alone, so every mediator
	 * posts to the same handler.
	 */
	@Override
	public void InitHandler() {
		if (sSdkHandler == null)
		{
			sSdkHandler = new BJMHandler()
			{
				@Override
				public void handleMessage(Message msg)
				{
				// Every sender in this class sets obj to this, so the cast yields the mediator
				// that queued the message; a message carrying any other obj would throw
				// ClassCastException here.
				BJMSdkLibMediator mediatorSender	 = (BJMSdkLibMediator)msg.obj;
				
				Log.i("BJMSdkLibMediator", "   msg = "+msg);
				
				switch (msg.what)
				{
					
					case MESSAGE_INIT:
					mediatorSender.initSDK();
					break;
					
					case MESSAGE_LOGIN91:
					Log.i("BJMSdkLibMediator", "   accountLogin...");
					mediatorSender.accountLogin();
					break;

					case MESSAGE_LOGOUT:
					mediatorSender.accountLogout();
					break;
					
					case MESSAGE_SWITCHACCOUNT:
					mediatorSender.switchaccount();
					break;
					
					case MESSAGE_ENTERPLATFORM:
					mediatorSender.enterPlatform();
					break;
					
					// Reads the keys that childThreadBuyPopMessage writes. A MESSAGE_BUY sent
					// through childThreadPopMessage has no Bundle, so getData returns an empty one
					// and the call becomes uniPayAsyn(null, 0, 0).
					case MESSAGE_BUY:
					mediatorSender.uniPayAsyn(msg.getData().getString("strTransactionID"), 
							msg.getData().getInt("nyuanbaocount"), 
							msg.getData().getInt("nquantity"));
					break;
				
					case MESSAGE_EXIT:
					mediatorSender.popExitDlg();
					break;
					
					case MESSAGE_SHARE:
					mediatorSender.microBlogShare();
					break;
					
					case MESSAGE_TENCENT_SHARE:
					// The "tencent" and "sina" keys match the ones childThreadSendMicroBlogMessage
					// writes.
					mediatorSender.sendTencentMircoBlog(msg.getData().getString("tencent"));
					break;
					
					case MESSAGE_SINA_SHARE:
					mediatorSender.sendSinaMicroBlog(msg.getData().getString("sina"));
					break;
					
					case MESSAGE_BBS:
					mediatorSender.enterBBS();
					break;
					
					case MESSAGE_USER_FEEDBACK:
					mediatorSender.enterUserFeedBack();
					break;
					
					case MESSAGE_EXIT_GAME:
					mediatorSender.exitGame();
					break;
					
					case OPENPHONEIMAGE:
					mediatorSender.EnterPhoneImage();
					break;
					
					case MESSAGE_SHOW91TOOLBAR:
					mediatorSender.ShowToolBar();
					break;
					
					case MESSAGE_HIDE91TOOLBAR:
					mediatorSender.HideToolBar();
					break;
					
					case MESSAGE_LOADURL:
					mediatorSender.getNoticeUrlInfos(msg.getData().getString("strUrl"));
					break;
					
					case MESSAGE_FORCEUPDATE:
					mediatorSender.ForceUpdate();
					break;
					
					case MESSAGE_UCSDKSUBMITEXTENDDATA:
					mediatorSender.ucSdkSubmitExtendData();
					break;
					
					case MESSAGE_UC_BUY:
					// Needs the two extra string keys that only childThreadUcBuyPopMessage writes;
					// a missing key arrives as null.
					mediatorSender.ucPayAsyn(msg.getData().getString("strTransactionID"), 
							msg.getData().getInt("nyuanbaocount"), 
							msg.getData().getInt("nquantity"),
							msg.getData().getString("strSign"),
							msg.getData().getString("strApiKey"));
					break;
					
					case MESSAGE_QIHOOSUBMITPLAYERDATA:
					// A missing key makes getInt return 0, so a bare
					// childThreadPopMessage(MESSAGE_QIHOOSUBMITPLAYERDATA) submits scene type 0.
					mediatorSender.qihooSubmitPlayerData(msg.getData().getInt("nSceneType"));
					break;
					
					case MESSAGE_GOTOMIMAIN:
					mediatorSender.GoToMIMain();
					break;
					
				}
				}
			};
			// Releases a thread held in waitForOtherThread by childThreadPopMessage; this runs
			// only on the call that actually created the handler.
			notifyWaitThread(sMainThreadHandler);
		}
	}
	
	protected void GoToMIMain(){
		// Like every wrapper below, this forwards only when a delegate exists and otherwise does
		// nothing.
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.GoToMIMain();
		}
	}
	
	protected void initSDK(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.initSDK();
		}
	}
	
	protected void HideToolBar(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.HideToolBar();
		}
	}
	
	protected void ShowToolBar(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.ShowToolBar();
		}
	}
	
	protected void EnterPhoneImage(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.EnterPhoneImage();
		}
	}
	
	protected void exitGame(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.exitGame();
		}
	}
	
	protected void enterUserFeedBack(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.enterUserFeedBack();
		}
	}
	
	protected void enterBBS(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.enterBBS();
		}
	}
	
	protected void sendSinaMicroBlog(String strContent){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.sendSinaMicroBlog(strContent);
		}
	}
	
	protected void sendTencentMircoBlog(String strContent){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.sendTencentMircoBlog(strContent);
		}
	}
	
	protected void microBlogShare(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.microBlogShare();
		}
	}
	
	protected void popExitDlg(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.popExitDlg();
		}
	}
	
	protected void uniPayAsyn(String strTransactionID,int nYuanBaoCount,int nQuantity){//支付
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.uniPayAsyn(strTransactionID,nYuanBaoCount,nQuantity);
		}
	}
	
	protected void ucPayAsyn(String strTransactionID,int nYuanBaoCount,int nQuantity,String strSign,String strApiKey){//UC支付
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.ucPayAsyn(strTransactionID,nYuanBaoCount,nQuantity,strSign,strApiKey);
		}
	}
	
	protected void enterPlatform(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.enterPlatform();
		}
	}
	
	protected  void ucSdkSubmitExtendData(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.ucSdkSubmitExtendData();
		}
	}
	
	protected void accountLogout(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.accountLogout();
		}
	}
	
	protected void switchaccount(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.switchaccount();
		}
	}
	
	protected void accountLogin(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.accountLogin();
		}
	}
	
	protected void qihooSubmitPlayerData(int nSceneType){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.qihooSubmitPlayerData(nSceneType);
		}
	}
	
	/**
	 * Picks the delegate from the SDK name. Of all the branches, only PT_360 assigns one, built
	 * from the inherited sCurActivity as it stands at this call.
	 */
	@Override
	public void CreateDelegate() {
		/**
		 * @todo 此处可以根据渠道不同统一接口实现
		 */
		if (mstrSdkName.equals("PT_91") 
			|| mstrSdkName.equals("PT_BaiDu") 
			|| mstrSdkName.equals("PT_XiaoMi")
			)
		{
		}
		else if (mstrSdkName.equals("PT_360"))
		{
			mBJMSdkLibDelegate = new Sdk360LibImplement(sCurActivity);
		}
		else if (mstrSdkName.equals("PT_UC")
				|| mstrSdkName.equals("PT_WDJ")
				|| mstrSdkName.equals("PT_MuMaYi")
				|| mstrSdkName.equals("PT_Oppo")
				|| mstrSdkName.equals("PT_ZiXia")
				|| mstrSdkName.equals("PT_GF")
				|| mstrSdkName.equals("PT_MZ")
				|| mstrSdkName.equals("PT_ND")
				 )
		{
		}
		
	}
	
	/*加载URL参数*/
	public void getNoticeUrlInfos(String strUrl){
		// This method and ForceUpdate are public, so they can also be called directly, which skips
		// sSdkHandler and runs on the caller's thread.
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.getNoticeUrlInfos(strUrl);
		}
	}
	
	/*强制升级操作*/
	public void ForceUpdate(){
		if (null != mBJMSdkLibDelegate)
		{
			mBJMSdkLibDelegate.ForceUpdate();
		}
	}

	/**
	 * @brief 生成微博消息并且发送该消息
	 *
	 * @param nMsgType，当前消息类型
	 * @param strContent，当前消息内容
	 */
	public void childThreadSendMicroBlogMessage(int nMsgType, String strContent)
	{
		// tencent
		if (nMsgType == MESSAGE_TENCENT_SHARE)
		{
			// Only the Tencent and Sina types are sent; any other nMsgType is dropped without a
			// message.
			SendMicroBlogMessage(nMsgType, "tencent", strContent);
		}
		else if (nMsgType == MESSAGE_SINA_SHARE)
		{
			SendMicroBlogMessage(nMsgType, "sina", strContent);
		}
	}

	/**
	 * @brief 生成微博消息并且发送该消息
	 *
	 * @param nMsgType，当前消息类型
	 * @param strKey，当前关键字
	 * @param strContent，当前消息内容
	 */
	private void SendMicroBlogMessage(int nMsgType, String strKey, String strContent)
	{
		// Uses sSdkHandler directly, so the handler must already exist; unlike
		// childThreadPopMessage, this path does not wait for InitHandler.
		Message message = new Message();
		message.what = nMsgType;
		message.obj = this;
		Bundle data = new Bundle();
		data.putString(strKey, strContent);
		message.setData(data);
		sSdkHandler.sendMessage(message);
	}
	/**
	 * @brief 推送消息到UI线程
	 */
	public void childThreadPopMessage(int messageType)
	{

		// Blocks the caller until InitHandler has created sSdkHandler and called notifyWaitThread.
		if (null==sSdkHandler)
		{
			waitForOtherThread(sMainThreadHandler);			
		}
		
		// Sends no Bundle, so this suits only types whose case reads no data; payment, share, URL
		// and scene types need their own childThread methods.
		sSdkHandler.obtainMessage(messageType, this).sendToTarget();
	}
	
	/**
	 * @brief 生成URL消息并且发送该消息
	 */
	
	public void childThreadWebUrlPopMessage(int nMsgType, String strUrl)
	{
		// Only MESSAGE_LOADURL is packed and sent; any other type falls through the switch and
		// nothing happens.
		switch(nMsgType){
		case MESSAGE_LOADURL:
			try {
				Message message = new Message();
				message.what = nMsgType;
				message.obj = this;
				Bundle data = new Bundle();
				data.putString("strUrl", strUrl);
				message.setData(data);
				// If sSdkHandler is still null, the NullPointerException is caught below, printed
				// and dropped, so the URL request is lost without the caller knowing.
				sSdkHandler.sendMessage(message);
			} catch (Exception e) {
				System.out.println("error\n" + e.getMessage());
			}
		break;
		}
	}
	
	/**
	 * @brief 生成QIHOO消息并且发送该消息
	 */
	
	public void childThreadQihooSubmitPlayerData(int nMsgType, int nSceneType)
	{
		// Same shape as the URL sender: only MESSAGE_QIHOOSUBMITPLAYERDATA is sent, under the
		// "nSceneType" key that handleMessage reads.
		switch(nMsgType){
		case MESSAGE_QIHOOSUBMITPLAYERDATA:
			try {
				Message message = new Message();
				message.what = nMsgType;
				message.obj = this;
				Bundle data = new Bundle();
				data.putInt("nSceneType", nSceneType);
				message.setData(data);
				sSdkHandler.sendMessage(message);
			} catch (Exception e) {
				System.out.println("error\n" + e.getMessage());
			}
		break;
		}
	}
	
	
	/**
	 * @brief 生成购买消息并且发送该消息
	 */ 
	public void childThreadBuyPopMessage(int messageType,int nYuanBaoCount,int nQuantity,String strTransactionID)
	{
		// The parameter order differs from the delegate call. For example,
		// childThreadBuyPopMessage(MESSAGE_BUY, 60, 2, "T1") stores 60, 2 and "T1" under the three
		// keys, and the handler then calls uniPayAsyn("T1", 60, 2).
		switch(messageType){
		case MESSAGE_BUY:
			try {
			Message message = new Message();
			message.what = messageType;
			message.obj = this;
			Bundle data = new Bundle();
			data.putInt("nyuanbaocount", nYuanBaoCount);
			data.putInt("nquantity", nQuantity);
			data.putString("strTransactionID", strTransactionID);
			message.setData(data);
			sSdkHandler.sendMessage(message);
			} catch (Exception e) {
				System.out.println("error\n" + e.getMessage());
			}
		break;
		}
	}
	
	/**
	 * @brief 生成UC购买消息并且发送该消息
	 */ 
	public void childThreadUcBuyPopMessage(int messageType,int nYuanBaoCount,int nQuantity,String strTransactionID,String strSign,String strApiKey)
	{
		// Accepts only MESSAGE_UC_BUY; the two extra strings travel under "strSign" and
		// "strApiKey", so ucPayAsyn receives them after the transaction ID, count and quantity.
		switch(messageType){
		case MESSAGE_UC_BUY:
			try {
			Message message = new Message();
			message.what = messageType;
			message.obj = this;
			Bundle data = new Bundle();
			data.putInt("nyuanbaocount", nYuanBaoCount);
			data.putInt("nquantity", nQuantity);
			data.putString("strTransactionID", strTransactionID);
			data.putString("strSign", strSign);
			data.putString("strApiKey", strApiKey);
			message.setData(data);
			// As in the other senders, a failed send is only printed to standard output, so the
			// payment request is neither retried nor reported back.
			sSdkHandler.sendMessage(message);
			} catch (Exception e) {
				System.out.println("error\n" + e.getMessage());
			}
		break;
		}
	}

}
