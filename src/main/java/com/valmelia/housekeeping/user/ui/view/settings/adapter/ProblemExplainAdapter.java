/*
 * Shows each Question's name and answer text in a list that uses the library's load-more paging.
 */
package com.valmelia.housekeeping.user.ui.view.settings.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.user.R;
import com.valmelia.housekeeping.user.bean.Question;

public class ProblemExplainAdapter extends BaseQuickAdapter<Question, BaseViewHolder> implements LoadMoreModule {

    public ProblemExplainAdapter(){
        super(R.layout.common_problem_explain_item_view);
        // Registering the useful and useless views lets the adapter's child click listener receive
        // taps on them.
        addChildClickViewIds(R.id.useful, R.id.useless);
    }

    @Override
    protected void convert(BaseViewHolder holder, Question item) {

        holder.setText(R.id.questionName, item.getQuestionName());
        holder.setText(R.id.answer, item.getAnswerWord());
    }
}
