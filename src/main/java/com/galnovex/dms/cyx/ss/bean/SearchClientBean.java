package com.galnovex.dms.cyx.ss.bean;

/**
 * EventBus event of the walk-in form (AddCustomerActivityWsl.UpData); it carries nothing.
 */
public class SearchClientBean {
}
