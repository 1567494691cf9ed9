/*
 * Drives the chat screen in two ways. It loads a page of stored messages for a conversation from
 * the chat SDK on a background thread and returns it on the main thread. It also fetches a
 * worker's or a shop's detail over the network, only to pass the contact phone number back. Each
 * network reply is parsed with Gson into BaseData and checked for the token-invalid code first;
 * otherwise it is forwarded only if it carries data. The presenter holds the screen reference for
 * its whole life and calls it from its asynchronous callbacks.
 */
package com.valmelia.housekeeping.user.ui.view.message.presenter;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.MerchantDetail;
import com.valmelia.housekeeping.user.bean.TechDetail;
import com.valmelia.housekeeping.user.constant.Constant;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.MerchantModel;
import com.valmelia.housekeeping.user.ui.model.TechModel;
import com.valmelia.housekeeping.user.ui.view.message.ChatActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPresenter {
    private ChatActivity mView;
    private MerchantModel merchantModel;
    private TechModel techModel;

    public ChatPresenter(ChatActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
        techModel = new TechModel();
    }

    /**
     * Loads a page of up to 10 messages, anchored at lastMessage's id, for the conversation with
     * toChatUsername. lastMessage must be non-null because its id is the paging anchor. isRefresh
     * is passed to the screen unchanged.
     */
    public void getMessageRecord(final String toChatUsername, final EMMessage lastMessage, final boolean isRefresh) {
        new AsyncTask<Object, Void, List<EMMessage>>() {

            @Override
            protected List<EMMessage> doInBackground(Object... params) {
                // Runs in doInBackground because it reads the SDK's local message store, keeping
                // that work off the main thread.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
                return conversation.loadMoreMsgFromDB(lastMessage.getMsgId(), 10);
            }

            @Override
            protected void onPostExecute(List<EMMessage> applications) {
                super.onPostExecute(applications);
                // onPostExecute runs on the main thread, so the loading indicator is dismissed and
                // the page delivered there, even when it is empty.
                mView.dismiss();
                mView.onGetMessageRecordSuccess(applications, isRefresh);
            }
        }.execute();
    }

    /**
     * Requests a worker's detail, sending the current coordinates from Constant with the worker
     * id, and forwards only the returned phone number.
     */
    public void selectTechDetail(long workId) {
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(Constant.latitude));
        params.put("longitude", String.valueOf(Constant.longitude));
        params.put("workUserId", String.valueOf(workId));
        // Anonymous users send no uid key at all rather than an empty one.
        if (UserUtils.getInstance().isLogin()) {
            params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        techModel.selectTechDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<TechDetail> data = gson.fromJson(response.body(), new TypeToken<BaseData<TechDetail>>(){}.getType());
                // 20107: token invalid
                if(data.getCode() == RequestCode.TOKEN_INVALID) {
                    // A token-invalid reply goes to the screen's session handling, and no phone is
                    // delivered.
                    mView.onTokenInvalid();
                } else {
                    // A reply without a data payload is dropped: the screen gets neither a phone
                    // number nor an error.
                    if (data.getData() != null) {
                        mView.onGetPhoneSuccess(data.getData().getPhone());
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as selectTechDetail, but for a shop: it sends only the shop id, with
     * no coordinates, and forwards the shop's service phone.
     */
    public void selectMerchantDetail(long merchantId) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(merchantId));
        if (UserUtils.getInstance().isLogin()) {
            params.put("uid", String.valueOf(UserUtils.getInstance().getUserId()));
        }
        merchantModel.selectMerchantDetail(params, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<MerchantDetail> data = gson.fromJson(response.body(), new TypeToken<BaseData<MerchantDetail>>(){}.getType());
                // 20107: token invalid
                if(data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    if(data.getData() != null) {
                        mView.onGetPhoneSuccess(data.getData().getServicePhone());
                    }
                }
            }
        });
    }
}
