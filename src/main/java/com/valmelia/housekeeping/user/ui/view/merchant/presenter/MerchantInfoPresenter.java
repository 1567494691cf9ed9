/*
 * Declares no fields or methods; it holds no state and does nothing.
 */
package com.valmelia.housekeeping.user.ui.view.merchant.presenter;

public class MerchantInfoPresenter {
}
