/*
 * Renders an answer card in which each cell shows a question's 1-based number and is filled or
 * grayed depending on whether that question has been answered. Answer state is read from the
 * static question list held by AnswersActivity, indexed by each bean's index minus one.
 * Short-answer, completion and "other" questions count as answered when any answer has non-empty
 * input, and all other types when any option is marked as an answer. Tapping a cell's number
 * broadcasts a "viewpager" intent with the zero-based question index and closes the hosting
 * activity. A separate item-view listener reports the bound position.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.AnswersActivity;
import com.alsania.zymk.been.AnswerCardApdaterBean;
import com.alsania.zymk.been.PraxisdetailsBeen;

import java.util.List;

public class CardRadioAdapter extends RecyclerView.Adapter{
    private Activity mContext;
    private List<AnswerCardApdaterBean> list;

    public CardRadioAdapter(Activity mContext, List<AnswerCardApdaterBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.answer_card_item, parent , false);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The tag is the adapter position stored in onBindViewHolder, so the cast
                    // works only after the holder has been bound.
                    mOnItemClickListener.onItemClick((Integer) v.getTag() ,v);
                }
            }
        });
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final  int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        // The listener is created once per holder in onCreateViewHolder, so the current position
        // travels through the view tag to stay correct when holders are reused.
        mHolder.itemView.setTag(position);
        final TextView mCardItem = mHolder.mCardItem;
        mCardItem.setText(list.get(position).index+"");
        // The question type decides which answered test applies: text-entry types check typed
        // input, and every other type checks selected options.
        if(list.get(position).type.equals("shortAnswer")||list.get(position).type.equals("completion")||list.get(position).type.equals("other")){
            if( setJieDati(list.get(position).index)){
                mHolder.mCardItem.setBackgroundResource(R.drawable.answer_disc_shape);
            }else {
                mHolder.mCardItem.setBackgroundResource(R.drawable.answer_disc_shape_gray);
            }

        }else {
            if (setIschoose(list.get(position).index)) {
                mHolder.mCardItem.setBackgroundResource(R.drawable.answer_disc_shape);
            } else {
                mHolder.mCardItem.setBackgroundResource(R.drawable.answer_disc_shape_gray);
            }
        }


        // This listener is rebuilt on each bind so that it captures the position currently shown.
        mCardItem.setOnClickListener(new View.OnClickListener() {//点击后跳转到指定题目
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent();
                intent.setAction("viewpager");
                final Bundle bundle = new Bundle();
                // Card numbers are 1-based while the broadcast index is zero-based, so card 3
                // sends index 2.
                bundle.putInt("index",list.get(position).index-1);
                intent.putExtras(bundle);

                mContext.sendBroadcast(intent);
                // The card screen closes right after the broadcast goes out.
                mContext.finish();
            }
        });
    }
    /**
     * Looks up the question at 1-based postion (1 reads element 0) and returns true as soon as one
     * answer has non-null, non-empty input. It returns false when the answer list is null or
     * empty, and a postion of 0 or past the list's end throws an index exception.
     */
    public boolean setJieDati(int postion){
        List<PraxisdetailsBeen.QuestionsBean> list=  AnswersActivity.praxisdetailsBeen.getQuestions();
        Log.e("listsizoe",list.size()+"");
        if(list.get(postion-1).getAnswers()!=null){
            if(list.get(postion-1).getAnswers().size()>0){
                for (PraxisdetailsBeen.QuestionsBean.AnswersBean optionsBean:list.get(postion-1).getAnswers()){
                    if(optionsBean.getInput()!=null){
                        if( !optionsBean.getInput().equals("")){
                            return true;
                        }

                    }
                }
            }
        }
        return false;

    }

    /**
     * Uses the same 1-based lookup as setJieDati but returns true on the first option whose
     * isIsAnswer flag is set, and false when options are null, empty or none is flagged.
     */
    private boolean setIschoose(final int postion) {

        List<PraxisdetailsBeen.QuestionsBean> list=  AnswersActivity.praxisdetailsBeen.getQuestions();
       Log.e("listsizoe",list.size()+"");
        if(list.get(postion-1).getOptions()!=null){
            if(list.get(postion-1).getOptions().size()>0){
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean:list.get(postion-1).getOptions()){
                    if(optionsBean.isIsAnswer()==true){
                        return true;
                    }
                }
            }
        }


        return false;
    }

    @Override
    public int getItemCount() {
        // The count comes from this adapter's own list, not from the static question list, so each
        // bean's index must stay within that static list.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView mCardItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            mCardItem = itemView.findViewById(R.id.mCardItem);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and item-view clicks are ignored until
     * then.
     */
    OnItemClickListener  mOnItemClickListener;
    public interface OnItemClickListener{
        public void onItemClick(int postion,View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }
}
