/*
 * Shows a mixed list of search-result files in a RecyclerView, choosing one of four row layouts
 * for each item from its category and file type. getItemViewType maps each entry to ONE (ppt or
 * pptx slides), TWO (video category or mp3 audio), FOUR (picture category) or THREE (everything
 * else). onCreateViewHolder inflates the matching layout and wraps it in the matching holder
 * class, and onBindViewHolder fills that holder from the same list entry. Every row's click
 * handler reads the position that onBindViewHolder stored as the view tag and hands it to the
 * listener set through setOnItemClickListener. The list is held by reference and read by position
 * on every bind, type lookup and count.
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
import java.util.List;

/**
 * RecyclerView adapter whose rows are typed by getItemViewType; types TWO and FOUR inflate the
 * same data_videoorimg layout and differ only in holder class, which decides how onBindViewHolder
 * fills them.
 */
public class DataSearchAdapter extends RecyclerView.Adapter {

    /**
     * View-type ids returned by getItemViewType and compared in onCreateViewHolder; THREE is never
     * compared there and falls into the final else branch, so any id other than ONE, TWO or FOUR
     * gets the document layout.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    /**
     * Receiver of row clicks; it stays null until setOnItemClickListener is called, and while it
     * is null every click handler does nothing.
     */
    OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Backing data kept as the caller's own reference; it is read by position on each bind, type
     * lookup and count, so the caller must notify the adapter after changing it or positions and
     * size can disagree.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists;

    /**
     * 构造方法
     */
    public DataSearchAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    /**
     * 选择加载哪个布局文件
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates one layout without attaching it to parent (RecyclerView attaches it
        // itself), installs a click handler and wraps the view in the holder class that
        // onBindViewHolder later tests with instanceof.
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == ONE) {
            // 加载ppt页面
            view = inflater.inflate(R.layout.data_ppt, parent, false);
            // The handler is created once per inflated view and reused as the view is recycled, so
            // it cannot capture a fixed position; it unboxes the Integer tag written by the latest
            // bind instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //注意这里使用getTag方法获取position
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            holder = new MyViewHolderOne(view);
        } else if (viewType == TWO) {
            // 加载视频页面
            view = inflater.inflate(R.layout.data_videoorimg, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //注意这里使用getTag方法获取position
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            // Video and mp3 rows share this layout with picture rows; the holder class, not the
            // layout, is what routes them to the video branch of onBindViewHolder.
            holder = new MyViewHolderTwo(view);

        } else if (viewType == FOUR) {
            // 加载图片页面
            view = inflater.inflate(R.layout.data_videoorimg, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //注意这里使用getTag方法获取position
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            // Same layout and same click handling as TWO, but MyViewHolderFour sends binding to
            // the picture branch, which hides the mVideoData block.
            holder = new MyViewHolderFour(view);
        } else {
            // 加载文字页面
            view = inflater.inflate(R.layout.data_word, parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //注意这里使用getTag方法获取position
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }
                }
            });
            // Fallback for THREE and any other view type, using the document layout.
            holder = new MyViewHolderThree(view);
        }
        return holder;
    }

    /**
     * 页面显示内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /**
         * 加载ppt页面的内容
         */
        if (holder instanceof MyViewHolderOne) {
            // The four instanceof checks are separate ifs, but each holder comes from one branch
            // of onCreateViewHolder and the four classes are unrelated, so exactly one block runs
            // per bind. Each block sets the position tag first so the click handler always sees
            // this bind's position.
            final MyViewHolderOne holderOne = (MyViewHolderOne) holder;
            // 设置tag
            holderOne.itemView.setTag(position);
            ImageView mPImg = holderOne.mPImg;
            ImageView mPImg1 = holderOne.mPImg1;
            ImageView mPImg2 = holderOne.mPImg2;
            TextView mPptDown = holderOne.mPptDown;
            TextView mPptGood = holderOne.mPptGood;
            ImageView mPptImg = holderOne.mPptImg;
            TextView mPptLook = holderOne.mPptLook;
            // The counts and name below are appended to an empty string so setText receives text;
            // an int argument would be read as a string resource id, and a null value shows as the
            // word null.
            TextView mPptName = holderOne.mPptName;
            // 展示的是ppt的图标
            if (lists.get(position).getType().equals("ppt")) {
                // getItemViewType only sends ppt and pptx here, so one of these two checks sets
                // the icon on every bind.
                mPptImg.setImageResource(R.drawable.ppt);
            }
            if (lists.get(position).getType().equals("pptx")) {
                mPptImg.setImageResource(R.drawable.ppt);
            }
            // 设置下载量
            mPptDown.setText(lists.get(position).getDownload() + "");
            // 设置点赞量
            mPptGood.setText(lists.get(position).getHightRepute() + "");
            // 设置查看量
            mPptLook.setText(lists.get(position).getExplore() + "");
            // 设置名称
            mPptName.setText(lists.get(position).getName() + "");
            // 如果为null，就设置空图片
            final List<?> pImgs = lists.get(position).getCover();
            // A null cover list shows the placeholder in all three slots, while an empty list
            // hides all three. With one or two covers, only that many slots are loaded and the
            // rest are cleared.
            mPImg.setVisibility(View.VISIBLE);
            // All three slots are made visible first because a recycled holder may still carry
            // GONE from an earlier item whose cover list was empty.
            mPImg1.setVisibility(View.VISIBLE);
            mPImg2.setVisibility(View.VISIBLE);
            // Each URL loaded below is Network.netWork followed by the cover entry cast to String,
            // so a non-String entry throws ClassCastException; a failed download shows no_data in
            // that slot.
            if (pImgs == null) {
                mPImg.setImageResource(R.drawable.no_data);
                mPImg1.setImageResource(R.drawable.no_data);
                mPImg2.setImageResource(R.drawable.no_data);
            } else if (pImgs.size() == 0) { // 如果为空，就隐藏空间，直接去掉
                mPImg.setVisibility(View.GONE);
                mPImg1.setVisibility(View.GONE);
                mPImg2.setVisibility(View.GONE);
            } else if (pImgs.size() == 1) {
                // 第一个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(0)).error(R.drawable.no_data).into(mPImg);
                // A load still pending from the item this holder showed before is cancelled before
                // the local placeholder is set, otherwise the late image would replace it.
                // Example: binding one cover after an item with three leaves slots two and three
                // showing pptimg.
                Picasso.with(mContext).cancelRequest(mPImg1);
                mPImg1.setImageResource(R.drawable.pptimg);
                Picasso.with(mContext).cancelRequest(mPImg2);
                mPImg2.setImageResource(R.drawable.pptimg);
            } else if (pImgs.size() == 2) {
                // 第一个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(0)).error(R.drawable.no_data).into(mPImg);
                // 第二个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(1)).error(R.drawable.no_data).into(mPImg1);
                // With three or more covers the final branch loads indices 0 to 2 and ignores the
                // rest; five covers, for example, fill the slots from the first three.
                Picasso.with(mContext).cancelRequest(mPImg2);
                mPImg2.setImageResource(R.drawable.pptimg);
            } else {
                // 第一个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(0)).error(R.drawable.no_data).into(mPImg);
                // 第二个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(1)).error(R.drawable.no_data).into(mPImg1);
                // 第三个缩略图
                Picasso.with(mContext).load(Network.netWork + (String) pImgs.get(2)).error(R.drawable.no_data).into(mPImg2);
            }
        }
        /**
         * 加载视频页面的内容
         */
        if (holder instanceof MyViewHolderTwo) {
            // Handles video-category items and mp3 files; the thumbnail, texts and type icon are
            // all set on every bind so nothing from the previous item on this holder survives
            // recycling.
            MyViewHolderTwo holderTwo = (MyViewHolderTwo) holder;
            // 设置tag
            holderTwo.itemView.setTag(position);
            RelativeLayout mVideoData = holderTwo.mVideoData;
            ImageView mDataVideoOrImg = holderTwo.mDataVideoOrImg;
            // 视频的时间
            final TextView mVideoTime = holderTwo.mVideoTime;
            // 文件类型
            ImageView mDataVideoOrImgStandard = holderTwo.mDataVideoOrImgStandard;
            // 文件缩略图
            ImageView mDataVideoImg = holderTwo.mDataVideoImg;
            // 下载量
            TextView mDataVideoOrImgDown = holderTwo.mDataVideoOrImgDown;
            // 点赞量
            TextView mDataVideoOrImgGood = holderTwo.mDataVideoOrImgGood;
            // 查看量
            TextView mDataVideoOrImgLook = holderTwo.mDataVideoOrImgLook;
            // 文件的简介
            TextView mVideoIntroduce = holderTwo.mVideoIntroduce;
            // 文件的名字
            TextView mVideoName = holderTwo.mVideoName;
            // 有缩略图时取第一张
            if (lists.get(position).getCover() == null || lists.get(position).getCover().isEmpty()) { // cover为空设置默认图片
                // null is tested first, so isEmpty is never called on a missing cover list.
                mDataVideoImg.setImageResource(R.drawable.no_data);
            } else {
                // A null or empty cover list gives the placeholder; otherwise only the first entry is
                // shown.
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0))
                        .error(R.drawable.no_data).into(mDataVideoImg);
            }
            // Same text handling as the slide rows: the empty-string append turns counts into text
            // and null into the word null.
            mVideoName.setText(lists.get(position).getName() + "");  // 文件名字
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");  // 文件简介
            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");  // 下载量
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");  // 点赞量
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");  // 查看量
            // The duration text is taken from getExtendInfo as it stands, without the empty-string
            // append.
            mVideoTime.setText(lists.get(position).getExtendInfo());  // 时长
            // 展示文件的类型图片
            if ("mp3".equals(lists.get(position).getType())) {
                // Only type mp3 gets the audio icon; any other item here reached this branch
                // through the video category and gets mp4 whatever its extension. Calling equals
                // on the literal avoids a null type.
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp3);
            } else {
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp4);
            }
            // Both this branch and the picture branch set the block's visibility explicitly, since
            // the two holder classes use the same layout.
            mVideoData.setVisibility(View.VISIBLE);
        }
        /**
         * 加载文字页面的内容
         */
        if (holder instanceof MyViewHolderThree) {
            // Document rows are the fallback type, so the type may be anything; a null type
            // becomes the text null through the append below and ends in the unknown-file branch.
            MyViewHolderThree holderThree = (MyViewHolderThree) holder;
            // 设置tag
            holderThree.itemView.setTag(position);
            TextView mDataWordDown = holderThree.mDataWordDown;
            TextView mDataWordGood = holderThree.mDataWordGood;
            ImageView mDataWordImg = holderThree.mDataWordImg;
            TextView mDataWordIntroduce = holderThree.mDataWordIntroduce;
            TextView mDataWordLook = holderThree.mDataWordLook;
            TextView mDataWordName = holderThree.mDataWordName;
            ImageView mDataWordStandard = holderThree.mDataWordStandard;
            mDataWordName.setText(lists.get(position).getName() + "");  // 文件名字
            mDataWordIntroduce.setText(lists.get(position).getSummary() + ""); // 文件简介
            mDataWordDown.setText(lists.get(position).getDownload() + "");  // 下载量
            mDataWordGood.setText(lists.get(position).getHightRepute() + "");  // 点赞量
            mDataWordLook.setText(lists.get(position).getExplore() + "");  // 查看量
            String type = lists.get(position).getType() + "";
            // doc and docx share one pair of images, as do xls and xlsx; any other value, for
            // example txt, gets the unknown images.
            if (type.equals("doc")) {
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
            } else if (type.equals("docx")) {
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
            } else if (type.equals("xls")) {
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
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

        /**
         * 加载图片页面的内容
         */
        if (holder instanceof MyViewHolderFour) {
            // Picture rows fill the same views as the video branch, with the thumbnail taken from
            // the first cover entry or the no_data placeholder when the list is null or empty.
            MyViewHolderFour holderFour = (MyViewHolderFour) holder;
            // 设置tag
            holderFour.itemView.setTag(position);
            RelativeLayout mVideoData = holderFour.mVideoData;
            ImageView mDataVideoOrImg = holderFour.mDataVideoOrImg;
            // 视频的时间
            final TextView mVideoTime = holderFour.mVideoTime;
            // 文件类型
            ImageView mDataVideoOrImgStandard = holderFour.mDataVideoOrImgStandard;
            // 文件缩略图
            ImageView mDataVideoImg = holderFour.mDataVideoImg;
            // 下载量
            TextView mDataVideoOrImgDown = holderFour.mDataVideoOrImgDown;
            // 点赞量
            TextView mDataVideoOrImgGood = holderFour.mDataVideoOrImgGood;
            // 查看量
            TextView mDataVideoOrImgLook = holderFour.mDataVideoOrImgLook;
            // 文件的简介
            TextView mVideoIntroduce = holderFour.mVideoIntroduce;
            // 文件的名字
            TextView mVideoName = holderFour.mVideoName;
            // 有缩略图时取第一张
            if (lists.get(position).getCover() == null || lists.get(position).getCover().isEmpty()) { // cover为空设置默认图片
                mDataVideoImg.setImageResource(R.drawable.no_data);
            } else {
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0))
                        .error(R.drawable.no_data).into(mDataVideoImg);
            }
            // Texts are filled exactly as in the video branch; the type icon set below is always
            // jpg, whatever the picture's actual type.
            mVideoName.setText(lists.get(position).getName() + "");  // 文件名字
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");  // 文件简介
            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");  // 下载量
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");  // 点赞量
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");  // 查看量
            // Pictures have no duration, so the mVideoData block is hidden and mVideoTime is given
            // no text in this branch.
            mVideoData.setVisibility(View.GONE);
            // 展示文件的类型图片
            mDataVideoOrImgStandard.setImageResource(R.drawable.jpg);

        }
    }

    /**
     * 设置数量
     */
    @Override
    public int getItemCount() {
        // Size of the shared list at call time; it reflects any unnotified change the caller made,
        // so it can disagree with what is already on screen.
        return lists.size();
    }

    /**
     * 设置type
     */
    @Override
    public int getItemViewType(int position) {
        // Category is checked before type, so a picture-category item with type ppt still gives
        // FOUR. The empty-string append turns a null field into the text null, which matches
        // nothing; category null with type pptx gives ONE, and both fields null give THREE.
        String type = lists.get(position).getType() + "";
        String cateGory = lists.get(position).getCategory() + "";
        if (cateGory.equals("video")) {
            return TWO;
        } else if (cateGory.equals("picture")) {
            return FOUR;
        } else if (type.equals("mp3")) {
            return TWO;
        } else if (type.equals("ppt") || type.equals("pptx")) {
            return ONE;
        } else {
            return THREE;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null stops clicks from being reported.
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the value tagged on the row at its latest bind, and v is the clicked row
         * view.
         */
        void onItemClick(int position, View v);
    }

    /**
     * 加载ppt页面
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder {
        private TextView mPptName;
        /**
         * Three cover slots filled in list order by onBindViewHolder; how many are loaded,
         * placeholdered or hidden depends on the cover list size.
         */
        private ImageView mPImg;
        private ImageView mPImg1;
        private ImageView mPImg2;
        private ImageView mPptImg;
        private TextView mPptLook;
        private TextView mPptDown;
        private TextView mPptGood;

        public MyViewHolderOne(View itemView) {
            // Each view is looked up once here and reused on every later bind of this recycled
            // holder; the ids are expected in data_ppt.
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
     * 加载视频页面
     */
    class MyViewHolderTwo extends RecyclerView.ViewHolder {
        /**
         * Shown by the video branch and hidden by the picture branch; the same field exists in
         * MyViewHolderFour because both holders wrap the data_videoorimg layout.
         */
        private RelativeLayout mVideoData;
        private ImageView mDataVideoOrImg;
        // 视频的时间
        private TextView mVideoTime;
        // 文件类型
        private ImageView mDataVideoOrImgStandard;
        // 文件缩略图
        private ImageView mDataVideoImg;
        // 下载量
        private TextView mDataVideoOrImgDown;
        // 点赞量
        private TextView mDataVideoOrImgGood;
        // 查看量
        private TextView mDataVideoOrImgLook;
        // 文件的简介
        private TextView mVideoIntroduce;
        // 文件的名字
        private TextView mVideoName;

        public MyViewHolderTwo(View itemView) {
            // Looks up the same ids as MyViewHolderFour, since both holders are built on
            // data_videoorimg.
            super(itemView);
            mVideoData = itemView.findViewById(R.id.mVideoData);
            // 视频的时间
            mVideoTime = itemView.findViewById(R.id.mVideoTime);
            mDataVideoOrImg = itemView.findViewById(R.id.mDataVideoOrImg);
            // 文件缩略图
            mDataVideoImg = itemView.findViewById(R.id.mDataVideoImg);
            // 文件类型
            mDataVideoOrImgStandard = itemView.findViewById(R.id.mDataVideoOrImgStandard);
            // 文件的名字
            mVideoName = itemView.findViewById(R.id.mVideoName);
            // 文件的简介
            mVideoIntroduce = itemView.findViewById(R.id.mVideoIntroduce);
            // 查看量
            mDataVideoOrImgLook = itemView.findViewById(R.id.mDataVideoOrImgLook);
            // 下载量
            mDataVideoOrImgDown = itemView.findViewById(R.id.mDataVideoOrImgDown);
            // 点赞量
            mDataVideoOrImgGood = itemView.findViewById(R.id.mDataVideoOrImgGood);
        }
    }

    /**
     * 加载文字页面
     */
    class MyViewHolderThree extends RecyclerView.ViewHolder {
        // 文件缩略图
        private ImageView mDataWordImg;
        // 文件类型
        private ImageView mDataWordStandard;
        // 文件名字
        private TextView mDataWordName;
        // 文件简介
        private TextView mDataWordIntroduce;
        // 查看量
        private TextView mDataWordLook;
        // 下载量
        private TextView mDataWordDown;
        // 点赞量
        private TextView mDataWordGood;

        public MyViewHolderThree(View itemView) {
            // Ids are expected in the data_word layout inflated for the fallback type.
            super(itemView);
            // 文件缩略图
            mDataWordImg = itemView.findViewById(R.id.mDataWordImg);
            // 文件类型
            mDataWordStandard = itemView.findViewById(R.id.mDataWordStandard);
            // 文件名字
            mDataWordName = itemView.findViewById(R.id.mDataWordName);
            // 文件简介
            mDataWordIntroduce = itemView.findViewById(R.id.mDataWordIntroduce);
            // 查看量
            mDataWordLook = itemView.findViewById(R.id.mDataWordLook);
            // 下载量
            mDataWordDown = itemView.findViewById(R.id.mDataWordDown);
            // 点赞量
            mDataWordGood = itemView.findViewById(R.id.mDataWordGood);
        }
    }

    /**
     * 加载图片页面
     */
    class MyViewHolderFour extends RecyclerView.ViewHolder {
        private RelativeLayout mVideoData;
        private ImageView mDataVideoOrImg;
        // 视频的时间
        private TextView mVideoTime;
        // 文件类型
        private ImageView mDataVideoOrImgStandard;
        // 文件缩略图
        private ImageView mDataVideoImg;
        // 下载量
        private TextView mDataVideoOrImgDown;
        // 点赞量
        private TextView mDataVideoOrImgGood;
        // 查看量
        private TextView mDataVideoOrImgLook;
        // 文件的简介
        private TextView mVideoIntroduce;
        // 文件的名字
        private TextView mVideoName;

        public MyViewHolderFour(View itemView) {
            // Same lookups as MyViewHolderTwo; only the class differs, and that is what steers
            // onBindViewHolder to the picture branch.
            super(itemView);
            mVideoData = itemView.findViewById(R.id.mVideoData);
            // 视频的时间
            mVideoTime = itemView.findViewById(R.id.mVideoTime);
            mDataVideoOrImg = itemView.findViewById(R.id.mDataVideoOrImg);
            // 文件缩略图
            mDataVideoImg = itemView.findViewById(R.id.mDataVideoImg);
            // 文件类型
            mDataVideoOrImgStandard = itemView.findViewById(R.id.mDataVideoOrImgStandard);
            // 文件的名字
            mVideoName = itemView.findViewById(R.id.mVideoName);
            // 文件的简介
            mVideoIntroduce = itemView.findViewById(R.id.mVideoIntroduce);
            // 查看量
            mDataVideoOrImgLook = itemView.findViewById(R.id.mDataVideoOrImgLook);
            // 下载量
            mDataVideoOrImgDown = itemView.findViewById(R.id.mDataVideoOrImgDown);
            // 点赞量
            mDataVideoOrImgGood = itemView.findViewById(R.id.mDataVideoOrImgGood);
        }
    }

}
