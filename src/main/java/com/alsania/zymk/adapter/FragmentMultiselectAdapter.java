/*
 * Shows the options of a multiple-choice question as rows lettered A to J, each with the option
 * title, and lets the user switch each option on or off on its own by tapping its row. Options
 * arrive through setList. A tap flips isAnswer on that option's bean in the caller's list, and
 * then all rows are rebound, so any number of options can be true at once. The state string from
 * the constructor sets whether the letter view is enabled: disabled for graded and commited,
 * enabled otherwise.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.List;

public class FragmentMultiselectAdapter extends RecyclerView.Adapter<FragmentMultiselectAdapter.ViewHolder> {
    /**
     * Letter label by position: row 0 shows A and row 9 shows J. The table holds ten entries.
     */
    private String[] ABCD = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    private boolean visibility_Flag = false;
    private Activity activity;
    private String state;
    private List<PraxisdetailsBeen.QuestionsBean.OptionsBean> list;
    private OnItemClickListener listener;

    public FragmentMultiselectAdapter(Activity activity,String state){
        this.activity = activity;
        this.state=state;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Stores the caller's list itself, so the toggles made in the click handler are visible in the
     * caller's beans.
     */
    public void setList(List<PraxisdetailsBeen.QuestionsBean.OptionsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public FragmentMultiselectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_done, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FragmentMultiselectAdapter.ViewHolder holder, final int position) {
        holder.answer.setText(list.get(position).getTitle());
        holder.letter.setText(ABCD[position]);
        if ("graded".equals(state) || "commited".equals(state)) {
            holder.letter.setEnabled(false);
        }else {
            holder.letter.setEnabled(true);
        }
        // A chosen option gets the option_check_shape_a background and an unchosen one gets
        // option_selector. The background is set on every bind because a recycled row keeps
        // whatever its previous binding set.
        if (list.get(position).isIsAnswer()){

            holder.letter.setBackgroundResource(R.drawable.option_check_shape_a);
        }else{
            holder.letter.setBackgroundResource(R.drawable.option_selector);

        }
        // No other option is cleared here, so a tap flips only this option: a chosen one becomes
        // unchosen and an unchosen one becomes chosen.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (list.get(position).isIsAnswer()){
                    list.get(position).setIsAnswer(false);
                }else{
                    list.get(position).setIsAnswer(true);
                }
                // Redraws the rows so the letter background follows the new flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows while no list has been set, which keeps binding away from a null list.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout layout;
        protected TextView   letter;
        protected TextView   answer;

        public ViewHolder(View v) {
            super(v);
            layout = v.findViewById(R.id.item_select_done_layout);
            letter = v.findViewById(R.id.item_select_done_letter);
            answer = v.findViewById(R.id.item_select_done_answer);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
