/*
 * Shows a bottom dialog where the user types an answer to a course question and submits it.
 * onCreateView inflates the reply layout, binds the views and attaches a watcher with a
 * 100-character limit and a live count. setUiBeforShow sets a submit handler that rejects blank
 * text, stores the trimmed text, calls initNets and disables the button. initNets posts the answer
 * with the login token, course, serial and question ids; on an errorCode of "suc" it refreshes the
 * optional layout and dismisses, and otherwise re-enables the button.
 */
package com.alsania.zymk.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CourseDetailBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.wlf.filedownloader.base.Log;

public class MyCommitDialogReply extends BottomBaseDialog<MyCommitDialog> {

    @BindView(R.id.mCommitEdit)
    EditText mCommitEdit;
    @BindView(R.id.mCommentTxtNum)
    TextView mCommentTxtNum;
    @BindView(R.id.mCommitSure)
    TextView mCommitSure;
    /**
     * Trimmed answer text saved by the click handler and sent as the "content" field.
     */
    private String coent;
    private String courseId;
    private String serialId;
    /**
     * May be null; the success path checks it before starting a refresh.
     */
    private TwinklingRefreshLayout refreshLayout;
    private CourseDetailBeen courseDetailBeen;
    /**
     * Identifies the question being answered; it is sent with every submission.
     */
    private String questionId;
    Context context;

    public MyCommitDialogReply(Context context, String courseId, String serialId, TwinklingRefreshLayout refreshLayout, CourseDetailBeen courseDetailBeen, String questionId) {
        super(context);
        this.context = context;
        this.courseId = courseId;
        this.serialId = serialId;
        this.refreshLayout = refreshLayout;
        this.courseDetailBeen = courseDetailBeen;
        this.questionId=questionId;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.comment_dialog_reply, null);
        ButterKnife.bind(this, inflate);
        // Registered right after binding, because mCommitEdit is not set until then.
        mCommitEdit.addTextChangedListener(mTextWatcher);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        mCommitSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before the check and before sending, so "  ok " is sent as "ok".
                if (mCommitEdit.getText().toString().trim()!=null && !mCommitEdit.getText().toString().trim().equals("")){
                    coent = mCommitEdit.getText().toString().trim();
                    initNets();
                    // The button stays disabled until one of the initNets callbacks makes it
                    // clickable or the dialog dismisses.
                    mCommitSure.setText("提交中，请稍后...");
                    mCommitSure.setClickable(false);
                }else {
                    CustomToast.showToast(getContext(),"输入内容不能为空！");
                }
            }
        });
    }


    /**
     * 回答
     */
    private void initNets(){
        // Answer form fields: token, course, serial and question ids, and the content.
        HashMap<String, String> map=new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", courseId);
        map.put("serialId", serialId);
        map.put("questionId", questionId);
        map.put("content", coent);

        Log.e("url",Network.answerQACourse);
        Log.e("answerQACourse","url："+Network.answerQACourse);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Network.answerQACourse);
        postFormBuilder.params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("answerQACourse",e.toString());
                CustomToast.showToast(getContext(),"网络错误");
                // There is no saved label in this class, so failure writes the fixed text "回复"
                // back to the button.
                mCommitSure.setText("回复");
                mCommitSure.setClickable(true);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("answerQACourse",response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing errorCode or msg makes getString throw into the catch below.
                    String code = jsonObject.getString("errorCode");
                    String msg = jsonObject.getString("msg");
                    // Only an errorCode of exactly "suc" counts as success.
                    if ("suc".equals(code)) {
                        CustomToast.showToast(context,"提交成功");
                        if (refreshLayout != null){
                            refreshLayout.startRefresh();
                        }
                        dismiss();
                    } else {
                        mCommitSure.setText("回复");
                        mCommitSure.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same rule as the comment dialog: a live count, and input over 100 characters is cut back.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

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
            mCommentTxtNum.setText(temp.length() + "");
            if (temp.length() > 100) {
                CustomToast.showToast(context,"你输入的字数已经超过了限制！");
                // Removes the character before the caret; changing s runs this watcher again, and
                // that pass sees 100 characters and only updates the counter.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mCommitEdit.setText(s);
                mCommitEdit.setSelection(tempSelection);
            }
        }
    };
}
