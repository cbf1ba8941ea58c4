package com.galnovex.dms.cyx.ss.adapter;

import com.galnovex.dms.cyx.fragments.OrderListFragment;

/**
 * The manager's "销售订单" page of OrderFragment: the sales-order list of OrderListFragment, with
 * the "fragmentType" argument OrderFragment gives it.
 */
public class SaleOrderListFragment extends OrderListFragment {
}
