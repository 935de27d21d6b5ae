/*
 * Shows the sections of one course chapter as rows, each with a title, an attachments button and a
 * nested list of the section's video sets built by SectionItemAdapter. The constructor first walks
 * every chapter, section and video set of the whole course, collects the non-empty mid values and
 * keeps the first two in str. When a video set in a nested list is clicked, the user's stored
 * role, the course's apply status and those two mids decide whether to broadcast an intent with
 * action "video" that carries the playback data, or to show a toast instead. A row is found by its
 * adapter position in sectionsBeanArrayList and also in arrayLists, so the two lists must line up
 * index for index.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MyCourseFilesDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatalogSectionAdapter extends RecyclerView.Adapter {


    private Context mContext;
    /**
     * Apply status given by the caller; it is only passed on to each SectionItemAdapter, while the
     * checks in this class read the status from courseDetailBeen.
     */
    private String apply;
    private CourseDetailBeen.BodyBean courseDetailBeen;
    private List<CourseDetailBeen.BodyBean.ChaptersBean> chaptersBeanList = new ArrayList<>();
    /**
     * One entry per section row, taken by position in onBindViewHolder and handed to that row's
     * SectionItemAdapter.
     */
    private ArrayList<ArrayList<Map>> arrayLists;
    private List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean> sectionsBeanArrayList = new ArrayList<>();
    private String midBr;
    private final String chapterId;

    /**
     * First and second non-empty mid found across the whole course, or "" where fewer exist;
     * filled once in the constructor and read on every click.
     */
    private String[] str = new String[2];
    /**
     * Every non-empty mid in course order, chapter by chapter, then section by section, then video
     * set by video set.
     */
    private ArrayList<String> lists = new ArrayList<>();

    public CatalogSectionAdapter(Context context, String apply, CourseDetailBeen.BodyBean courseDetailBeenPassed,
                                 ArrayList<ArrayList<Map>> arrayList, String midBr,
                                 List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean> sectionsBeanArrayList, String chapterId) {
        this.mContext = context;
        this.apply = apply;
        this.courseDetailBeen = courseDetailBeenPassed;
        this.arrayLists = arrayList;
        Log.e("chapterIds", chapterId);
        this.sectionsBeanArrayList = sectionsBeanArrayList;
        this.midBr = midBr;
        this.chapterId = chapterId;

        // The walk covers the whole course, not just this chapter, so str holds the same two mids
        // for every chapter's adapter.
        for (int i = 0; i < courseDetailBeenPassed.getChapters().size(); i++) {
            for (int j = 0; j < courseDetailBeenPassed.getChapters().get(i).getSections().size(); j++) {
                for (int k = 0; k < courseDetailBeenPassed.getChapters().get(i).getSections().get(j).getVideos().size(); k++) {
                    String mid = courseDetailBeenPassed.getChapters().get(i).getSections().get(j).getVideos().get(k).getMid();
                    if (mid != null && !mid.equals("")) {
                        lists.add(mid);
                        Log.e("mid", mid);
                    }
                }
            }
        }
        // For example, mids "a", "b" and "c" give str {"a", "b"}; a single mid "a" gives {"a",
        // ""}; no mids at all give {"", ""}.
        if (lists.size()==0) {
            str[0] = "";
            str[1] = "";
        } else if (lists.size() == 1) {
            str[0] = lists.get(0);
            str[1] = "";
        } else {
            str[0] = lists.get(0);
            str[1] = lists.get(1);
        }

    }

    //点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Stays null until setOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.catalog_section, parent, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag is the adapter position that onBindViewHolder stored, so the
                    // callback reports the row that is currently bound.
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Holders are never recycled, so every row keeps its own nested adapter and the listeners
        // that captured this position.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.itemView.setTag(position);
        TextView mSectionTitle = myViewHolder.mSectionTitle;
        RecyclerView mSectionItemRv = myViewHolder.mSectionItemRv;
        TextView mSectionFiles = myViewHolder.mSectionFiles;

        ArrayList<Map> maps = arrayLists.get(position);
        // The attachments button appears only when the course's apply status is "passed" and the
        // section has at least one file.
        if (courseDetailBeen.getCourseBase().getApply().equals("passed") && sectionsBeanArrayList.get(position).getFiles().size() > 0) {
            mSectionFiles.setVisibility(View.VISIBLE);
        } else {
            mSectionFiles.setVisibility(View.GONE);
        }

        mSectionTitle.setText(sectionsBeanArrayList.get(position).getTitle());

        // Returning false stops the nested list from scrolling on its own, so the outer list does
        // all the scrolling; auto-measure lets the nested list grow to fit its items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mSectionItemRv.setLayoutManager(linearLayoutManager);
        mSectionItemRv.setHasFixedSize(true);
        mSectionItemRv.setNestedScrollingEnabled(false);

        mSectionItemRv.setLayoutManager(linearLayoutManager);

        List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.VideosBeanX> videos = sectionsBeanArrayList.get(position).getVideos();
        // The section id is turned into a string by concatenation, and the child adapter receives
        // the same chapterId for every row.
        SectionItemAdapter sectionItemAdapter = new SectionItemAdapter(mContext, videos, apply, courseDetailBeen, arrayLists.get(position), midBr,chapterId,sectionsBeanArrayList.get(position).getSectionId() + "");
        mSectionItemRv.setAdapter(sectionItemAdapter);

        //接口回调点击事件
        sectionItemAdapter.setOnItemClickListener(new SectionItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positions, View view) {

                // The role is read from the "Infor" preferences on every click, so a change to the
                // role takes effect without rebuilding the adapter.
                SharedPreferences infor = mContext.getSharedPreferences("Infor", Context.MODE_PRIVATE);
                String roles = infor.getString("role", "");
                String sectionId = sectionsBeanArrayList.get(position).getSectionId() + "";

                // A user whose role is "teacher" may play any video set that has at least one
                // video, whatever the apply status.
                if (roles.equals("teacher")) {
                    if (videos.get(positions).getVideos().size() > 0) {
                        // Only the first video of the set is played; its file path is appended to
                        // the Network.netWork prefix.
                        String path = Network.netWork +
                                videos.get(positions).getVideos().get(0).getFile().getPath();
                        String videoSetId = videos.get(positions).getVideoSetId() + "";
                        String videoId = videos.get(positions).getVideos().get(0).getFile().getFileId() + "";
                        String duration = videos.get(positions).getVideos().get(0).getDuration() + "";
                        int recordTime = videos.get(positions).getRecordTime();

                        // Any receiver registered for the "video" action gets the path, the title,
                        // the ids and the duration as strings, and recordTime as an int.
                        Intent intent = new Intent(action);
                        intent.putExtra("path", path);
                        intent.putExtra("title", videos.get(positions).getTitle());
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("sectionId", sectionId);
                        intent.putExtra("videoSetId", videoSetId);
                        intent.putExtra("mid", videos.get(positions).getMid());
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("duration", duration);
                        intent.putExtra("recordTime", recordTime);
                        mContext.sendBroadcast(intent);
                    }
                } else {
                    Log.e("passed", courseDetailBeen.getCourseBase().getApply());
                    // A user who is not a teacher may play every video set once the course's apply
                    // status is "passed".
                    if (courseDetailBeen.getCourseBase().getApply().equals("passed")) {
                        if (videos.get(positions).getVideos().size() > 0) {
                            String path = Network.netWork +
                                    videos.get(positions).getVideos().get(0).getFile().getPath();
                            String videoSetId = videos.get(positions).getVideoSetId() + "";
                            String videoId = videos.get(positions).getVideos().get(0).getFile().getFileId() + "";
                            String duration = videos.get(positions).getVideos().get(0).getDuration() + "";
                            int recordTime = videos.get(positions).getRecordTime();

                            Intent intent = new Intent(action);
                            intent.putExtra("path", path);
                            intent.putExtra("title", videos.get(positions).getTitle());
                            intent.putExtra("chapterId", chapterId);
                            intent.putExtra("sectionId", sectionId);
                            intent.putExtra("videoSetId", videoSetId);
                            intent.putExtra("mid", videos.get(positions).getMid());
                            intent.putExtra("videoId", videoId);
                            intent.putExtra("duration", duration);
                            intent.putExtra("recordTime", recordTime);
                            mContext.sendBroadcast(intent);
                        }
                    } else {
                        Log.e("videosStr", videos.get(positions).getMid() + "==str[0]:" + str[0] + "==str[1]:" + str[1]);
                        // Otherwise only the two mids collected in the constructor can be played;
                        // with str {"a", "b"}, a video set with mid "b" plays, while one with mid
                        // "c" shows the toast.
                        if (str[0].equals(videos.get(positions).getMid())||str[1].equals(videos.get(positions).getMid())) {
                            // A matching mid still plays nothing when the set has no videos, and
                            // no toast is shown in that case.
                            if (videos.get(positions).getVideos().size() > 0) {
                                String path = Network.netWork +
                                        videos.get(positions).getVideos().get(0).getFile().getPath();
                                String videoSetId = videos.get(positions).getVideoSetId() + "";
                                String videoId = videos.get(positions).getVideos().get(0).getFile().getFileId() + "";
                                String duration = videos.get(positions).getVideos().get(0).getDuration() + "";
                                int recordTime = videos.get(positions).getRecordTime();

                                Intent intent = new Intent(action);
                                intent.putExtra("path", path);
                                intent.putExtra("title", videos.get(positions).getTitle());
                                intent.putExtra("chapterId", chapterId);
                                intent.putExtra("sectionId", sectionId);
                                intent.putExtra("videoSetId", videoSetId);
                                intent.putExtra("mid", videos.get(positions).getMid());
                                intent.putExtra("videoId", videoId);
                                intent.putExtra("duration", duration);
                                intent.putExtra("recordTime", recordTime);
                                mContext.sendBroadcast(intent);
                            }
                        } else {
                            // The toast says the user has not joined the course or that the
                            // application is still under review.
                            CustomToast.showToast(mContext, "你没有参加该课程或者还在审核中");
                        }
                    }
                }

            }
        });

        /**
         * 附件点击事件 开启一个弹窗
         */
        mSectionFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The files are read when the button is clicked, from the section at this row's
                // position.
                List<CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean> files = sectionsBeanArrayList.get(position).getFiles();
                MyCourseFilesDialog myCourseFilesDialog = new MyCourseFilesDialog(mContext, files);
                myCourseFilesDialog.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count comes from sectionsBeanArrayList alone, so arrayLists must hold at least
        // as many entries or binding goes out of range.
        return sectionsBeanArrayList.size();
    }

    /**
     * Holds the title, the attachments button and the nested list, looked up once from the
     * catalog_section layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mSectionTitle;
        public TextView mSectionFiles;
        public RecyclerView mSectionItemRv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSectionTitle = itemView.findViewById(R.id.mSectionTitle);
            mSectionFiles = itemView.findViewById(R.id.mSectionFiles);
            mSectionItemRv = itemView.findViewById(R.id.mSectionItemRv);
        }
    }

    /**
     * Intent action for the playback broadcasts; receivers must register a filter for this exact
     * string.
     */
    public static final String action="video";

}
