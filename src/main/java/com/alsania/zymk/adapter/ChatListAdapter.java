/*
 * Shows a fixed nine-row chat screen in a RecyclerView. getItemViewType maps each position to one
 * of seven layout codes. onCreateViewHolder inflates the matching layout and wraps it in a holder
 * class. onBindViewHolder stores the position as the row's tag and, for text rows, resets or
 * replaces the message text. Binding branches on the holder's class, not on the view type, so the
 * code-to-holder pairing in onCreateViewHolder and the instanceof checks must stay in step. A
 * click on any row goes to the single listener set through setOnItemClickListener, with the
 * position read back from the tag written during binding.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

/**
 * Adapter for a fixed chat transcript of nine rows. Each position's layout comes from the
 * getItemViewType table, and the row content comes from the layouts themselves; only positions 3
 * and 8 get replacement text set in code.
 */
public class ChatListAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes. Each one selects a layout and a holder class in onCreateViewHolder.
     * getItemViewType returns the same numbers as bare literals, so changing a value here means
     * changing that table too.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;

    /**
     * Package-private and null until setOnItemClickListener is called. Each row's click handler
     * reads it at click time, so a listener set after rows exist still receives clicks.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * Receives the position taken from the clicked view's tag, together with that view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private Context mContext;

    public ChatListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Each branch inflates one layout without attaching it to the parent, installs the same click
     * handler and wraps the view in the matching holder. Any code outside 1 to 7 falls back to the
     * own-text layout and MyTxtViewHolder. getItemViewType never returns such a code, because
     * every branch there sets a value from 1 to 7.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == ONE) {
            View v = inflater.inflate(R.layout.chat_time_item, viewGroup, false);
            // The handler reads the position from the tag written in onBindViewHolder instead of
            // capturing it here, because one created view is rebound to different positions as the
            // list scrolls.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new TimeViewHolder(v);
        } else if (viewType == TWO) {
            View v = inflater.inflate(R.layout.chat_othertxt_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new OtherTxtViewHolder(v);
        } else if (viewType == THREE) {
            View v = inflater.inflate(R.layout.chat_mytxt_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new MyTxtViewHolder(v);
        } else if (viewType == FOUR) {
            View v = inflater.inflate(R.layout.chat_myimg_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new MyImgViewHolder(v);
        } else if (viewType == FIVE) {
            View v = inflater.inflate(R.layout.chat_otherimg_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new OtherImgViewHolder(v);
        } else if (viewType == SIX) {
            View v = inflater.inflate(R.layout.chat_myvoice_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new MyVoiceViewHolder(v);
        } else if (viewType == SEVEN) {
            View v = inflater.inflate(R.layout.chat_othervoice_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new OtherVoiceViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.chat_mytxt_item, viewGroup, false);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new MyTxtViewHolder(v);
        }
        return holder;
    }

    // Fixed sequence of message types for the static chat list
    @Override
    public int getItemViewType(int position) {
        // Positions map as 0→1, 1→2, 2→3, 3→2, 4→4, 5→5, 6→7, 7→6, and 8 or any higher position→3,
        // so the initial 0 is always overwritten. For example, position 6 gives 7 and gets an
        // OtherVoiceViewHolder, while position 8 gives 3 and reuses the own-text layout.
        int viewType = 0;
        if (position == 0) {
            viewType = 1;
        } else if (position == 1) {
            viewType = 2;
        } else if (position == 2) {
            viewType = 3;
        } else if (position == 3) {
            viewType = 2;
        } else if (position == 4) {
            viewType = 4;
        } else if (position == 5) {
            viewType = 5;
        } else if (position == 6) {
            viewType = 7;
        } else if (position == 7) {
            viewType = 6;
        } else {
            viewType = 3;
        }

        return viewType;
    }

    /**
     * Every branch first stores the position in the row's tag, which the click handler casts back
     * to Integer. The checks are separate ifs rather than else-ifs, but the seven holder classes
     * are unrelated, so exactly one matches any holder that onCreateViewHolder makes.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TimeViewHolder) {
            TimeViewHolder viewHolder = (TimeViewHolder) holder;
            viewHolder.itemView.setTag(i);
        }
        if (holder instanceof OtherTxtViewHolder) {
            OtherTxtViewHolder viewHolder = (OtherTxtViewHolder) holder;
            viewHolder.itemView.setTag(i);
            TextView mChatContent = viewHolder.mChatContent;

            // Text is reset on every bind. Position 3 gets a fixed literal, and any other position
            // gets back the layout's original text saved in the holder. This keeps a recycled
            // holder that last showed position 3 from carrying that literal to another row.
            if (i == 3) {
                mChatContent.setText("瓜娃子，滚！");
            } else {
                mChatContent.setText(viewHolder.mLayoutText);
            }
        }
        if (holder instanceof MyTxtViewHolder) {
            MyTxtViewHolder viewHolder = (MyTxtViewHolder) holder;
            viewHolder.itemView.setTag(i);
            TextView mChatContent = viewHolder.mChatContent;

            // Position 8 is the only own-text row given literal text. Position 2, and any later
            // own-text position, restores mLayoutText for the same recycling reason as above.
            if (i == 8) {
                mChatContent.setText("我要迎娶白富美了");
            } else {
                mChatContent.setText(viewHolder.mLayoutText);
            }
        }
        // Image and voice rows only receive their position tag; none of their inner views is
        // touched here, so their content comes entirely from the inflated layouts.
        if (holder instanceof MyImgViewHolder) {
            MyImgViewHolder viewHolder = (MyImgViewHolder) holder;
            viewHolder.itemView.setTag(i);
        }
        if (holder instanceof OtherImgViewHolder) {
            OtherImgViewHolder viewHolder = (OtherImgViewHolder) holder;
            viewHolder.itemView.setTag(i);
        }

        if (holder instanceof OtherVoiceViewHolder) {
            OtherVoiceViewHolder viewHolder = (OtherVoiceViewHolder) holder;
            viewHolder.itemView.setTag(i);
        }

        if (holder instanceof MyVoiceViewHolder) {
            MyVoiceViewHolder viewHolder = (MyVoiceViewHolder) holder;
            viewHolder.itemView.setTag(i);
        }
    }

    /**
     * Fixed at nine to match the getItemViewType table. Raising it makes each extra position an
     * own-text row showing the layout's text, since every position from 8 up maps to code 3 and
     * only position 8 gets the literal.
     */
    @Override
    public int getItemCount() {
        return 9;
    }

    /**
     * onBindViewHolder only tags this row, so mChatTime keeps the text the layout defines.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView mChatTime;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            mChatTime = itemView.findViewById(R.id.mChatTime);
        }
    }

    /**
     * Views are looked up once at creation. mLayoutText keeps the message text as first inflated,
     * and onBindViewHolder restores it for every position except 3.
     */
    class OtherTxtViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mIdentity, mChatContent;
        private CharSequence mLayoutText;
        public CircleImageView mChatImg;

        public OtherTxtViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mChatContent = itemView.findViewById(R.id.mChatContent);
            // Read here, while the view is fresh from inflation, so it holds the layout's own text
            // rather than anything a later bind sets.
            mLayoutText = mChatContent.getText();
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }


    /**
     * Own-text holder, also used for unknown view types. Like OtherTxtViewHolder, it saves the
     * inflated text in mLayoutText so onBindViewHolder can restore it for every position except 8.
     */
    class MyTxtViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mInforState, mChatContent, mInforTime;
        private CharSequence mLayoutText;
        public CircleImageView mChatImg;

        public MyTxtViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mInforState = itemView.findViewById(R.id.mInforState);
            mChatContent = itemView.findViewById(R.id.mChatContent);
            mLayoutText = mChatContent.getText();
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }

    /**
     * Looks up the avatar, the rounded picture view and the name, status and time labels once.
     * Binding never writes them, so what they show is the layout's.
     */
    class MyImgViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mInforState, mInforTime;
        public CircleImageView mChatImg;
        public RoundRectImageView mChatInforImg;

        public MyImgViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mInforState = itemView.findViewById(R.id.mInforState);
            mChatInforImg = itemView.findViewById(R.id.mChatInforImg);
            mInforTime = itemView.findViewById(R.id.mInforTime);
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }

    /**
     * Same pattern as MyImgViewHolder, but with an identity label in place of the status and time
     * labels.
     */
    class OtherImgViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mIdentity;
        public CircleImageView mChatImg;
        public RoundRectImageView mChatInforImg;

        public OtherImgViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mIdentity = itemView.findViewById(R.id.mIdentity);
            mChatInforImg = itemView.findViewById(R.id.mChatInforImg);
            mChatImg = itemView.findViewById(R.id.mChatImg);
        }
    }

    /**
     * Finds the voice bubble container, icon and duration label along with the name and avatar.
     * Binding only tags the row, so all of these keep their layout values.
     */
    class OtherVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mIdentity, mVoiceTime;
        public CircleImageView mChatImg;
        public ImageView mVoiceImg;
        public RelativeLayout mContent;

        public OtherVoiceViewHolder(@NonNull View itemView) {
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
     * Matches OtherVoiceViewHolder, plus the status and time labels that the own-message layouts
     * carry.
     */
    class MyVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView mName, mInforState, mInforTime, mVoiceTime;
        public CircleImageView mChatImg;
        public ImageView mVoiceImg;
        public RelativeLayout mContent;

        public MyVoiceViewHolder(@NonNull View itemView) {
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
     * Replaces any earlier listener. Passing null turns click forwarding off, since each handler
     * checks for null before calling it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
