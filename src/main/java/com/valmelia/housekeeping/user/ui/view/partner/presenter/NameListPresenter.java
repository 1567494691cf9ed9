/*
 * Requests one page of the current user's invited users and passes the records to the name list
 * activity. The page number comes from the caller, while the page size is fixed here. Replies are
 * parsed with Gson and routed to token-invalid handling, the record list, or null.
 */
package com.valmelia.housekeeping.user.ui.view.partner.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.InviteUser;
import com.valmelia.housekeeping.user.bean.ListData;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.listener.ResponseCallback;
import com.valmelia.housekeeping.user.ui.model.PartnerModel;
import com.valmelia.housekeeping.user.ui.view.partner.NameListActivity;
import com.valmelia.housekeeping.user.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class NameListPresenter {
    private NameListActivity mView;
    private PartnerModel partnerModel;

    public NameListPresenter(NameListActivity view) {
        mView = view;
        partnerModel = new PartnerModel();
    }

    /**
     * Example: pageNum 3 sends pageNum "3", pageSize "15" and the user id as uid, which asks for
     * the third page of up to 15 invited users.
     */
    public void selectInviteRecord(int pageNum) {
        Map<String,String>map = new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(15));
        map.put("uid",String.valueOf(UserUtils.getInstance().getUserId()));
        partnerModel.selectInviteRecord(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<ListData<InviteUser>> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<ListData<InviteUser>>>(){}.getType());
                if(data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // A reply with no data field gives null, the same value the view gets on
                    // network failure, so the view cannot tell the two apart.
                    if(data.getData() == null){
                        mView.onGetInviteRecordSuccess(null);
                    }else {
                        mView.onGetInviteRecordSuccess(data.getData().getRecords());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetInviteRecordSuccess(null);
            }
        });
    }
}
