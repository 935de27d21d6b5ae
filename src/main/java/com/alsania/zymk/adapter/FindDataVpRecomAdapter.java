/*
 * Shows a mixed list of FindFilesBeen.BodyBean files in a RecyclerView, choosing a row layout for
 * each entry from its category and type. getItemViewType maps each entry to ONE (ppt slides), TWO
 * (video or mp3), THREE (documents and anything else) or FOUR (pictures). onCreateViewHolder
 * inflates the matching layout and holder class, and onBindViewHolder recognises the holder by its
 * class and fills it. Every created row gets a click handler that reads the position stored as the
 * view tag during bind and hands it to the optional OnItemClickListener. Cover and picture URLs
 * are built by putting Network.netWork in front of the stored value, and Picasso loads them.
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

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.net.Network;

import java.util.ArrayList;

/**
 * Rows of different view types come from separate holder pools, so a holder is only ever rebound
 * with entries that map to its own type.
 */
public class FindDataVpRecomAdapter extends RecyclerView.Adapter {
    //设置view的类型
    public static final int ONE = 1;
    /**
     * TWO and FOUR share the data_videoorimg layout but use different holder classes, so
     * RecyclerView never reuses a row of one type for the other.
     */
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    /**
     * Stored as the caller's own list, so getItemCount, getItemViewType and every bind read it as
     * it is at that moment.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists;

    private Context mContext;

    public FindDataVpRecomAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every branch below assigns a holder, and the final else catches any other viewType, so
        // the method never returns null.
        RecyclerView.ViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each branch attaches its own copy of the same click handler; it reads the tag when a tap
        // happens, so the position reported is the one the latest onBindViewHolder stored.
        if (viewType == ONE) {
            View view = inflater.inflate(R.layout.data_ppt, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read per click, so it may be set after rows exist;
                    // with none set, taps do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                    }
                }
            });
            holder = new MyViewHolderOne(view);


        } else if (viewType == TWO) {
            View view = inflater.inflate(R.layout.data_videoorimg, parent, false);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                    }
                }
            });
            holder = new MyViewHolderTwo(view);

        } else if (viewType == THREE) {
            View view = inflater.inflate(R.layout.data_word, parent, false);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                    }
                }
            });
            holder = new MyViewHolderThree(view);

        } else if (viewType == FOUR) {
            View view = inflater.inflate(R.layout.data_videoorimg, parent, false);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                    }
                }
            });
            holder = new MyViewHolderFour(view);

        }else {
            View view = inflater.inflate(R.layout.data_word, parent, false);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);//点击事件+当前条目的位置
                    }
                }
            });
            holder = new MyViewHolderThree(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The four holder classes are unrelated to each other, so exactly one of these instanceof
        // blocks runs for a given holder.
        if (holder instanceof MyViewHolderOne) {
            MyViewHolderOne vh = (MyViewHolderOne) holder;
            // Every block stores the position as the tag, which the click handler from
            // onCreateViewHolder casts back to Integer.
            vh.itemView.setTag(position);


            ImageView mPImg = vh.mPImg;
            ImageView mPImg1 = vh.mPImg1;
            ImageView mPImg2 = vh.mPImg2;
            TextView mPptDown = vh.mPptDown;
            TextView mPptGood = vh.mPptGood;
            ImageView mPptImg = vh.mPptImg;
            TextView mPptLook = vh.mPptLook;
            TextView mPptName = vh.mPptName;

            // getType() is used without a null guard, which holds because ONE is only chosen when
            // the type equals ppt or pptx; both get the same badge.
            if (lists.get(position).getType().equals("ppt")) {
                mPptImg.setImageResource(R.drawable.ppt);
            }

            if (lists.get(position).getType().equals("pptx")) {
                mPptImg.setImageResource(R.drawable.ppt);
            }

            // The counts go through + "" so the CharSequence overload of setText is used, not the
            // int overload that treats its argument as a string resource id.
            mPptDown.setText(lists.get(position).getDownload() + "");
            mPptGood.setText(lists.get(position).getHightRepute() + "");
            mPptLook.setText(lists.get(position).getExplore() + "");
            mPptName.setText(lists.get(position).getName() + "");

            // Visibility is reset first because a reused row may still have all three previews
            // hidden by an earlier bind with an empty cover list.
            mPImg.setVisibility(View.VISIBLE);
            mPImg1.setVisibility(View.VISIBLE);
            mPImg2.setVisibility(View.VISIBLE);
            // Preview rules: a null list puts no_data in all three slots, an empty list hides
            // them, and otherwise up to the first three entries are loaded. For example, two
            // entries fill mPImg and mPImg1, and mPImg2 gets the pptimg placeholder.
            if (lists.get(position).getCover() == null) {
                mPImg.setImageResource(R.drawable.no_data);
                mPImg1.setImageResource(R.drawable.no_data);
                mPImg2.setImageResource(R.drawable.no_data);
            } else {
                if (lists.get(position).getCover().size() == 0) {
                    mPImg.setVisibility(View.GONE);
                    mPImg1.setVisibility(View.GONE);
                    mPImg2.setVisibility(View.GONE);
                } else if (lists.get(position).getCover().size() == 1) {
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                    // Cancelling before setting the placeholder stops a Picasso load still pending
                    // from this row's earlier bind from later overwriting the placeholder.
                    Picasso.with(mContext).cancelRequest(mPImg1);
                    mPImg1.setImageResource(R.drawable.pptimg);
                    Picasso.with(mContext).cancelRequest(mPImg2);
                    mPImg2.setImageResource(R.drawable.pptimg);
                } else if (lists.get(position).getCover().size() == 2) {
                    // With two entries, only the third slot is cancelled and given the
                    // placeholder.
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(1)).error(R.drawable.no_data).into(mPImg1);
                    Picasso.with(mContext).cancelRequest(mPImg2);
                    mPImg2.setImageResource(R.drawable.pptimg);
                } else {
                    // Three or more entries fill the slots with entries 0, 1 and 2; five entries,
                    // for example, leave entries 3 and 4 unshown.
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(1)).error(R.drawable.no_data).into(mPImg1);
                    Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(2)).error(R.drawable.no_data).into(mPImg2);
                }
            }
        }

        // Video and mp3 rows show name, summary, counts, extendInfo in the time field, and a badge
        // chosen only by whether the type is mp3.
        if (holder instanceof MyViewHolderTwo) {
            MyViewHolderTwo vh = (MyViewHolderTwo) holder;

            vh.itemView.setTag(position);

            RelativeLayout mVideoData = vh.mVideoData;
            ImageView mDataVideoOrImg = vh.mDataVideoOrImg;
            TextView mVideoTime = vh.mVideoTime;
            ImageView mDataVideoOrImgStandard = vh.mDataVideoOrImgStandard;
            ImageView mDataVideoImg = vh.mDataVideoImg;
            TextView mDataVideoOrImgDown = vh.mDataVideoOrImgDown;
            TextView mDataVideoOrImgGood = vh.mDataVideoOrImgGood;
            TextView mDataVideoOrImgLook = vh.mDataVideoOrImgLook;
            TextView mVideoIntroduce = vh.mVideoIntroduce;
            TextView mVideoName = vh.mVideoName;

            // Video and audio rows use the first cover entry as the thumbnail. A null or empty list
            // shows no_data.
            if (lists.get(position).getCover() == null || lists.get(position).getCover().isEmpty()) {
                mDataVideoImg.setImageResource(R.drawable.no_data);
            } else {
                Picasso.with(mContext).load(Network.netWork+lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mDataVideoImg);
            }

            // A null name or summary is shown as the text "null", because + "" converts it rather
            // than leaving the field empty.
            mVideoName.setText(lists.get(position).getName() + "");
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");

            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");
            mVideoTime.setText(lists.get(position).getExtendInfo());

            // Calling equals on the literal keeps a null type from throwing; any other type in
            // this row, such as an rmvb video, gets the mp4 badge.
            if ("mp3".equals(lists.get(position).getType())) {
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp3);
            } else {
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp4);
            }
            // The mVideoData block is shown here and hidden by the FOUR branch, since both rows
            // use the same layout.
            mVideoData.setVisibility(View.VISIBLE);
        }


        // Every branch below sets both the preview image and the badge, so a reused row never
        // keeps the previous entry's icons.
        if (holder instanceof MyViewHolderThree) {
            MyViewHolderThree vh = (MyViewHolderThree) holder;
            vh.itemView.setTag(position);
            TextView mDataWordDown = vh.mDataWordDown;
            TextView mDataWordGood = vh.mDataWordGood;
            ImageView mDataWordImg = vh.mDataWordImg;
            TextView mDataWordIntroduce = vh.mDataWordIntroduce;
            TextView mDataWordLook = vh.mDataWordLook;
            TextView mDataWordName = vh.mDataWordName;
            ImageView mDataWordStandard = vh.mDataWordStandard;

            mDataWordName.setText(lists.get(position).getName() + "");
            mDataWordIntroduce.setText(lists.get(position).getSummary() + "");
            mDataWordDown.setText(lists.get(position).getDownload() + "");
            mDataWordGood.setText(lists.get(position).getHightRepute() + "");
            mDataWordLook.setText(lists.get(position).getExplore() + "");


            // Appending "" turns a null type into "null", which ends up in the unknown-file
            // branch. docx and xlsx reuse the doc and xls images, and any other type, for example
            // txt, gets the unknown images.
            String type = lists.get(position).getType() + "";
            if (type.equals("doc")) {
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
            } else if (type.equals("xls")) {
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
            } else if (type.equals("docx")) {
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
            } else if (type.equals("xlsx")) {
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
            } else if (type.equals("pdf")) {
                mDataWordImg.setImageResource(R.drawable.pdfdemo);
                mDataWordStandard.setImageResource(R.drawable.pdf);
            } else {
                mDataWordImg.setImageResource(R.drawable.unknowdemo);
                mDataWordStandard.setImageResource(R.drawable.unknow_file);
            }
        }

        // Picture rows load the file itself, not a cover entry, as the thumbnail.
        if (holder instanceof MyViewHolderFour) {
            MyViewHolderFour vh = (MyViewHolderFour) holder;

            vh.itemView.setTag(position);

            RelativeLayout mVideoData = vh.mVideoData;
            ImageView mDataVideoOrImg = vh.mDataVideoOrImg;
            TextView mVideoTime = vh.mVideoTime;
            ImageView mDataVideoOrImgStandard = vh.mDataVideoOrImgStandard;
            ImageView mDataVideoImg = vh.mDataVideoImg;
            TextView mDataVideoOrImgDown = vh.mDataVideoOrImgDown;
            TextView mDataVideoOrImgGood = vh.mDataVideoOrImgGood;
            TextView mDataVideoOrImgLook = vh.mDataVideoOrImgLook;
            TextView mVideoIntroduce = vh.mVideoIntroduce;
            TextView mVideoName = vh.mVideoName;

            // The cover list only decides whether to load: null shows no_data, while any non-null
            // list, even an empty one, loads Network.netWork plus getPath().
            if (lists.get(position).getCover() == null) {
                mDataVideoImg.setImageResource(R.drawable.no_data);
            } else {
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getPath()).error(R.drawable.no_data).into(mDataVideoImg);
            }

            mVideoName.setText(lists.get(position).getName() + "");
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");

            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");

            // Picture rows hide the mVideoData block and never set mVideoTime; the badge is the
            // jpg image whatever the entry's type.
            mVideoData.setVisibility(View.GONE);
            mDataVideoOrImgStandard.setImageResource(R.drawable.jpg);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list at call time; an empty list shows no rows.
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = lists.get(position).getType() + "";
        // Appending "" makes a null category compare as "null", so it falls through to the type
        // checks. The type gets the same treatment, so a null type gives THREE.
        String cateGory=lists.get(position).getCategory()+"";

        // Category is checked before type. For example, category picture with type pdf gives FOUR,
        // and category video with type rmvb gives TWO.
        if (cateGory.equals("video")) {
            return TWO;
        }

        if (cateGory.equals("picture")) {
            return FOUR;
        }

        // With neither category matching, the type decides. A null category with type pptx gives
        // ONE, while type xlsx or a null type gives THREE.
        if (type.equals("mp3")) {
            return TWO;
        } else if (type.equals("ppt") || type.equals("pptx")) {
            return ONE;
        } else {
            return THREE;
        }
    }


    /**
     * Holds the slide row's name, three preview slots, format badge and counts, looked up once
     * from data_ppt.
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder {

        private TextView mPptName;

        private ImageView mPImg;
        private ImageView mPImg1;
        private ImageView mPImg2;

        private ImageView mPptImg;

        private TextView mPptLook;

        private TextView mPptDown;

        private TextView mPptGood;

        public MyViewHolderOne(View itemView) {
            super(itemView);
            mPptName = itemView.findViewById(R.id.mPptName);

            mPImg = itemView.findViewById(R.id.mPImg);
            mPImg1 = itemView.findViewById(R.id.mPImg1);
            mPImg2 = itemView.findViewById(R.id.mPImg2);

            mPptImg = itemView.findViewById(R.id.mPptImg);

            mPptLook = itemView.findViewById(R.id.mPptLook);
            mPptDown = itemView.findViewById(R.id.mPptDown);
            mPptGood = itemView.findViewById(R.id.mPptGood);
        }
    }


    /**
     * Looked up once from data_videoorimg, including the mVideoData block that the TWO branch of
     * onBindViewHolder makes visible.
     */
    class MyViewHolderTwo extends RecyclerView.ViewHolder {

        private RelativeLayout mVideoData;
        private TextView mVideoName;
        private TextView mVideoTime;
        private ImageView mDataVideoOrImgStandard;
        private ImageView mDataVideoOrImg;
        private TextView mVideoIntroduce;
        private TextView mDataVideoOrImgLook;
        private TextView mDataVideoOrImgDown;
        private TextView mDataVideoOrImgGood;
        private ImageView mDataVideoImg;

        public MyViewHolderTwo(View itemView) {
            super(itemView);
            mVideoData = itemView.findViewById(R.id.mVideoData);

            mVideoTime = itemView.findViewById(R.id.mVideoTime);
            mDataVideoOrImg = itemView.findViewById(R.id.mDataVideoOrImg);
            mDataVideoImg = itemView.findViewById(R.id.mDataVideoImg);
            mDataVideoOrImgStandard = itemView.findViewById(R.id.mDataVideoOrImgStandard);
            mVideoName = itemView.findViewById(R.id.mVideoName);
            mVideoIntroduce = itemView.findViewById(R.id.mVideoIntroduce);
            mDataVideoOrImgLook = itemView.findViewById(R.id.mDataVideoOrImgLook);
            mDataVideoOrImgDown = itemView.findViewById(R.id.mDataVideoOrImgDown);
            mDataVideoOrImgGood = itemView.findViewById(R.id.mDataVideoOrImgGood);

        }
    }

    /**
     * Looked up once from data_word; used both for THREE and for the fallback viewType in
     * onCreateViewHolder.
     */
    class MyViewHolderThree extends RecyclerView.ViewHolder {

        private ImageView mDataWordImg;
        private ImageView mDataWordStandard;
        private TextView mDataWordName;
        private TextView mDataWordIntroduce;
        private TextView mDataWordLook;
        private TextView mDataWordDown;
        private TextView mDataWordGood;

        public MyViewHolderThree(View itemView) {
            super(itemView);

            mDataWordImg = itemView.findViewById(R.id.mDataWordImg);
            mDataWordStandard = itemView.findViewById(R.id.mDataWordStandard);
            mDataWordName = itemView.findViewById(R.id.mDataWordName);
            mDataWordIntroduce = itemView.findViewById(R.id.mDataWordIntroduce);
            mDataWordLook = itemView.findViewById(R.id.mDataWordLook);
            mDataWordDown = itemView.findViewById(R.id.mDataWordDown);
            mDataWordGood = itemView.findViewById(R.id.mDataWordGood);
        }
    }

    /**
     * Same widgets and layout as MyViewHolderTwo; kept as a separate class so onBindViewHolder can
     * tell picture rows apart with instanceof.
     */
    class MyViewHolderFour extends RecyclerView.ViewHolder {

        private RelativeLayout mVideoData;
        private TextView mVideoName;
        private TextView mVideoTime;
        private ImageView mDataVideoOrImgStandard;
        private ImageView mDataVideoOrImg;
        private TextView mVideoIntroduce;
        private TextView mDataVideoOrImgLook;
        private TextView mDataVideoOrImgDown;
        private TextView mDataVideoOrImgGood;
        private ImageView mDataVideoImg;

        public MyViewHolderFour(View itemView) {
            super(itemView);
            mVideoData = itemView.findViewById(R.id.mVideoData);

            mVideoTime = itemView.findViewById(R.id.mVideoTime);
            mDataVideoOrImg = itemView.findViewById(R.id.mDataVideoOrImg);
            mDataVideoImg = itemView.findViewById(R.id.mDataVideoImg);
            mDataVideoOrImgStandard = itemView.findViewById(R.id.mDataVideoOrImgStandard);
            mVideoName = itemView.findViewById(R.id.mVideoName);
            mVideoIntroduce = itemView.findViewById(R.id.mVideoIntroduce);
            mDataVideoOrImgLook = itemView.findViewById(R.id.mDataVideoOrImgLook);
            mDataVideoOrImgDown = itemView.findViewById(R.id.mDataVideoOrImgDown);
            mDataVideoOrImgGood = itemView.findViewById(R.id.mDataVideoOrImgGood);

        }
    }


    //    RecyclerView条目点击事件
    OnItemClickListener mOnItemClickListener;

    /**
     * May be called at any time, because the click handlers read the field only when a tap
     * happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position taken from the tapped row's tag and the row view itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View itemView);
    }
}
