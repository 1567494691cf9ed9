/*
 * Loads the user's collected help items and toggles whether a single item is collected, reporting
 * results to HelpCollectionActivity. selectHelpCollectRecord shows a loading dialog and hands the
 * list to the activity. helpCollectChange sends only the id and, on success, broadcasts an
 * EventHelpCollectChange so other screens holding the same item can update.
 */
package com.valmelia.housekeeping.user.ui.view.help.presenter;

import com.valmelia.housekeeping.user.bean.BaseData;
import com.valmelia.housekeeping.user.bean.BaseDataSimple;
import com.valmelia.housekeeping.user.bean.HelpVo;
import com.valmelia.housekeeping.user.constant.RequestCode;
import com.valmelia.housekeeping.user.event.EventHelpCollectChange;
import com.valmelia.housekeeping.user.network.callback.JsonCallback;
import com.valmelia.housekeeping.user.ui.model.HelpModel;
import com.valmelia.housekeeping.user.ui.view.help.HelpCollectionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 助学收藏
 */
public class HelpCollectionPresenter {

    private HelpCollectionActivity mView;
    private final HelpModel helpModel;

    public HelpCollectionPresenter(HelpCollectionActivity activity) {
        this.mView = activity;
        helpModel = new HelpModel();
    }

    /**
     * The map is forwarded to HelpModel unchanged, so paging or filter keys are the caller's job.
     * The dialog opened here is closed in finish() rather than in onResponse.
     */
    public void selectHelpCollectRecord(Map<String, String> map) {
        mView.showDialog();
        helpModel.selectHelpCollectRecord(map, new JsonCallback<BaseData<List<HelpVo>>>() {
            @Override
            public void finish() {
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<HelpVo>> helpVos) {
                // Code 20107 goes to onTokenInvalid. Any other code passes getData() to the
                // activity, which may be null.
                if (helpVos.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHelpCollectSuccess(helpVos.getData());
                }
            }
        });
    }

    public void helpCollectChange(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // No dialog is shown for this call, so there is no finish() override.
        helpModel.helpCollectChange(params, new JsonCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple data) {
                switch (data.getCode()) {
                    // Only 10200 counts as success: the toast is shown and the id is posted so
                    // subscribers can find the changed item.
                    case RequestCode.SUCCESS:
                        mView.showToast("操作成功");
                        EventBus.getDefault().post(new EventHelpCollectChange(id));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }
        });
    }
}
