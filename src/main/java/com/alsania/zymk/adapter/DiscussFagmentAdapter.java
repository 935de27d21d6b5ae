/*
 * Binds course questions to rows showing the asker, the text, the time and the anchor title. Each
 * row nests that question's answers in an inner list driven by DiscussFagmentitemAdapter, hidden
 * until its "查看回复(n)" label is tapped. setBean must run before any row binds. Binding reads
 * courseDetailBeen to decide whether the signed-in user (the userId in SharePreferce) is one of
 * the course's teachers, and only a teacher sees the reply button. The reply dialog is then built
 * from courseId, serialId, refreshLayout, courseDetailBeen and the question's id. Row taps report
 * the bind-time position tag to OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.QuestionsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.MyCommitDialogReply;
import com.alsania.zymk.util.TimeUtil;

import java.util.ArrayList;

public class DiscussFagmentAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The list passed to the constructor. getItemCount calls size() on it without a check, so it
     * must not be null.
     */
    private ArrayList<QuestionsBeen.BodyBean> lists;
    /**
     * Replaced on every bind with a new adapter for that row, so it only ever refers to the most
     * recently bound row's answers.
     */
    private DiscussFagmentitemAdapter adapter;
    private String courseId;
    private String chapterId;
    private String sectionId;
    private TwinklingRefreshLayout refreshLayout;
    private CourseDetailBeen courseDetailBeen;
    private String serialId;

    public DiscussFagmentAdapter(Activity activity, ArrayList<QuestionsBeen.BodyBean> lists) {
        this.activity = activity;
        this.lists = lists;
    }
    /**
     * Only stores the values and triggers no redraw. onBindViewHolder dereferences
     * courseDetailBeen, so this must be called before the first row binds.
     */
    public void setBean(String courseId,String serialId,CourseDetailBeen courseDetailBeen,TwinklingRefreshLayout refreshLayout,String chapterId,String sectionId) {
        this.courseId = courseId;
        this.serialId = serialId;
        this.courseDetailBeen = courseDetailBeen;
        this.refreshLayout = refreshLayout;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussfagment, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The row-level click listener from onCreateViewHolder reads this tag to know which
        // position was tapped.
        viewHolder.itemView.setTag(position);
        CircleImageView mDisImg = viewHolder.mDisImg;
        TextView mDisName = viewHolder.mDisName;
        TextView mDisTime = viewHolder.mDisTime;
        TextView mDisCont = viewHolder.mDisCont;
        // Declared final so the toggle listener below can capture this row's views.
        final RecyclerView mDismDiscussRv=viewHolder.mDiscussRv;
        final TextView mtxtreply=viewHolder.txtreply;
        mDisName.setText(""+lists.get(position).getUser().getNickName());
        Picasso.with(activity).load(Network.netWork+lists.get(position).getUser().getPortrait()).error(R.drawable.myphoto).into(mDisImg);
        mDisCont.setText(""+lists.get(position).getContent());
        // Prints "提问于 ", then the formatted commit time, two spaces, then the question's anchor
        // title.
        mDisTime.setText( "提问于 "+ TimeUtil.getDateString(lists.get(position).getCommitTime())+"  "+lists.get(position).getArchorTitle());
        // Compared with equals below, so a stored userId must exist when any row binds.
        String userId = SharePreferce.getInstance(activity).getString("userId");
        // only teachers of the course may reply
        viewHolder.mDisreply.setVisibility(View.GONE);
        // The stored userId is checked against every teacher's userId for equality. The first hit
        // shows the button and stops the loop.
        for (int i = 0; i < courseDetailBeen.getBody().getTeachers().size(); i++) {
            // Prefixing "" turns each teacher's id into a String, whatever its type, so it can be
            // matched against the stored userId.
            if (userId.equals(""+courseDetailBeen.getBody().getTeachers().get(i).getUserId())){
                viewHolder.mDisreply.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Set again on every bind, so the captured position always belongs to the row this view
        // currently shows.
        viewHolder.mDisreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question id is passed as a String built with "" + the id.
                MyCommitDialogReply myCommitDialogReply=new MyCommitDialogReply(activity,courseId,serialId,refreshLayout,courseDetailBeen,""+lists.get(position).getQuestionId());
                myCommitDialogReply.show();
            }
        });
        mtxtreply.setText("查看回复("+lists.get(position).getAnswers().size()+")");
        // Every bind starts collapsed, so a recycled row that was expanded comes back closed and
        // matches its count label.
        mDismDiscussRv.setVisibility(View.GONE);
        // A new inner adapter and layout manager are created on each bind, fed with the bound
        // question's answers.
        adapter=new DiscussFagmentitemAdapter(activity,lists.get(position).getAnswers());
        mDismDiscussRv.setLayoutManager(new LinearLayoutManager(activity));
        mDismDiscussRv.setAdapter(adapter);
        // When a question has no answers, the toggle label is hidden and no listener is set on it.
        if(lists.get(position).getAnswers().size()>0)
        {
            mtxtreply.setVisibility(View.VISIBLE);
            mtxtreply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's own answer list visibility decides the toggle. Hidden means the
                    // next tap shows the answers and switches the label to "收起回复"; shown hides
                    // them and restores the count label.
                    if (mDismDiscussRv.getVisibility() != View.VISIBLE)
                    {
                        mDismDiscussRv.setVisibility(View.VISIBLE);
                        mtxtreply.setText("收起回复");
                    }
                    else {
                        mDismDiscussRv.setVisibility(View.GONE);
                        // Restores the count label, for example "查看回复(3)" for three answers.
                        mtxtreply.setText("查看回复("+lists.get(position).getAnswers().size()+")");
                    }
                }
            });
        }

        else
            mtxtreply.setVisibility(View.GONE);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mDisName;
        private TextView mDisTime;
        private TextView mDisCont;
        private CircleImageView mDisImg;//头像
        private TextView mDisreply;//回复
        private RecyclerView mDiscussRv;//回答
        private TextView txtreply;//回复标题

        public MyViewHolder(View itemView) {
            super(itemView);
            mDisName = itemView.findViewById(R.id.item_discussfagment_mDisName);
            mDisTime = itemView.findViewById(R.id.item_discussfagment_mDisTime);
            mDisCont = itemView.findViewById(R.id.item_discussfagment_mDisCont);
            mDisImg = itemView.findViewById(R.id.item_discussfagment_mDisImg);
            mDisreply = itemView.findViewById(R.id.item_discussfagment_reply);
            mDiscussRv = itemView.findViewById(R.id.mDiscussRv_reply);
            txtreply = itemView.findViewById(R.id.text_reply);
        }
    }

    @Override
    public int getItemCount() {
        // No null guard here, unlike the other adapters.
        return lists.size();
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
