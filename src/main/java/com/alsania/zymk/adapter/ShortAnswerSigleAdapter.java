/*
 * Displays the options of one question as lettered rows and lets the user pick one by tapping its
 * letter. Options arrive through setList. Each bind derives the row's look from the activity state
 * (started or not), the question type (vote or not), and each option's answer, selected and
 * selectedRate fields. Tapping a letter clears the answer flag on every option through
 * setResumChoose, marks the tapped option and rebinds all rows.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.util.PerUtil;

import java.util.List;

public class ShortAnswerSigleAdapter extends RecyclerView.Adapter<ShortAnswerSigleAdapter.ViewHolder> {

    private List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> list;
    private Activity activity;
    /**
     * Letter labels by position; the list must hold at most ten options, because position indexes
     * this array directly.
     */
    private String[] ABCD = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    private String state;
    private String type;
    @BindView(R.id.show)
    LinearLayout show;

    public ShortAnswerSigleAdapter(FragmentActivity activity, String state, String type) {
        this.activity = activity;
        this.state = state;
        this.type = type;
    }

    /**
     * Replaces the list by reference and rebinds every row; until this is called, the adapter
     * shows no rows.
     */
    public void setList(List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_done, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.answer.setText(list.get(position).getTitle());
        holder.letter.setText(ABCD[position]);
        // While the state is started, letters are enabled and vote rows hide the show panel. In
        // any other state letters are disabled, so taps do not reach their click listener, and
        // vote rows reveal the show panel.
        if ("started".equals(state)) {
            if ("vote".equals(type)) {
                holder.show.setVisibility(View.GONE);
            }
            holder.letter.setEnabled(true);
        } else {
            holder.letter.setEnabled(false);
            if ("vote".equals(type)) {
                holder.show.setVisibility(View.VISIBLE);
            }
        }
        holder.choose.setText(list.get(position).getSelectedCount() + "");
        holder.percent.setText(PerUtil.percent(list.get(position).getSelectedRate()));
        Log.e("listuuih", (int) list.get(position).getSelectedRate() + "");

        // selectedRate is treated as a fraction: it is scaled by 100 and sorted into four bands
        // split at 25, 50 and 75. For example, 0.3 gives 30 and the paiming3 background.
        if (list.get(position).getSelectedRate() * 100 < 25) {
            holder.percent.setBackgroundResource(R.mipmap.paiming4);
        } else if (list.get(position).getSelectedRate() * 100 >= 25 && list.get(position).getSelectedRate() * 100 < 50) {
            holder.percent.setBackgroundResource(R.mipmap.paiming3);
        } else if (list.get(position).getSelectedRate() * 100 >= 50 && list.get(position).getSelectedRate() * 100 < 75) {
            holder.percent.setBackgroundResource(R.mipmap.paiming);
        } else if (list.get(position).getSelectedRate() * 100 >= 75) {
            holder.percent.setBackgroundResource(R.mipmap.paiming1);
        }


        // A finished non-vote question uses three backgrounds: option_check_shape marks any
        // selected option, option_check_shape1 an answer that was not selected, and
        // option_selector the rest. In every other case only the answer flag decides.
        if ("ended".equals(state) && !type.equals("vote")) {
            if (list.get(position).isAnswer()) {
                if (list.get(position).isSelected()) {
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape);
                } else {
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape1);
                }
            } else {
                if (list.get(position).isSelected()) {
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape);
                } else {
                    holder.letter.setBackgroundResource(R.drawable.option_selector);
                }
            }
        } else {
            if (list.get(position).isAnswer()) {
                holder.letter.setBackgroundResource(R.drawable.option_check_shape);
            } else {
                holder.letter.setBackgroundResource(R.drawable.option_selector);
            }

        }

        holder.letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After setResumChoose every flag is false, so the check below always takes the
                // else branch. The tapped option therefore ends up as the only one marked, even if
                // it was already marked.
                setResumChoose();
                if (list.get(position).isAnswer()) {
                    list.get(position).setAnswer(false);

                } else {
                    list.get(position).setAnswer(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setList is called, counts as zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 清除所有选项的选中状态
     */
    private void setResumChoose() {
        for (RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options options : list) {
            options.setAnswer(false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView letter;
        protected TextView answer;
        protected TextView choose, percent;
        protected LinearLayout show;

        public ViewHolder(View v) {
            super(v);
            letter = v.findViewById(R.id.item_select_done_letter);
            answer = v.findViewById(R.id.item_select_done_answer);
            choose = v.findViewById(R.id.choose);
            percent = (TextView) v.findViewById(R.id.percent);
            show = v.findViewById(R.id.show);
        }
    }
}
