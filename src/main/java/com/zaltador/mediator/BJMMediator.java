/*
 * Lets a mediator made on any thread get its delegate and handler built on the main thread. A
 * BJMMediator handed to sMainThreadHandler as the message object gets CreateDelegate and then
 * InitHandler called there. The two lock helpers let one thread block until another signals on the
 * same object.
 */
package com.zaltador.mediator;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @brief 中介者基类：在主线程上创建代理和消息处理器，供游戏线程发送命令
 */
public abstract class BJMMediator {

	/**
	 * Set by the game activity when it starts; the delegates are made with it.
	 */
	public static Activity sCurActivity;

	/**
	 * A mediator posts itself here (MESSAGE_INIT) from its constructor; the main thread then makes
	 * its delegate and its handler.
	 */
	protected static final Handler sMainThreadHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Every message is treated as an init request whatever its what field; msg.obj must be
			// a BJMMediator or the cast throws.
			BJMMediator mediator = (BJMMediator) msg.obj;
			mediator.CreateDelegate();
			mediator.InitHandler();
		}
	};

	public abstract void InitHandler();

	public abstract void CreateDelegate();

	/**
	 * Blocks the calling thread until notifyWaitThread is called on the same lock.
	 */
	protected static void waitForOtherThread(Object lock)
	{
		synchronized (lock)
		{
			try {
				lock.wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	protected static void notifyWaitThread(Object lock)
	{
		synchronized (lock)
		{
			// Wakes only threads already waiting on this lock; nothing is stored for a thread that
			// waits later.
			lock.notifyAll();
		}
	}
}
