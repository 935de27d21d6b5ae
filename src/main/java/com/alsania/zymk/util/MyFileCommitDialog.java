/*
 * Shows a bottom sheet where the user writes a comment and picks a star rating for the file given
 * by fileId. A text watcher keeps a character counter up to date and trims input longer than 100
 * characters. The submit button disables itself, and netComment posts token, score, content and
 * fileId to Network.commentFile. On a "suc" reply, it updates the comment count, praise count and
 * average score held in shared preferences, writes them into the caller's three TextViews, starts
 * a refresh on the caller's layout and dismisses. On any other reply or a network error it shows a
 * message and restores the button.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.UpCommentBeen;
import com.alsania.zymk.net.Network;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;

public class MyFileCommitDialog extends BottomBaseDialog<MyFileCommitDialog> {

    @BindView(R.id.mCommentTxtNum)
    TextView         mCommentTxtNum;
    @BindView(R.id.mCommitEdit)
    EditText         mCommitEdit;
    @BindView(R.id.mCommitSure)
    TextView         mCommitSure;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    /**
     * Stays 0 until the rating bar reports a change. Its value is sent as the score and feeds the
     * running average.
     */
    int starBar=0;
    private int fileId;
    /**
     * Holds the trimmed comment text and must be set before netComment runs, because the request
     * reads this field.
     */
    private String  coent;
    /**
     * Stores the button's label before it is replaced, so both failure paths can put the same
     * label back.
     */
    private CharSequence mCommitLabel;
    /**
     * These views and refreshLayout belong to the caller. This dialog only writes to them after a
     * successful reply.
     */
    TextView mPraise;
    TextView mComment;
    TextView mScore;
    TwinklingRefreshLayout refreshLayout;
    public MyFileCommitDialog(Context context, int fileId, TwinklingRefreshLayout refreshLayout, TextView mPraise, TextView mComment, TextView mScore) {
        super(context);
        this.context = context;
        this.fileId = fileId;
        this.refreshLayout = refreshLayout;
        this.mPraise = mPraise;
        this.mComment = mComment;
        this.mScore = mScore;
    }
    private Context context;

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.comment_dialog, null);
        ButterKnife.bind(this, inflate);
        mCommitEdit.addTextChangedListener(mTextWatcher);
        return inflate;
    }

    /**
     * onTextChanged stores the current text in temp, and afterTextChanged reads that text once the
     * edit has finished.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int          editStart;
        private int          editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mCommitEdit.getSelectionStart();
            editEnd = mCommitEdit.getSelectionEnd();
            // The counter is set before trimming, so it briefly shows the over-limit length, for
            // example 101.
            mCommentTxtNum.setText(temp.length() + "");
            // Above 100 characters, one character before the caret is removed. Typing a 101st
            // character at the end gives editStart 101, so delete(100, 101) leaves 100 characters.
            // setText runs the watcher again, and at length 100 this branch is skipped.
            if (temp.length() > 100) {
                CustomToast.showToast(context, "你输入的字数已经超过了限制！");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mCommitEdit.setText(s);
                mCommitEdit.setSelection(tempSelection);
            }
        }
    };

    @Override
    public void setUiBeforShow() {
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                starBar=countSelected;

            }
        });

        mCommitSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches set coent before calling netComment, and netComment reads that
                // field.
                if (mCommitEdit.getText().toString().trim() == null) {
                    coent = "";
                    netComment();
                } else {
                    coent = mCommitEdit.getText().toString().trim();
                    netComment();
                }
                // After netComment starts the request, the label is saved and the button is
                // disabled, which blocks a second submit until a failure path re-enables it.
                mCommitLabel = mCommitSure.getText();
                mCommitSure.setText("评论中,请稍等...");
                mCommitSure.setClickable(false);
            }
        });
    }

    private void netComment() {

        // Every value is sent as a string, so a four-star rating becomes "4".
        HashMap<String, String> map = new HashMap<>();
        map.put("token",
                LoginData.getInstance().getToken());
        map.put("score",
                starBar + "");
        map.put("content", coent);
        map.put("fileId", fileId + "");
        OkHttpUtils
                .post()
                .url(Network.commentFile)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("commentFile",e.toString());
                        CustomToast.showToast(context,"网络错误");
                        mCommitSure.setText(mCommitLabel);
                        mCommitSure.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("commentFile",response.toString());
                        Gson gson=new Gson();
                        UpCommentBeen up=gson.fromJson(response,UpCommentBeen.class);
                        // Only the error code "suc" counts as success. Any other code shows the
                        // server's message and restores the button.
                        if(up.getErrorCode().equals("suc")){
                            CustomToast.showToast(context,"评论成功");
                            // Missing keys default to 0 comments, 0 praises and a score of "0",
                            // which is how the first comment is handled.
                            SharedPreferences sp = context.getSharedPreferences("zlbh", Context.MODE_PRIVATE);
                            int mCommitCount = sp.getInt("mCommitCount",0);
                            int mPraiseCount = sp.getInt("mPraiseCount",0);
                            String score = sp.getString("mScore", "0");
                            int mCommitCountNEW=mCommitCount+1;
                            int mPraiseCountNEW=0;
                            Log.e("starBar",""+starBar);
                            // Only 4 or 5 stars count as praise. Otherwise the stored praise count
                            // is kept and the praise text is left unchanged.
                            if(starBar>3){
                                mPraiseCountNEW = mPraiseCount + 1;
                                Log.e("mPraiseCountNEW",mPraiseCountNEW+"");
                                mPraise.setText("好评 "+mPraiseCountNEW);
                            }
                            else{
                                mPraiseCountNEW = mPraiseCount ;
                            }
                            mComment.setText("评论 "+mCommitCountNEW);

                            // This is a running mean: (old count × old average + new rating) / new
                            // count. With 2 comments averaging 4.0 and a new 5, the result is (8 +
                            // 5) / 3 = 4.333…. An unset rating adds 0 to the average.
                            String scoreAll = (mCommitCount * Double.parseDouble(score) + starBar) / mCommitCountNEW+"";
                            double v = Double.parseDouble(scoreAll);
                            // The one-decimal format affects only the displayed text, so 4.333…
                            // shows as "4.3".
                            DecimalFormat myformat=new DecimalFormat("0.0");
                            String str=myformat.format(v);
                            mScore.setText(str);

                            // The unrounded average string is stored, so the next average is built
                            // from full precision and not from the one-decimal display. commit()
                            // writes the changes synchronously.
                            SharedPreferences spnew = context.getSharedPreferences("zlbh", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = spnew.edit();
                            edit.putInt("mCommitCount",mCommitCountNEW);
                            edit.putInt("mPraiseCount",mPraiseCountNEW);
                            edit.putString("mScore",scoreAll);
                            edit.commit();
                            // Starts a refresh on the caller's layout before dismissing this
                            // sheet.
                            MyFileCommitDialog.this.refreshLayout.startRefresh();
                            MyFileCommitDialog.this.dismiss();
                        }else{
                            CustomToast.showToast(context,up.getMsg());
                            mCommitSure.setText(mCommitLabel);
                            mCommitSure.setClickable(true);
                        }

                    }
                });
    }

}
