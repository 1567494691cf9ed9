/*
 * Builds the conversation list for the message screen. On a background thread it reads all
 * conversations from the chat SDK and keeps only those that have a last message. On the main
 * thread it then dismisses the screen's loading state and hands the list over.
 */
package com.valmelia.housekeeping.user.ui.view.message.presenter;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.valmelia.housekeeping.user.ui.view.message.MessageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessagePresenter {
    private MessageActivity mView;

    public MessagePresenter(MessageActivity mView) {
        this.mView = mView;
    }

    public void selectEMConversation() {
        new AsyncTask<Object, Void, List<EMConversation>>() {

            @Override
            protected List<EMConversation> doInBackground(Object[] objects) {
                List<EMConversation> datas = new ArrayList<>();
                // The map is read inside doInBackground so that walking every conversation stays
                // off the main thread.
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                for(String key : conversations.keySet()) {
                    // Conversations with no last message are skipped so that empty threads do not
                    // become rows. Order follows the map's key iteration, as nothing sorts the
                    // list here.
                    if(conversations.get(key).getLastMessage() != null) {
                        datas.add(conversations.get(key));
                    }
                }
                return datas;
            }

            @Override
            protected void onPostExecute(List<EMConversation> emConversations) {
                super.onPostExecute(emConversations);
                mView.dismiss();
                mView.onGetEMConversationSuccess(emConversations);
            }
        }.execute();
    }
}
