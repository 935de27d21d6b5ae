/*
 * Shows a fixed nine-row chat conversation in a RecyclerView, using one of seven row layouts per
 * position and reporting row clicks together with their position. getItemViewType maps each
 * position to a view-type constant. onCreateViewHolder inflates the matching layout into its
 * holder and attaches a click listener. onBindViewHolder stores the position as the row view's tag
 * and sets the text of the two text-row kinds. Each click listener reads that tag back, so a row
 * is bound before its click can reach the registered OnItemClickListener, and clicks are dropped
 * while no listener is set.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.RoundRectImageView;

public class ChatGroupListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    public ChatGroupListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. A code returned by the
     * first picks the layout and holder class built by the second.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;

    /**
     * Builds the holder for a view type through an if-chain that is the same in every branch
     * except the layout and holder class. Every branch installs an identical listener that casts
     * the row's Integer tag back to a position, which only works once onBindViewHolder has set
     * that tag.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == ONE){
            View view = inflater.inflate(R.layout.chat_time_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, not when the view is created, so a
                    // listener set after rows exist still receives their clicks.
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new TimeViewHolder(view);
        }else if(viewType == TWO){
            View view = inflater.inflate(R.layout.chat_othertxt_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new OtherTxtViewHolder(view);
        }else if(viewType == THREE){
            View view = inflater.inflate(R.layout.chat_mytxt_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new MyTxtViewHolder(view);
        }else if(viewType == FOUR){
            View view = inflater.inflate(R.layout.chat_myimg_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new MyImgViewHolder(view);
        }else if(viewType == FIVE){
            View view = inflater.inflate(R.layout.chat_otherimg_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new OtherImgViewHolder(view);
        }else if(viewType == SIX){
            View view = inflater.inflate(R.layout.chat_myvoice_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new MyVoiceViewHolder(view);
        }else if(viewType == SEVEN){
            View view = inflater.inflate(R.layout.chat_othervoice_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new OtherVoiceViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.chat_mytxt_item,parent,false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick((int)v.getTag(),v);
                    }
                }
            });
            holder = new MyTxtViewHolder(view);
        }
        return holder;
    }

    /**
     * Each instanceof block independently handles one holder class, and every one of the seven
     * sets the position tag. A holder added for a new type needs the same setTag call, or its
     * clicks will fail on the tag cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TimeViewHolder){
            TimeViewHolder timeViewHolder = (TimeViewHolder)holder;
            timeViewHolder.itemView.setTag(position);
        }
        if(holder instanceof OtherTxtViewHolder){
            OtherTxtViewHolder otherTxtViewHolder = (OtherTxtViewHolder)holder;
            otherTxtViewHolder.itemView.setTag(position);

            //绑定数据
            TextView mChatContent = otherTxtViewHolder.mChatContent;
            // Position 3 shows a fixed string. Other other-text rows get back the text their
            // layout was inflated with. Restoring that text matters because a recycled holder may
            // still show the fixed string from position 3.
            if(position == 3){
                mChatContent.setText("瓜娃子，滚！");
            }else{
                mChatContent.setText(otherTxtViewHolder.mLayoutText);
            }
        }
        if(holder instanceof MyTxtViewHolder){
            MyTxtViewHolder myTxtViewHolder = (MyTxtViewHolder)holder;
            myTxtViewHolder.itemView.setTag(position);

            //绑定数据
            TextView mChatContent = myTxtViewHolder.mChatContent;
            // Position 8 is the last row (count 9) and falls into the else branch of
            // getItemViewType, so it is a my-text row that gets its own fixed string. Every other
            // my-text row, such as position 2, shows the layout's own text.
            if(position == 8){
                mChatContent.setText("我要迎娶白富美了");
            }else{
                mChatContent.setText(myTxtViewHolder.mLayoutText);
            }
        }
        if(holder instanceof MyImgViewHolder){
            MyImgViewHolder myImgViewHolder = (MyImgViewHolder)holder;
            myImgViewHolder.itemView.setTag(position);
        }
        if(holder instanceof OtherImgViewHolder){
            OtherImgViewHolder OtherImgViewHolder = (OtherImgViewHolder)holder;
            OtherImgViewHolder.itemView.setTag(position);
        }
        if(holder instanceof OtherVoiceViewHolder){
            OtherVoiceViewHolder OtherVoiceViewHolder = (OtherVoiceViewHolder)holder;
            OtherVoiceViewHolder.itemView.setTag(position);
        }
        if(holder instanceof MyVoiceViewHolder){
            MyVoiceViewHolder myVoiceViewHolder = (MyVoiceViewHolder)holder;
            myVoiceViewHolder.itemView.setTag(position);
        }
    }

    /**
     * The row count is fixed at 9, so positions 0 through 8 are the only ones ever bound or typed.
     */
    @Override
    public int getItemCount() {
        return 9;
    }


    /**
     * Fixed mapping: 0 to ONE, 1 and 3 to TWO, 2 and 8 to THREE, 4 to FOUR, 5 to FIVE, 6 to SEVEN,
     * 7 to SIX. For example, position 6 inflates chat_othervoice_item and position 7 inflates
     * chat_myvoice_item.
     */
    @Override
    public int getItemViewType(int position) {
        //时间、他人文字，我文字，我图片，他人图片，他人语音，我语音
        if(position == 0){
            return ONE;
        }else if(position == 1){
            return TWO;
        }else if(position == 2){
            return THREE;
        }else if(position == 3){
            return TWO;
        }else if(position == 4){
            return FOUR;
        }else if(position == 5){
            return FIVE;
        }else if(position == 6){
            return SEVEN;
        }else if(position == 7){
            return SIX;
        }else{
            return THREE;
        }
    }

    /**
     * Holder for the ONE layout. Only the time text view is looked up, and binding leaves it as
     * inflated.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder{

        public TextView mChatTime;

        public TimeViewHolder(View itemView) {
            super(itemView);
            mChatTime = itemView.findViewById(R.id.mChatTime);
        }
    }

    /**
     * Holder for the TWO layout: an incoming text row with name, identity, content text and
     * avatar.
     */
    class OtherTxtViewHolder extends RecyclerView.ViewHolder{

        public TextView mName;
        public TextView mIdentity;
        public TextView mChatContent;
        public CircleImageView mChatImg;
        /**
         * The content text as inflated from the layout, captured once per holder. onBindViewHolder
         * writes it back so that positions without a fixed string always show the layout text.
         */
        private CharSequence mLayoutText;

        public OtherTxtViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mChatContent = itemView.findViewById(R.id.mChatContent);
            mChatImg = itemView.findViewById(R.id.mChatImg);
            // Read before any binding changes the view, so this captures the layout's own text.
            mLayoutText = mChatContent.getText();
        }
    }

    /**
     * Holder for the THREE layout and for the fallback branch: an outgoing text row with state,
     * time, content and avatar views.
     */
    class MyTxtViewHolder extends RecyclerView.ViewHolder{

        public TextView mName;
        public TextView mInforState;
        public TextView mChatContent;
        public TextView mInforTime;
        public CircleImageView mChatImg;
        private CharSequence mLayoutText;

        public MyTxtViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mInforState = itemView.findViewById(R.id.mInforState);
            mChatContent = itemView.findViewById(R.id.mChatContent);
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mChatImg = itemView.findViewById(R.id.mChatImg);
            // Captured at construction for the same reason as in OtherTxtViewHolder, so position
            // 8's string does not carry over when the holder is recycled.
            mLayoutText = mChatContent.getText();
        }
    }

    /**
     * Holder for the FOUR layout. Its views are looked up but binding only sets the position tag.
     */
    class MyImgViewHolder extends RecyclerView.ViewHolder{

        public TextView mName;
        public TextView mInforState;
        public RoundRectImageView mChatInforImg;
        public TextView mInforTime;
        public CircleImageView mChatImg;

        public MyImgViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mInforState = itemView.findViewById(R.id.mInforState);
            mChatInforImg = itemView.findViewById(R.id.mChatInforImg);
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }

    /**
     * Holder for the FIVE layout, looked up the same way and left as inflated apart from the tag.
     */
    class OtherImgViewHolder extends RecyclerView.ViewHolder{

        public TextView mName;
        public TextView mIdentity;
        public RoundRectImageView mChatInforImg;
        public CircleImageView mChatImg;

        public OtherImgViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mChatInforImg = itemView.findViewById(R.id.mChatInforImg);
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }

    /**
     * Holder for the SEVEN layout, with the voice icon, duration and content container looked up
     * but not changed by binding.
     */
    class OtherVoiceViewHolder extends RecyclerView.ViewHolder{


        public TextView mName;
        public TextView mIdentity;
        public RelativeLayout mContent;
        public CircleImageView mChatImg;
        public ImageView mVoiceImg;
        public TextView mVoiceTime;

        public OtherVoiceViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mContent = itemView.findViewById(R.id.mContent);
            mChatImg = itemView.findViewById(R.id.mChatImg);
            mVoiceImg = itemView.findViewById(R.id.mVoiceImg);
            mVoiceTime = itemView.findViewById(R.id.mVoiceTime);
        }
    }

    /**
     * Holder for the SIX layout, which mirrors OtherVoiceViewHolder but adds state and time text
     * views.
     */
    class MyVoiceViewHolder extends RecyclerView.ViewHolder{


        public TextView mName;
        public TextView mInforState;
        public RelativeLayout mContent;
        public TextView mInforTime;
        public CircleImageView mChatImg;
        public ImageView mVoiceImg;
        public TextView mVoiceTime;

        public MyVoiceViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mInforState = itemView.findViewById(R.id.mInforState);
            mContent = itemView.findViewById(R.id.mContent);
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mChatImg = itemView.findViewById(R.id.mChatImg);
            mVoiceImg = itemView.findViewById(R.id.mVoiceImg);
            mVoiceTime = itemView.findViewById(R.id.mVoiceTime);
        }
    }


    /**
     * Package-visible and may be null. Every click listener checks for null before calling it.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener. Passing null turns off click reporting without removing the
     * view listeners.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bound adapter position taken from the row's tag, together with the clicked row
     * view.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }
}
