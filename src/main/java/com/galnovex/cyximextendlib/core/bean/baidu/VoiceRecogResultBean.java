package com.galnovex.cyximextendlib.core.bean.baidu;

public class VoiceRecogResultBean {
}
