package com.galnovex.cyximextendlib.core.bean.im;

public class ChatPluginBean {
}
