package com.galnovex.dms.cyx.ss.adapter;

import com.galnovex.dms.cyx.fragments.OrderListFragment;

/**
 * The manager's "订单审核" page of OrderFragment: the sales-order list of OrderListFragment, with
 * the "fragmentType" argument OrderFragment gives it.
 */
public class AuditOrderListFragment extends OrderListFragment {
}
