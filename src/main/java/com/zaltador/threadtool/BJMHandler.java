package com.zaltador.threadtool;

import android.os.Handler;

/**
 * @brief 处理其他线程发来的消息，运行在创建它的线程（UI线程）上
 */
public class BJMHandler extends Handler {
}
