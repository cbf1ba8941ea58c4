/*
 * Empty subclass of JPush's JCommonService; all behaviour is inherited unchanged.
 */
package com.galnovex.dms.cyx.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
