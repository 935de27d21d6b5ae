/*
 * Lists a question's options, each with a letter, title, selection count and selection rate. The
 * state and type strings decide whether letters can be tapped, whether vote stats are shown, and
 * how each letter's background marks answer and selection. Tapping a letter flips that option's
 * answer flag in the shared list and redraws every row, so the background changes at once.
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

import com.alsania.zymk.R;
import com.alsania.zymk.been.RTActivitySetModelBean;
import com.alsania.zymk.util.PerUtil;

import java.util.List;

public class MultiselectAdapter extends RecyclerView.Adapter<MultiselectAdapter.ViewHolder> {

    private Activity activity;
    private List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> list;
    /**
     * Letters are picked by position, so the list must hold at most ten options for
     * onBindViewHolder to find a letter.
     */
    private String[] ABCD = {"A", "B", "C","D", "E", "F", "G","H", "I", "J"};
    /**
     * Compared against "started" and "ended"; any other value is handled like "ended" for tapping
     * and stats.
     */
    private String state;
    /**
     * Compared against "vote"; when state is "ended", type must be non-null because it is
     * dereferenced directly.
     */
    private String type;
    public MultiselectAdapter(FragmentActivity activity, String state, String type) {
        this.activity = activity;
        this.state = state;
        this.type = type;
    }

    /**
     * Replaces the option list and redraws; a null list gives zero rows.
     */
    public void setList(List<RTActivitySetModelBean.BodyBean.ActivitiesBean.QuestionsBean.options> l) {
        this.list = l;
        Log.e("mmmmm",l+"");
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_done, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.answer.setText(list.get(position).getTitle());
        holder.letter.setText(ABCD[position]);
        // While "started", letters can be tapped, and vote questions hide the selection stats; in
        // any other state they are disabled and shown.
        if("started".equals(state)) {
            holder.letter.setEnabled(true);
            if("vote".equals(type)) {
                holder.show.setVisibility(View.GONE);
            }
        }
        else {
            holder.letter.setEnabled(false);
            if("vote".equals(type)) {
                holder.show.setVisibility(View.VISIBLE);
            }
        }

        holder.choose.setText(list.get(position).getSelectedCount() + "");
        holder.percent.setText(PerUtil.percent(list.get(position).getSelectedRate()));

        // The rate times 100 picks one of four backgrounds at 25, 50 and 75; a rate of 0.4 gives
        // 40, which is at least 25 and below 50, so paiming3.
        if(list.get(position).getSelectedRate() * 100 < 25) {
            holder.percent.setBackgroundResource(R.mipmap.paiming4);
        } else  if(list.get(position).getSelectedRate() * 100 >= 25 && list.get(position).getSelectedRate() * 100 < 50) {
            holder.percent.setBackgroundResource(R.mipmap.paiming3);
        } else  if(list.get(position).getSelectedRate() * 100 >= 50 && list.get(position).getSelectedRate() * 100 < 75) {
            holder.percent.setBackgroundResource(R.mipmap.paiming);
        } else  if(list.get(position).getSelectedRate() * 100 >= 75) {
            holder.percent.setBackgroundResource(R.mipmap.paiming1);
        }

        // For ended non-vote questions, a selected option always gets option_check_shape. An
        // unselected option gets option_check_shape1 if it is an answer, or the plain selector if
        // not. In all other cases only the answer flag decides the background.
        if("ended".equals(state) && !type.equals("vote")) {
            if(list.get(position).isAnswer()) {

                if(list.get(position).isSelected())
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape);
                else
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape1);
            }
            else {

                if(list.get(position).isSelected())
                    holder.letter.setBackgroundResource(R.drawable.option_check_shape);
                else
                    holder.letter.setBackgroundResource(R.drawable.option_selector);
            }
        }
        else {

            if(list.get(position).isAnswer())
                holder.letter.setBackgroundResource(R.drawable.option_check_shape);
            else
                holder.letter.setBackgroundResource(R.drawable.option_selector);
        }

        // A tap toggles this option alone; any number of options may be chosen.
        holder.letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only this option's flag and leaves the others, which is what allows
                // several choices. The full redraw then reapplies the background rules above.
                list.get(position).setAnswer(!list.get(position).isAnswer());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }


    /**
     * Holds the letter, title, stats container, count and percent views of one option row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView letter;
        protected TextView answer;
        protected LinearLayout show;
        protected TextView choose;
        protected TextView percent;
        public ViewHolder(View v) {
            super(v);
            letter = v.findViewById(R.id.item_select_done_letter);
            answer = v.findViewById(R.id.item_select_done_answer);
            show = v.findViewById(R.id.show);
            choose = v.findViewById(R.id.choose);
            percent = v.findViewById(R.id.percent);
        }


    }
}
