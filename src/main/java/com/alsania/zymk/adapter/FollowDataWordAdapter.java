/*
 * Binds a list of FindFilesBeen.BodyBean records into a RecyclerView whose rows take one of four
 * layouts. getItemViewType picks a code from each record's category and type, and
 * onCreateViewHolder inflates the layout for that code and wraps it in the matching holder class.
 * onBindViewHolder tells the holders apart with instanceof and fills names, counters, icons and,
 * for some kinds, summaries, loading remote images with Picasso from paths prefixed by
 * Network.netWork. Every bind stores the row position as the item view's tag, and the click
 * listener attached at creation reads it back and reports it to the single OnItemClickListener set
 * through setOnItemClickListener.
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

public class FollowDataWordAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; each code has
     * its own holder class (ONE to MyViewHolderOne and so on), and THREE is reached through the
     * final else branch rather than by comparison.
     */
    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;

    public static final int FOUR=4;

    /**
     * Only the reference is kept, not a copy, so the caller's later changes show up once the
     * adapter is notified, and every method reads rows from this shared list by position.
     */
    private ArrayList<FindFilesBeen.BodyBean> lists;

    // 声明一个上下文对象
    private Context mContext;


    public FollowDataWordAdapter(Context mContext, ArrayList<FindFilesBeen.BodyBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
    }

    /**
     * Called with the code from getItemViewType; it builds the layout and holder for that code.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // This stays null only if no branch runs, which cannot happen because the final else takes
        // every code other than ONE, TWO and FOUR.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ONE) {
            View ppt_viewGroup = layoutInflater.inflate(R.layout.data_ppt, parent, false);
            // Every branch attaches the same click logic: the position stored as the view's tag
            // during binding is passed to the registered listener, or the click is ignored when
            // none is set.
            ppt_viewGroup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }

                }

            });
            viewHolder = new MyViewHolderOne(ppt_viewGroup);

        } else if (viewType == TWO) {
            // 得到要显示的View。
            View urlOrVIdeo = layoutInflater.inflate(R.layout.data_videoorimg, parent, false);

            // 通过设置 setOnClickListener 从而使 Item 可响应 Click.

            urlOrVIdeo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }

                }

            });
            viewHolder = new MyViewHolderTwo(urlOrVIdeo);
        }else if(viewType==FOUR){
            // 得到要显示的View。
            View urlOrVIdeo = layoutInflater.inflate(R.layout.data_videoorimg, parent, false);

            // 通过设置 setOnClickListener 从而使 Item 可响应 Click.

            urlOrVIdeo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }

                }

            });
            viewHolder = new MyViewHolderFour(urlOrVIdeo);
        } else {
            // 得到要显示的View。
            View word_ViewGroup = layoutInflater.inflate(R.layout.data_word, parent, false);

            // 通过设置 setOnClickListener 从而使 Item 可响应 Click.

            word_ViewGroup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                    }

                }

            });

            // 注意这里使用getTag方法获取位置

            viewHolder = new MyViewHolderThree(word_ViewGroup);
        }


        return viewHolder;
    }

    /**
     * Each block first stores position as the item view's tag, which the click listeners read
     * back; this must happen on every bind because holders are reused for other rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // A holder is exactly one of the four classes, so only one of these instanceof blocks runs
        // per bind.
        if (viewHolder instanceof MyViewHolderOne) {
            MyViewHolderOne holder = (MyViewHolderOne) viewHolder;
            holder.itemView.setTag(position);

            ImageView mPImg = holder.mPImg;
            ImageView mPImg1 = holder.mPImg1;
            ImageView mPImg2 = holder.mPImg2;

            TextView mPptDown = holder.mPptDown;
            TextView mPptGood = holder.mPptGood;
            ImageView mPptImg = holder.mPptImg;
            TextView mPptLook = holder.mPptLook;
            TextView mPptName = holder.mPptName;

            //图标
            if(lists.get(position).getType().equals("ppt")){
                mPptImg.setImageResource(R.drawable.ppt);
            }else if(lists.get(position).getType().equals("pdf")){
                mPptImg.setImageResource(R.drawable.pdf);
            }
            //下载量
            mPptDown.setText(lists.get(position).getDownload() + "");
            //好评率
            mPptGood.setText(lists.get(position).getHightRepute() + "");
            //浏览
            mPptLook.setText(lists.get(position).getExplore() + "");
            //名字
            mPptName.setText(lists.get(position).getName() + "");
            //封面
            mPImg.setVisibility(View.VISIBLE);
            mPImg1.setVisibility(View.VISIBLE);
            mPImg2.setVisibility(View.VISIBLE);
            // All three previews were first made visible because a recycled holder may come from a
            // row whose empty cover list hid them. Cover counts: null shows no_data in all three,
            // 0 hides them, 1 or 2 fill that many slots and put pptimg in the rest, and 3 or more
            // fill all three.
            if (lists.get(position).getCover() == null) {
                mPImg.setImageResource(R.drawable.no_data);
                mPImg1.setImageResource(R.drawable.no_data);
                mPImg2.setImageResource(R.drawable.no_data);
            } else if (lists.get(position).getCover().size() == 0) {
                mPImg.setVisibility(View.GONE);
                mPImg1.setVisibility(View.GONE);
                mPImg2.setVisibility(View.GONE);
            } else if (lists.get(position).getCover().size() == 1) {
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                // Cancelling first stops a load still pending for this recycled view from an
                // earlier row from later replacing the pptimg placeholder.
                Picasso.with(mContext).cancelRequest(mPImg1);
                mPImg1.setImageResource(R.drawable.pptimg);
                Picasso.with(mContext).cancelRequest(mPImg2);
                mPImg2.setImageResource(R.drawable.pptimg);
            } else if (lists.get(position).getCover().size() == 2) {
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(1)).error(R.drawable.no_data).into(mPImg1);
                Picasso.with(mContext).cancelRequest(mPImg2);
                mPImg2.setImageResource(R.drawable.pptimg);
            } else {
                // Covers past the third are not shown; a list of five paths loads only indices 0,
                // 1 and 2.
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mPImg);
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(1)).error(R.drawable.no_data).into(mPImg1);
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(2)).error(R.drawable.no_data).into(mPImg2);
            }


        }

        // Rows with category video, or with type mp3 under any category other than video or
        // picture, land here.
        if (viewHolder instanceof MyViewHolderTwo) {
            MyViewHolderTwo holder = (MyViewHolderTwo) viewHolder;
            // 通过setTag将position存入每个item项内
            holder.itemView.setTag(position);
            // 绑定View到数据。只是提供position索引

            RelativeLayout mVideoData = holder.mVideoData; //整体
            ImageView mDataVideoOrImg = holder.mDataVideoOrImg;  //检索角标
            TextView mVideoTime = holder.mVideoTime;   //时间
            ImageView mDataVideoOrImgStandard = holder.mDataVideoOrImgStandard;  //文件图表
            ImageView mDataVideoImg = holder.mDataVideoImg;   //图片
            TextView mDataVideoOrImgDown = holder.mDataVideoOrImgDown;   //下载
            TextView mDataVideoOrImgGood = holder.mDataVideoOrImgGood;  // 好评
            TextView mDataVideoOrImgLook = holder.mDataVideoOrImgLook; //浏览
            TextView mVideoIntroduce = holder.mVideoIntroduce; //简介
            TextView mVideoName = holder.mVideoName; //文件标题


            // A null or empty cover list shows no_data.
            if (lists.get(position).getCover() == null || lists.get(position).getCover().isEmpty()) {
                mDataVideoImg.setImageResource(R.drawable.no_data);
            } else {
                Picasso.with(mContext).load(Network.netWork + lists.get(position).getCover().get(0)).error(R.drawable.no_data).into(mDataVideoImg);
            }
            mVideoName.setText(lists.get(position).getName() + "");
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");

            //下载量
            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");
            //好评率
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");
            //浏览
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");

            mVideoTime.setText(lists.get(position).getExtendInfo());
            // Comparing from the literal keeps a null type from throwing; any type other than mp3,
            // including null or avi on a video-category row, gets the mp4 icon.
            if ("mp3".equals(lists.get(position).getType())) {
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp3);
            } else {
                mDataVideoOrImgStandard.setImageResource(R.drawable.mp4);
            }

            // This is set on every bind so TWO rows always show this group, which FOUR rows of the
            // same layout hide.
            mVideoData.setVisibility(View.VISIBLE);
        }


        // Rows that are none of video, picture, mp3, ppt or pdf end up here.
        if (viewHolder instanceof MyViewHolderThree) {
            MyViewHolderThree holder = (MyViewHolderThree) viewHolder;
            // 通过setTag将position存入每个item项内
            holder.itemView.setTag(position);
            // 绑定View到数据。只是提供position索引

            TextView mDataWordDown = holder.mDataWordDown;
            TextView mDataWordGood = holder.mDataWordGood;
            ImageView mDataWordImg = holder.mDataWordImg;
            TextView mDataWordIntroduce = holder.mDataWordIntroduce;
            TextView mDataWordLook = holder.mDataWordLook;
            TextView mDataWordName = holder.mDataWordName;
            ImageView mDataWordStandard = holder.mDataWordStandard;
            //名字
            mDataWordName.setText(lists.get(position).getName() + "");
            //介绍
            mDataWordIntroduce.setText(lists.get(position).getSummary() + "");
            //下载
            mDataWordDown.setText(lists.get(position).getDownload() + "");
            //好评
            mDataWordGood.setText(lists.get(position).getHightRepute() + "");
            //浏览
            mDataWordLook.setText(lists.get(position).getExplore() + "");
            // Appending an empty string turns a null type into the text "null", which falls
            // through to the unknown icons instead of throwing.
            String types = lists.get(position).getType() + "";
            //标志
            if (types.equals("doc")) {
                mDataWordImg.setImageResource(R.drawable.docdemo);
                mDataWordStandard.setImageResource(R.drawable.doc);
            } else if (types.equals("xls")) {
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
            } else if (types.equals("xlsx")) {
                mDataWordImg.setImageResource(R.drawable.xlsdemo);
                mDataWordStandard.setImageResource(R.drawable.xls);
            } else {
                // Any type besides doc, xls and xlsx, for example docx or txt, gets the unknown
                // pair of images; xls and xlsx share one pair.
                mDataWordImg.setImageResource(R.drawable.unknowdemo);
                mDataWordStandard.setImageResource(R.drawable.unknow_file);
            }

        }

        // Rows with category picture land here whatever their type.
        if(viewHolder instanceof MyViewHolderFour){
            MyViewHolderFour holder = (MyViewHolderFour) viewHolder;
            // 通过setTag将position存入每个item项内
            holder.itemView.setTag(position);
            // 绑定View到数据。只是提供position索引

            RelativeLayout mVideoData = holder.mVideoData; //整体
            ImageView mDataVideoOrImg = holder.mDataVideoOrImg;  //检索角标
            TextView mVideoTime = holder.mVideoTime;   //时间
            ImageView mDataVideoOrImgStandard = holder.mDataVideoOrImgStandard;  //文件图表
            ImageView mDataVideoImg = holder.mDataVideoImg;   //图片
            TextView mDataVideoOrImgDown = holder.mDataVideoOrImgDown;   //下载
            TextView mDataVideoOrImgGood = holder.mDataVideoOrImgGood;  // 好评
            TextView mDataVideoOrImgLook = holder.mDataVideoOrImgLook; //浏览
            TextView mVideoIntroduce = holder.mVideoIntroduce; //简介
            TextView mVideoName = holder.mVideoName; //文件标题


            // Unlike the other kinds, this preview is loaded from the row's path rather than its
            // cover list, prefixed with Network.netWork; if the load fails, no_data is shown.
            Picasso.with(mContext).load(Network.netWork + lists.get(position).getPath()).error(R.drawable.no_data).into(mDataVideoImg);
            mVideoName.setText(lists.get(position).getName() + "");
            mVideoIntroduce.setText(lists.get(position).getSummary() + "");

            //下载量
            mDataVideoOrImgDown.setText(lists.get(position).getDownload() + "");
            //好评率
            mDataVideoOrImgGood.setText(lists.get(position).getHightRepute() + "");
            //浏览
            mDataVideoOrImgLook.setText(lists.get(position).getExplore() + "");
            // FOUR rows hide the mVideoData group that TWO rows show, and they always get the jpg
            // icon whatever their actual type.
            mVideoData.setVisibility(View.GONE);
            mDataVideoOrImgStandard.setImageResource(R.drawable.jpg);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it tracks the caller's current
        // contents.
        return lists.size();
    }

    /**
     * Category is checked before type, so a row with category "video" is TWO even when its type is
     * ppt. The + "" lets a null category fall through to the type checks, and makes a null type
     * give THREE.
     */
    @Override
    public int getItemViewType(int position) {
        // Examples: category document with type pdf returns ONE; category picture with type mp3
        // returns FOUR; category null with type xlsx returns THREE.
        String type = lists.get(position).getType() + "";
        String cateGory = lists.get(position).getCategory() + "";


        if (cateGory.equals("video")) {
            return TWO;                      //视频
        } else if (cateGory.equals("picture")) {
            return FOUR;    //图片
        } else if (type.equals("mp3")) {
            return TWO;
        } else if (type.equals("ppt") || type.equals("pdf")) {
            return ONE;
        } else {
            return THREE;     //doc,xls
        }
    }


    /**
     * Holder for ONE rows: a name, a type icon, three preview images and three counters.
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

        /**
         * 在构造方法中获得控件实例（ findViewById ）
         *
         * @param itemView
         */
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
     * Holder for TWO rows; MyViewHolderFour looks up the identical set of ids from the same
     * layout.
     */
    class MyViewHolderTwo extends RecyclerView.ViewHolder {


        private RelativeLayout mVideoData;

        private TextView mVideoTime;

        private ImageView mDataVideoOrImg;

        private ImageView mDataVideoImg;


        private ImageView mDataVideoOrImgStandard;


        private TextView mVideoName;

        private TextView mVideoIntroduce;


        private TextView mDataVideoOrImgLook;

        private TextView mDataVideoOrImgDown;

        private TextView mDataVideoOrImgGood;

        /**
         * 在构造方法中获得控件实例（ findViewById ）
         *
         * @param itemView
         */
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
     * Holder for THREE rows: a preview image and a type icon, both chosen from the type string,
     * plus name, summary and three counters.
     */
    class MyViewHolderThree extends RecyclerView.ViewHolder {


        private ImageView mDataWordImg;

        private ImageView mDataWordStandard;

        private TextView mDataWordName;

        private TextView mDataWordIntroduce;

        private TextView mDataWordLook;

        private TextView mDataWordDown;

        private TextView mDataWordGood;

        /**
         * 在构造方法中获得控件实例（ findViewById ）
         *
         * @param itemView
         */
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
     * Holder for FOUR rows; it has the same fields and ids as MyViewHolderTwo and is kept as its
     * own class so the instanceof checks in onBindViewHolder separate picture rows from video
     * rows.
     */
    class MyViewHolderFour extends RecyclerView.ViewHolder {


        private RelativeLayout mVideoData;

        private TextView mVideoTime;

        private ImageView mDataVideoOrImg;

        private ImageView mDataVideoImg;


        private ImageView mDataVideoOrImgStandard;


        private TextView mVideoName;

        private TextView mVideoIntroduce;


        private TextView mDataVideoOrImgLook;

        private TextView mDataVideoOrImgDown;

        private TextView mDataVideoOrImgGood;

        /**
         * 在构造方法中获得控件实例（ findViewById ）
         *
         * @param itemView
         */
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

    /**
     * Replaces any earlier listener; all four row kinds report through it, and null turns
     * reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    OnItemClickListener mOnItemClickListener;

    // 定义接口，提供具体实现接口。
    public interface OnItemClickListener {

        /**
         * position is the value stored in the clicked view's tag at its last bind, and view is the
         * clicked row's root view.
         */
        public void onItemClick(int position, View view);

    }


}
