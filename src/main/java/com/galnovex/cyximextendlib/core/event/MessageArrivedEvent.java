package com.galnovex.cyximextendlib.core.event;

/**
 * 收到新的即时消息
 */
public class MessageArrivedEvent {
}
