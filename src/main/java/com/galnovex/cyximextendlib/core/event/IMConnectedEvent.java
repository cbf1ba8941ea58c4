package com.galnovex.cyximextendlib.core.event;

/**
 * IM 已连接（融云 connect 或腾讯 IM 登录成功），粘性事件：之后创建的消息列表也会收到
 */
public class IMConnectedEvent {
}
