/*
 * Holds int codes shared across the app: request codes for the permission and Bluetooth-enable
 * requests, and what values for handler messages. All values are distinct, so any of them can be
 * told apart in a single switch. HANDLER_WHAT_REQUEST_DATA2 (209) sits out of numeric order among
 * its neighbours.
 */
package com.elnera.multimeter.utils;

public final class ACTIONS {
	public static final int REQUEST_PERMISSIONS = 102;// 请求权限
	public static final int REQUEST_ENABLE_BLUETOOTH = 103;// 请求开启蓝牙

	public static final int HANDLER_WHAT_HIDE_SCREENSHOTS = 201;// message:隐藏截图图标
	public static final int HANDLER_WHAT_START_RECORD = 202;// start recorder sound
	public static final int HANDLER_WHAT_START_VOICERECORD = 203;
	public static final int HANDLER_WHAT_VERIFY_DOWN = 204;
	public static final int HANDLER_WHAT_REQUEST_DATA = 206;// 请求数据
	public static final int HANDLER_WHAT_REQUEST_DATA2 = 209;// 请求数据
	public static final int MESSAGE_WHAT_VIDEO_PLAY = 207;// 视频播放

	public static final int MESSAGE_WHAT_DEVITETYPE = 208;// 设备类型

	public static final int MESSAGE_WHAT_DELETEVIDEO = 210;// 删除视频

	public static final int MESSAGE_WHAT_READBATTERY = 211;// 读取电量

	public static final int MESSAGE_WHAT_REFRESHDATA = 301;// 刷新测量值

	public static final int MESSAGE_WHAT_OTA_DISCONNECT_TIMEOUT = 401;


}
