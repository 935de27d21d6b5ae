/*
 * Shows comments as rows with the author's portrait and nickname, the comment text, the posting
 * time and a row of five stars. It follows the same create/bind pattern as the other adapters. The
 * root view is inflated and given a click handler once, and each bind stores the row's position as
 * the tag that the handler forwards to the listener set through setOnItemClickListener. Every bind
 * resets all variable parts of the row: text visibility, text and star images. This matters
 * because rows are recycled between items.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.been.FileCommentBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.TimeUtil;

import java.util.ArrayList;

public class CourseCommentAdapter extends RecyclerView.Adapter {
   private Context mContext;
   private ArrayList<FileCommentBeen.BodyBean> lists;

   public CourseCommentAdapter(Context mContext,ArrayList<FileCommentBeen.BodyBean> lists) {
      this.mContext=mContext;
      this.lists=lists;
   }

   /**
    * Null until setOnItemClickListener is called. Clicks before then are dropped by the null
    * check.
    */
   CourseCommentAdapter.OnItemClickListener mOnItemClickListener;

   /**
    * 创建ViewHold
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates with the parent's context, unlike the other adapters, which use the stored
      // mContext.
      View view =
              LayoutInflater.from(parent.getContext()).inflate(R.layout.course_comment_item, parent, false);
      //这个View其实就是ViewHolder的根View(R.layout.course_comment_item)
      // 在这里对根View的点击事件进行监听，将位置和View传出去使用
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (mOnItemClickListener != null) {
               // The Integer tag comes from onBindViewHolder, so it matches the item most recently
               // bound to this row.
               mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
            }
         }
      });
      // 创建一个ViewHolder
      return new MyViewHolder(view);
   }

   /**
    * The fields are private, but Java still lets the enclosing adapter read them in
    * onBindViewHolder.
    */
   class MyViewHolder extends RecyclerView.ViewHolder {
      private CircleImageView mCommentHeadportrait;
      private TextView mCommentName;
      private TextView mCommentTime;
      private TextView mCommentContent;
      private ImageView mDisStarImg;
      private ImageView mDisStarImg1;
      private ImageView mDisStarImg2;
      private ImageView mDisStarImg3;
      private ImageView mDisStarImg4;


      public MyViewHolder(View itemView) {
         super(itemView);
         mCommentName = itemView.findViewById(R.id.mCommentName);
         mCommentHeadportrait = itemView.findViewById(R.id.mCommentHeadportrait);
         mCommentTime = itemView.findViewById(R.id.mCommentTime);
         mCommentContent = itemView.findViewById(R.id.mCommentContent);
         mDisStarImg = itemView.findViewById(R.id.mDisStarImg);
         mDisStarImg1 = itemView.findViewById(R.id.mDisStarImg1);
         mDisStarImg2 = itemView.findViewById(R.id.mDisStarImg2);
         mDisStarImg3 = itemView.findViewById(R.id.mDisStarImg3);
         mDisStarImg4 = itemView.findViewById(R.id.mDisStarImg4);

      }
   }


   /**
    * 设置值
    *
    * @param position 下标
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // 绑定数据到ViewHolder上面
      MyViewHolder viewHolder = (MyViewHolder) holder;
      // Stored on every bind so the click handler reports the current position of this recycled
      // row.
      viewHolder.itemView.setTag(position);
      CircleImageView mCommentHeadportrait;
      TextView mCommentName;
      TextView mCommentTime;
      TextView mCommentContent;
      ImageView mDisStarImg;
      ImageView mDisStarImg1;
      ImageView mDisStarImg2;
      ImageView mDisStarImg3;
      ImageView mDisStarImg4;

      mCommentHeadportrait=viewHolder.mCommentHeadportrait;
      mCommentName=viewHolder.mCommentName;
      mCommentTime=viewHolder.mCommentTime;
      mCommentContent=viewHolder.mCommentContent;
      mDisStarImg=viewHolder.mDisStarImg;
      mDisStarImg1=viewHolder.mDisStarImg1;
      mDisStarImg2=viewHolder.mDisStarImg2;
      mDisStarImg3=viewHolder.mDisStarImg3;
      mDisStarImg4=viewHolder.mDisStarImg4;

      // The portrait path is appended to the Network.netWork base and loaded into the circular
      // view. The myphoto drawable is used if loading fails.
      Picasso.with(mContext).load(Network.netWork+lists.get(position).getUser().getPortrait()).error(R.drawable.myphoto).into(mCommentHeadportrait);

      mCommentName.setText(lists.get(position).getUser().getNickName());
      // An empty comment hides the text view. The else branch makes it visible again, because a
      // recycled row may have been hidden for an earlier item.
      if(lists.get(position).getContent().equals("")){
         mCommentContent.setVisibility(View.GONE);
      }else{
         mCommentContent.setText(lists.get(position).getContent());
         mCommentContent.setVisibility(View.VISIBLE);
      }
      // The commit time is converted by TimeUtil.getDateToString and shown after the fixed prefix.
      mCommentTime.setText("发表于 "+TimeUtil.getDateToString(lists.get(position).getCommitTime()));
      // A score of n marks the first n stars as selected, e.g. 3 fills mDisStarImg through
      // mDisStarImg2. Every star is first reset to star_unselect, so a score outside 1 to 5
      // selects no star.
      ImageView[] stars={mDisStarImg,mDisStarImg1,mDisStarImg2,mDisStarImg3,mDisStarImg4};
      for(ImageView star:stars){
         star.setImageResource(R.drawable.star_unselect);
      }
      // Each branch selects a leading run of stars on top of the reset above, so exactly the
      // score's number of stars end up selected.
      if(lists.get(position).getScore()==1){
         mDisStarImg.setImageResource(R.drawable.star_select);
      }else if(lists.get(position).getScore()==2){
         mDisStarImg.setImageResource(R.drawable.star_select);
         mDisStarImg1.setImageResource(R.drawable.star_select);
      }else if(lists.get(position).getScore()==3){
         mDisStarImg.setImageResource(R.drawable.star_select);
         mDisStarImg1.setImageResource(R.drawable.star_select);
         mDisStarImg2.setImageResource(R.drawable.star_select);
      }else if(lists.get(position).getScore()==4){
         mDisStarImg.setImageResource(R.drawable.star_select);
         mDisStarImg1.setImageResource(R.drawable.star_select);
         mDisStarImg2.setImageResource(R.drawable.star_select);
         mDisStarImg3.setImageResource(R.drawable.star_select);
      }else if(lists.get(position).getScore()==5){
         mDisStarImg.setImageResource(R.drawable.star_select);
         mDisStarImg1.setImageResource(R.drawable.star_select);
         mDisStarImg2.setImageResource(R.drawable.star_select);
         mDisStarImg3.setImageResource(R.drawable.star_select);
         mDisStarImg4.setImageResource(R.drawable.star_select);
      }



   }

   @Override
   public int getItemCount() {
      // The row count is the size of the comment list.
      return lists.size();
   }

   /**
    * Replaces any earlier listener, because only one listener is kept.
    */
   public void setOnItemClickListener(CourseCommentAdapter.OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
   }


   /**
    * Called with the row's tagged position and its root view.
    */
   public interface OnItemClickListener {

      void onItemClick(int position, View v);

   }
}
