package com.ixlelia.nb.ui.fragment.order;

import com.ixlelia.nb.http.HttpSubscriber;
import com.ixlelia.nb.vo.OrderVo;
import com.ixlelia.nb.vo.ResultList;

/**
 * 订单列表展示
 */
class OrderListSubscriber extends HttpSubscriber {
    /**
     * Fills the order list for both pull refresh and load more, chosen by isRefreshing.
     */
    final OrderListFragment listFragment;
    /**
     * Taken when the request starts, so a refresh started meanwhile does not change what this
     * answer does.
     */
    final boolean isRefreshing;

    OrderListSubscriber(OrderListFragment orderListFragment) {
        super();
        this.listFragment = orderListFragment;
        this.isRefreshing = orderListFragment.isRefreshing;
    }

    @Override
    protected void onSuccess(Object object) {
        bindOrderList((ResultList<OrderVo>)object);
    }

    protected void bindOrderList(ResultList<OrderVo> resultList) {
        listFragment.binding
                .refreshLayout.setRefreshing(false);
        // A refresh resets load-more state and drops the old rows before adding the new page.
        if (isRefreshing) {
            listFragment.adapter.resetLoadMore();
            if (listFragment.adapter.getData().size() != 0) {
                listFragment.adapter.clearData();
            }
        }
        listFragment.adapter.addData(resultList.getList());
        // The page size is passed so the adapter can tell whether more pages remain.
        listFragment.adapter.finishLoadMore(isRefreshing,
                resultList.getList().size());
    }

    /**
     * Stops the refresh spinner on failure too, so it does not keep spinning. A failed load-more
     * goes back to the page before it, so the next one asks for the same page again.
     */
    @Override
    protected void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
        listFragment.binding
                .refreshLayout.setRefreshing(false);
        if (!isRefreshing) {
            listFragment.page--;
            listFragment.adapter.resetLoadMore();
        }
    }
}
