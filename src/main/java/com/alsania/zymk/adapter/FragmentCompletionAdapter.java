/*
 * Shows one EditText per blank, bound to that blank's answer object, so typing writes straight
 * into it through the holder's watcher. The row count is the smaller of the blank count and the
 * size of the answers list. Inputs are disabled when state is "graded" or "commited". A row shows
 * the standard answer whenever standards has an entry at its position.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.List;

/**
 * The blanks of a completion question: one input per blank, written into that blank's answer. Once
 * the set is committed or graded the inputs are read-only; the standard answers show when graded.
 */
public class FragmentCompletionAdapter extends RecyclerView.Adapter<FragmentCompletionAdapter.ViewHolder> {
    private Activity activity;
    private int blanks;
    /**
     * Set only at construction and not changed by setList, so a different state needs a new
     * adapter.
     */
    private String state;
    private List<PraxisdetailsBeen.QuestionsBean.AnswersBean> list;
    private List<String> standards;

    public FragmentCompletionAdapter(Activity activity, int blanks, String state) {
        this.activity = activity;
        this.blanks = blanks;
        this.state = state;
    }

    /**
     * standards must not be null once rows bind, because onBindViewHolder reads its size.
     */
    public void setList(List<PraxisdetailsBeen.QuestionsBean.AnswersBean> list, List<String> standards) {
        this.list = list;
        this.standards = standards;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.completion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PraxisdetailsBeen.QuestionsBean.AnswersBean answer = list.get(position);
        // Cleared before setText, because setText fires afterTextChanged; if the old bean were
        // still set, a recycled holder would copy this row's text into the blank it showed before.
        holder.bean = null;
        holder.input.setText(answer.getInput());
        holder.input.setHint("填空" + (position + 1));
        holder.input.setEnabled(!"graded".equals(state) && !"commited".equals(state));
        holder.bean = answer;
        // With three answers and standards of size two, rows 0 and 1 show a standard answer and
        // row 2 hides it.
        if (position < standards.size()) {
            holder.standard.setVisibility(View.VISIBLE);
            holder.standard.setText("正确答案：" + standards.get(position));
        } else {
            holder.standard.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, blanks 3 with five answers gives three rows, and blanks 4 with two answers
        // gives two.
        return list == null ? 0 : Math.min(blanks, list.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        EditText input;
        TextView standard;
        /** The blank the input writes to; null while it is being rebound. */
        PraxisdetailsBeen.QuestionsBean.AnswersBean bean;

        ViewHolder(View v) {
            super(v);
            input = v.findViewById(R.id.completion_item_input);
            standard = v.findViewById(R.id.completion_item_standard);
            // The watcher is added once per holder, here rather than in onBindViewHolder, so
            // recycling never stacks up watchers.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) {
                        bean.setInput(s.toString());
                    }
                }
            });
        }
    }
}
