/*
 * Shows a bottom dialog where the user either posts a course comment with a star rating or asks a
 * question about a chapter and section, depending on the type passed in. onCreateView inflates the
 * layout, binds the views, saves the submit button's label and attaches a watcher that shows a
 * character count and cuts input longer than 100 characters. setUiBeforShow uses those bound
 * views, so it must run after onCreateView; it picks the mode and sets the submit handler, which
 * calls initNet for comments or initNets for questions. On an errorCode of "suc" the dialog
 * refreshes the given layout if there is one and dismisses itself; other codes and network errors
 * call resetSure.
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

import com.example.xlhratingbar_lib.XLHRatingBar;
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

public class MyCommitDialog extends BottomBaseDialog<MyCommitDialog> {

    @BindView(R.id.mCommitEdit)
    EditText mCommitEdit;
    @BindView(R.id.mCommentTxtNum)
    TextView mCommentTxtNum;
    @BindView(R.id.mCommitSure)
    TextView mCommitSure;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    /**
     * Trimmed text read at click time; both request methods send it as the "content" form field.
     */
    private String coent;
    /**
     * Star count last reported by the rating bar. It starts at 0, so a comment sent without
     * touching the bar carries score "0".
     */
    public int ountSelected=0;
    private String courseId;
    private String serialId;
    TwinklingRefreshLayout refreshLayout;
    CourseDetailBeen courseDetailBeen;
    Context context;
    private String type;
    private String chapterId;
    private String sectionId;
    /**
     * Original label of the submit button, read in onCreateView so resetSure can put it back after
     * a failed request.
     */
    private CharSequence sureText;

    /**
     * Without chapterId and sectionId these stay null, and initNets puts them into the question
     * form as null.
     */
    public MyCommitDialog(Context context, String courseId, String serialId, TwinklingRefreshLayout refreshLayout, CourseDetailBeen courseDetailBeen, String type) {
        super(context);
        this.context = context;
        this.courseId = courseId;
        this.serialId = serialId;
        this.refreshLayout = refreshLayout;
        this.courseDetailBeen = courseDetailBeen;
        this.type=type;
    }

    /**
     * Adds the chapter and section ids that initNets sends with a question.
     */
    public MyCommitDialog(Context context, String courseId, String serialId, TwinklingRefreshLayout refreshLayout, CourseDetailBeen courseDetailBeen, String type, String chapterId, String sectionId) {
        super(context);
        this.context = context;
        this.courseId = courseId;
        this.serialId = serialId;
        this.refreshLayout = refreshLayout;
        this.courseDetailBeen = courseDetailBeen;
        this.type=type;
        this.chapterId=chapterId;
        this.sectionId=sectionId;

    }

    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.comment_dialog, null);
        ButterKnife.bind(this, inflate);
        // Read after ButterKnife.bind, because mCommitSure is not set until the binding runs.
        sureText = mCommitSure.getText();
        mCommitEdit.addTextChangedListener(mTextWatcher);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only an exact match on the comment type literal gives comment mode with the rating bar;
        // any other value gives question mode.
        if (type.equals("评论")){
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int countSelected) {
                    // Stored so that initNet can send it as the score.
                    ountSelected=countSelected;
                }
            });
            mCommitSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comment mode does not reject empty text: both branches set coent and call
                    // initNet, so a rating can be posted with empty content.
                    if (mCommitEdit.getText().toString().trim()==null){
                        coent="";
                        initNet();
                    }else {
                        coent = mCommitEdit.getText().toString().trim();
                        initNet();
                    }
                    // Disabling the button stops repeated submits while the request is pending;
                    // resetSure or dismiss ends that state.
                    mCommitSure.setText("评论中，请稍后...");
                    mCommitSure.setClickable(false);
                }
            });
        }else{
            ratingBar.setVisibility(View.GONE);
            mCommitSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Question mode needs non-empty trimmed text. Input of only spaces, such as "
                    // ", trims to "" and shows the toast without sending anything.
                    if (mCommitEdit.getText().toString().trim()!=null && !mCommitEdit.getText().toString().trim().equals("")){
                        coent = mCommitEdit.getText().toString().trim();
                        initNets();
                        mCommitSure.setText("提交中，请稍后...");
                        mCommitSure.setClickable(false);
                    }else {
                        CustomToast.showToast(getContext(),"输入问题不能为空！");
                    }
                }
            });
        }
    }

    /**
     * 评论
     */
    private void initNet(){

        // Comment form fields; the score is sent as text, so 4 stars becomes "4".
        HashMap<String, String> map=new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", courseId);
        map.put("serialId", serialId);
        map.put("content", coent);
        map.put("score",""+ountSelected);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Network.commentCourse);
        postFormBuilder.params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.showToast(getContext(),"网络错误");
                // Makes the button clickable again so the user can retry after a network failure.
                resetSure();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("errorCode");
                    String msg = jsonObject.getString("msg");
                    // Only an errorCode of exactly "suc" counts as success. If errorCode or msg is
                    // missing, getString throws, and control goes to the catch below.
                    if ("suc".equals(code)) {
                        // Adds one to the comment count cached in the course detail, for example
                        // 12 to 13, without fetching it again. getBody() and getCourseBase() must
                        // not be null here.
                        courseDetailBeen.getBody().getCourseBase().setCommentCount(courseDetailBeen.getBody().getCourseBase().getCommentCount()+1);
                        CustomToast.showToast(context,"评论成功");
                        // The refresh layout is optional; when it is null, no refresh starts.
                        if (refreshLayout != null){
                            refreshLayout.startRefresh();
                        }
                        dismiss();
                    } else {
                        resetSure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提问
     */
    private void initNets(){
        // Question form: the same ids as a comment plus chapterId and sectionId, with no score.
        HashMap<String, String> map=new HashMap<>();
        map.put("token", LoginData.getInstance().getToken());
        map.put("courseId", courseId);
        map.put("serialId", serialId);
        map.put("content", coent);
        map.put("chapterId",chapterId);
        map.put("sectionId",sectionId);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(Network.askQuestionCourse);
        postFormBuilder.params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("askQuestion",e.toString());
                CustomToast.showToast(getContext(),"网络错误");
                resetSure();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("askQuestion",response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("errorCode");
                    String msg = jsonObject.getString("msg");
                    if ("suc".equals(code)) {
                        CustomToast.showToast(context,"提交成功");
                        if (refreshLayout != null){
                            refreshLayout.startRefresh();
                        }
                        dismiss();
                    } else {
                        resetSure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Restores the saved label and makes the button clickable; all four failure callbacks of the
     * two requests end here.
     */
    private void resetSure() {
        mCommitSure.setText(sureText);
        mCommitSure.setClickable(true);
    }

    /**
     * Created with the field declaration, so it exists before onCreateView registers it.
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
            // Keeps the current text so afterTextChanged can read its length.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mCommitEdit.getSelectionStart();
            editEnd = mCommitEdit.getSelectionEnd();
            // The counter shows the full length, spaces included, even when that length is over
            // the limit.
            mCommentTxtNum.setText(temp.length() + "");
            // Typing a 101st character with the caret after it gives delete(100, 101), which
            // removes that character and leaves 100.
            if (temp.length() > 100) {
                CustomToast.showToast(context,"你输入的字数已经超过了限制！");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // Changing the text here runs this watcher again; that pass sees 100 characters,
                // sets the counter to 100 and changes nothing else.
                mCommitEdit.setText(s);
                mCommitEdit.setSelection(tempSelection);
            }
        }
    };
}
