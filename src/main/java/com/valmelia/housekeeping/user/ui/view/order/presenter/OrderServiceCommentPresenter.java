package com.valmelia.housekeeping.user.ui.view.order.presenter;

/**
 * @Des 订单评价 Presenter
 */
public class OrderServiceCommentPresenter{

}
