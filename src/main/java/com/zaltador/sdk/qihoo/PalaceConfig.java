/*
 * Compile-time constants for the app and product display names, and the fen and gold amounts per
 * yuan.
 */
package com.zaltador.sdk.qihoo;

public class PalaceConfig
{
	public static final String appname = "宫廷风云";
	public static final String productname = "元宝";
	public static final int FEN_PER_YUAN = 100;
	public static final int GOLD_PER_YUAN = 10;
}
