/*
 * Shows a fixed list of 15 quiz question rows, each with its own layout. Position 0 to 8 gets view
 * types 1 to 9, and each type picks a layout and a holder class. Positions 9 to 14 get type 100,
 * which falls back to the answered single-choice layout. onBindViewHolder stores each row's
 * position as its view tag, which every row click listener reads. For the first two types it also
 * wires the answer-sheet button to start an activity. A scroll listener writes the number and type
 * label of the row at the list centre into two header TextViews supplied by the caller.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.AnswerAnalysisActivity;
import com.alsania.zymk.activity.AnswerCardActivity;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder works out which holder
 * it got with instanceof checks.
 */
public class AnswerAdapter extends RecyclerView.Adapter {
    /**
     * Types 1 to 5 are unanswered layouts and 6 to 9 answered ones.
     */
    public static final int ONE = 0x1;  //单选题(未做)
    public static final int TWO = 0x2;  //多选题(未做)
    public static final int THREE = 0x3;  //判断题(未做)
    public static final int FOUR = 0x4;  //填空题(未做)
    public static final int FIVE = 0x5;  //简答题(未做)

    /**
     * The answered set has no multi-select type, so types 6 to 9 cover only four kinds;
     * showTopic's label array follows this same order.
     */
    public static final int SIX = 0x6;  //单选题(已做)
    public static final int SEVEN = 0x7;  //判断题(已做)
    public static final int EIGHT = 0x8;  //填空题(已做)
    public static final int NINE = 0x9;  //简答题(已做)

    private Context mContext;
    /**
     * Header views outside the list, rewritten from the scroll listener in onAttachedToRecyclerView.
     */
    private TextView mTopicNumber;//题目序号
    private TextView mTopicType;//题目类型

    /**
     * Both header views are written on every scroll event, so they must not be null.
     */
    public AnswerAdapter(Context context, TextView topicNumber, TextView topicType) {
        mContext = context;
        mTopicNumber = topicNumber;
        mTopicType = topicType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each branch inflates one layout and makes its matching holder. All branches install the
        // same row click listener, which passes on the Integer tag set in onBindViewHolder.
        if (viewType == ONE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_radio_do, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The tag is boxed when position is stored and unboxed by this cast; a row
                        // clicked before it is first bound would have no tag.
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new OneViewHolder(inflate);
        } else if (viewType == TWO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_multiselect_do, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new TwoViewHolder(inflate);
        } else if (viewType == THREE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_judge_do, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new ThreeViewHolder(inflate);
        } else if (viewType == FOUR) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_completion_do, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new FourViewHolder(inflate);
        } else if (viewType == FIVE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_short_do, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new FiveViewHolder(inflate);
        } else if (viewType == SIX) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_radio_done, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new RadioViewHolder(inflate);
        } else if (viewType == SEVEN) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_judge_done, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new JudgeViewHolder(inflate);
        } else if (viewType == EIGHT) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_completion_done, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new CompletionViewHolder(inflate);
        } else if (viewType == NINE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_short_done, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new ShortViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_radio_done, parent, false);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) view.getTag(), view);
                    }
                }
            });
            holder = new RadioViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These are separate ifs, not else-ifs; each holder class is distinct, so exactly one
        // branch runs for any holder made above.
        if (holder instanceof OneViewHolder) {
            OneViewHolder holderOne = (OneViewHolder) holder;
            // A holder marked not recyclable is not put back in RecyclerView's pool, so a view
            // built for one row is not reused for another while this flag is set.
            holderOne.setIsRecyclable(false);
            holderOne.itemView.setTag(position);
            Button mAnswerSheet = ((OneViewHolder) holderOne).mAnswerSheet;
            // A new listener is set on each bind and replaces the previous one on the same button.
            mAnswerSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, AnswerCardActivity.class));
                }
            });
        }
        if (holder instanceof TwoViewHolder) {
            TwoViewHolder holderTwo = (TwoViewHolder) holder;
            holderTwo.setIsRecyclable(false);
            holderTwo.itemView.setTag(position);
            Button mAnswerSheet = ((TwoViewHolder) holderTwo).mAnswerSheet;
            mAnswerSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The multi-select row's button opens a different activity from the one the
                    // single-choice row's button opens.
                    mContext.startActivity(new Intent(mContext, AnswerAnalysisActivity.class));
                }
            });
        }
        // The remaining holder types only store their position; their layouts get no data from
        // this adapter.
        if (holder instanceof ThreeViewHolder) {
            ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            threeViewHolder.setIsRecyclable(false);
            threeViewHolder.itemView.setTag(position);
        }
        if (holder instanceof FourViewHolder) {
            FourViewHolder fourViewHolder = (FourViewHolder) holder;
            fourViewHolder.setIsRecyclable(false);
            fourViewHolder.itemView.setTag(position);
        }
        if (holder instanceof FiveViewHolder) {
            FiveViewHolder fiveViewHolder = (FiveViewHolder) holder;
            fiveViewHolder.setIsRecyclable(false);
            fiveViewHolder.itemView.setTag(position);
        }
        if (holder instanceof RadioViewHolder) {
            RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
            radioViewHolder.setIsRecyclable(false);
            radioViewHolder.itemView.setTag(position);
        }
        if (holder instanceof JudgeViewHolder) {
            JudgeViewHolder judgeViewHolder = (JudgeViewHolder) holder;
            judgeViewHolder.setIsRecyclable(false);
            judgeViewHolder.itemView.setTag(position);
        }
        if (holder instanceof CompletionViewHolder) {
            CompletionViewHolder completionViewHolder = (CompletionViewHolder) holder;
            completionViewHolder.setIsRecyclable(false);
            completionViewHolder.itemView.setTag(position);
        }
        if (holder instanceof ShortViewHolder) {
            ShortViewHolder shortViewHolder = (ShortViewHolder) holder;
            shortViewHolder.setIsRecyclable(false);
            shortViewHolder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data, so positions 0 to 14 always exist.
        return 15;
    }

    /**
     * Returns the layout type for a position. The header views are written separately, for the
     * item at the centre of the list, by the scroll listener installed in onAttachedToRecyclerView.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, position 3 returns FOUR (fill-in, unanswered), while position 12 falls
        // through to 100, a value no constant defines, which onCreateViewHolder handles in its
        // else branch.
        int type;
        if (position == 0) {
            type = ONE;
        } else if (position == 1) {
            type = TWO;
        } else if (position == 2) {
            type = THREE;
        } else if (position == 3) {
            type = FOUR;
        } else if (position == 4) {
            type = FIVE;
        } else if (position == 5) {
            type = SIX;
        } else if (position == 6) {
            type = SEVEN;
        } else if (position == 7) {
            type = EIGHT;
        } else if (position == 8) {
            type = NINE;
        } else {
            type = 100;
        }
        return type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new listener is added each time the adapter is attached; re-attaching, or attaching to
        // a second RecyclerView, adds another listener without removing the old one.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Finds the row under the centre point; for a 1080 by 1600 list that is the child
                // covering (540, 800).
                View child = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
                // No child is found when the centre falls in a gap between rows or below the last
                // row.
                if (child == null) {
                    return;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                // NO_POSITION is returned for a child whose adapter position is not known, such as
                // one being removed; the header is left unchanged then.
                if (position != RecyclerView.NO_POSITION) {
                    showTopic(position);
                }
            }
        });
    }

    private void showTopic(int position) {
        // Because position p has type p + 1, labels[p] matches the comment on the constant for
        // that type, covering positions 0 to 8.
        String[] labels = {"单选题", "多选题", "判断题", "填空题", "简答题", "单选题", "判断题", "填空题", "简答题"};
        // The number shown is 1-based: position 0 shows "1".
        mTopicNumber.setText((position + 1) + "");
        // Positions 9 to 14 are past the nine labels and get the fallback label; for example,
        // position 10 shows "11" with the fallback.
        mTopicType.setText(position < labels.length ? labels[position] : "送分题");
    }

    /**
     * Only the first two holder types keep child views, because only their buttons are wired in
     * onBindViewHolder; the other holders keep just itemView.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        TextView mRadioTitle;//单选题选择题目
        Button mAnswerSheet; //答题卡

        public OneViewHolder(View itemView) {
            super(itemView);

            mRadioTitle = itemView.findViewById(R.id.mRadioTitle);
            // Both the single-choice and multi-select layouts use the same mAnswerSheet id for
            // their button.
            mAnswerSheet = itemView.findViewById(R.id.mAnswerSheet);
        }
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        TextView mMultiselectTitle;//多选题选择题目
        Button mAnswerSheet; //答题卡

        public TwoViewHolder(View itemView) {
            super(itemView);

            mMultiselectTitle = itemView.findViewById(R.id.mMultiselectTitle);
            mAnswerSheet = itemView.findViewById(R.id.mAnswerSheet);
        }
    }

    class ThreeViewHolder extends RecyclerView.ViewHolder {
        public ThreeViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FourViewHolder extends RecyclerView.ViewHolder {

        public FourViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FiveViewHolder extends RecyclerView.ViewHolder {

        public FiveViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RadioViewHolder extends RecyclerView.ViewHolder {
        public RadioViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MultiselectViewHolder extends RecyclerView.ViewHolder {
        public MultiselectViewHolder(View itemView) {
            super(itemView);
        }
    }

    class JudgeViewHolder extends RecyclerView.ViewHolder {
        public JudgeViewHolder(View itemView) {
            super(itemView);
        }
    }

    class CompletionViewHolder extends RecyclerView.ViewHolder {
        public CompletionViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ShortViewHolder extends RecyclerView.ViewHolder {
        public ShortViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This field stays null until setOnItemClickListener is called, and every row click listener
     * checks for null first, so clicks before then are dropped.
     */
    AnswerAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AnswerAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
