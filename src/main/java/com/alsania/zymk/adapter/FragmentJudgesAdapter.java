/*
 * Shows the options of one judgement question as rows of an image plus the option title, and lets
 * the user pick one option by tapping its image. The caller passes in the option beans through
 * setList. A tap writes the choice straight into those beans with setIsAnswer and then rebinds
 * every row, so the caller reads the result from its own list. The state string given at
 * construction decides whether taps are taken: in the graded and commited states the image is
 * disabled.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.List;

public class FragmentJudgesAdapter extends RecyclerView.Adapter<FragmentJudgesAdapter.ViewHolder> {
    private Activity activity;
    private String state;
    private List<PraxisdetailsBeen.QuestionsBean.OptionsBean> list;
    private OnItemClickListener listener;

    public FragmentJudgesAdapter(Activity activity,String state){
        this.activity = activity;
        this.state=state;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps a reference to the caller's list, which is why the setIsAnswer calls in the click
     * handler reach the caller's beans; notifyDataSetChanged then redraws every row from the new
     * data.
     */
    public void setList(List<PraxisdetailsBeen.QuestionsBean.OptionsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public FragmentJudgesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_done, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FragmentJudgesAdapter.ViewHolder holder, final int position) {
       holder.answer.setText(list.get(position).getTitle());
        // The click listener sits on this image, and Android does not deliver clicks to a disabled
        // view, so a graded or commited question cannot be changed.
        if ("graded".equals(state) || "commited".equals(state)) {
            holder.letter.setEnabled(false);
        }else {
            holder.letter.setEnabled(true);
        }
        if (list.get(position).isIsAnswer()){

            holder.letter.setImageResource(R.drawable.true_select);
        }else {
            holder.letter.setImageResource(R.drawable.option_check_shape_a);
        }
        // All options are cleared first, so the test inside the listener always sees false and the
        // tapped option always ends up chosen. Tapping the option that is already chosen therefore
        // keeps it chosen rather than clearing it.
        holder.letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResumChoose();
                if (list.get(position).isIsAnswer()){
                    list.get(position).setIsAnswer(false);
                }else{
                    list.get(position).setIsAnswer(true);
                }
                // Rebinds every row so that the option which lost its choice goes back to the
                // option_check_shape_a drawable.
                notifyDataSetChanged();
            }
        });
    }
    private void setResumChoose(){
        for (PraxisdetailsBeen.QuestionsBean.OptionsBean bean:list){
            bean.setIsAnswer(false);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setList has been called, so the RecyclerView never binds against a null
        // list.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView letter;
        protected TextView   answer;

        public ViewHolder(View v) {
            super(v);
            letter = v.findViewById(R.id.item_judge_done_letter);
            answer = v.findViewById(R.id.item_judge_done_answer);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
