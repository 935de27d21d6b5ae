/*
 * Screen for marking a student's exercise. It reads the exercise and the student id from the
 * launching intent, keeps only the short-answer and other questions, and shows them in a
 * horizontal list with a row of numbered tabs above it. Per-answer scores live in allList, which
 * is shared with CorrectAdapter. The mark button posts the first score of each kept question to
 * the correct endpoint and, on success, finishes and broadcasts the action string. At start-up it
 * requests the storage permission, with a rationale dialog and a settings dialog.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CorrectAdapter;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.StudentListBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CorrectingActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    TextView mTitleSearch;
    @BindView(R.id.mTitle)
    RelativeLayout mTitle;
    @BindView(R.id.mNumber)
    LinearLayout mNumber;
    @BindView(R.id.mTopicRv)
    RecyclerView mTopicRv;
    @BindView(R.id.mMarked)
    Button mMarked;
    /**
     * Every question of the exercise, in the exercise's own order; Newquestions is filtered from
     * this list.
     */
    private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean> questions;
    private StudentListBeen.BodyBean.ExerciseSetBean exercise;

    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    private  LinearLayoutManager layoutManager;
    private String studentId;
    private int exerciseSetId;
    /**
     * Number tabs, indexed like Newquestions. The array is sized to all questions, so entries from
     * Newquestions.size() onward stay null.
     */
    private TextView[] textViews;
    /**
     * Newquestions and allList are index-aligned. allList.get(i) holds one Integer per answer of
     * Newquestions.get(i), each starting at the question's saved score. The adapter receives these
     * same list instances.
     */
    private List<StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean> Newquestions = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correcting);
        ButterKnife.bind(this);

        //低版本手动设置状态栏颜色
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        // The launching intent must carry a bundle "exercise" holding "studentId" and a
        // serializable "exercise1"; without them these lines throw.
        Bundle bundle = getIntent().getBundleExtra("exercise");
        studentId = bundle.getString("studentId");
        exercise = (StudentListBeen.BodyBean.ExerciseSetBean) bundle.getSerializable("exercise1");
        exerciseSetId = exercise.getExerciseSetId();
        questions = exercise.getQuestions();
        titleContent.setText(exercise.getTitle());
        // Request code 100 ties this request to the methods annotated @PermissionYes(100) and
        // @PermissionNo(100), which get the result because callback(this) is passed.
        AndPermission.with(this).requestCode(100).permission(Permission.STORAGE).rationale(rationaleListener).
                callback(this).start();
        // initView fills Newquestions and allList and builds the tabs and the layout manager. It
        // runs before the adapter is attached and before the scroll listener, which indexes
        // textViews, can fire.
        initView();
        setAdapter();
        mTopicRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first item that is at least partly visible gets the current-tab background,
                // and every other tab gets the plain one. For example, with 3 items scrolled to
                // the second, tab 1 is highlighted and tabs 0 and 2 are reset.
                LinearLayoutManager l = (LinearLayoutManager)recyclerView.getLayoutManager();
                int firstVisibleItemPosition = l.findFirstVisibleItemPosition();
                int itemCount = l.getItemCount();
                for(int i= 0;i<itemCount;i++){
                    if(firstVisibleItemPosition==i){
                        textViews[firstVisibleItemPosition].setBackgroundResource(R.drawable.topicing_bg);
                    }else{
                        textViews[i].setBackgroundResource(R.drawable.topiced_bg);
                    }
                }

            }

        });
    }
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shown when the storage permission needs explaining. The positive button resumes the
            // request and the negative one cancels it.
            final NormalDialog dialog = new NormalDialog(CorrectingActivity.this);
            dialog.title("请同意权限申请")
                    .content("用于文件预览，否则无法查看学生上传文件")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.resume();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.cancel();
                        }
                    });
        }
    };

    private void setAdapter() {
        // The adapter gets the activity's own Newquestions and allList objects, which are the same
        // ones read when marking.
        CorrectAdapter correctAdapter = new CorrectAdapter(CorrectingActivity.this, Newquestions,allList);
        mTopicRv.setAdapter(correctAdapter);
    }

    private void initView() {
        StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean bean = questions.isEmpty() ? null : questions.get(0);
        for (int i = 0; i < questions.size(); i++) {
            // Only "shortAnswer" and "other" questions are kept, and every other type is left out
            // of marking. getType must not return null here.
            if (questions.get(i).getType().equals("shortAnswer")||questions.get(i).getType().equals("other")) {
                Newquestions.add(questions.get(i));
            }
        }
        for (int i = 0; i <Newquestions.size(); i++) {
            ArrayList<Integer> integers = new ArrayList<>();
            // One slot per answer, all starting at the saved score. For example, an unmarked
            // question with 3 answers gets [0, 0, 0].
            for (int j = 0; j < Newquestions.get(i).getAnswers().size(); j++) {
                integers.add(Newquestions.get(i).getGetScore());
            }
            allList.add(integers);
        }
        textViews = new TextView[questions.size()];
        // hsize and wsize are the DensityUtil.dp2px results for 2 and 8. Each tab's left margin is
        // their sum, and its padding is wsize on the sides and hsize on the top and bottom.
        final int hsize = DensityUtil.dp2px(this,2);
        final int wsize = DensityUtil.dp2px(this,8);
        if(Newquestions.size()>0){
            for (int i = 0; i < Newquestions.size(); i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(hsize+wsize,0,0,0);
                textView.setLayoutParams(layoutParams);
                textView.setPadding(wsize,hsize,wsize,hsize);
                textView.setTextSize(12);
                // The first tab starts highlighted to match the list's starting position at item
                // 0.
                if(i==0){
                    textView.setBackgroundResource(R.drawable.topicing_bg);
                }else{
                    textView.setBackgroundResource(R.drawable.topiced_bg);
                }
                textView.setTextColor(getResources().getColorStateList(R.color.white));
                textViews[i] = textView;
                textViews[i].setText(""+(i+1));
                // Each tab's view id is its index, so the ids in the mNumber row run 0, 1, 2 and
                // so on.
                textViews[i].setId(i);
                mNumber.addView(textViews[i]);
            }

        }

        // The layout is horizontal, so questions sit side by side. The scroll listener casts the
        // layout manager to LinearLayoutManager and needs this type.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopicRv.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.mBack, R.id.mTitleSearch, R.id.mMarked})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mMarked:
                Map<String,String> stringStringMap = new HashMap<>();
                // Builds a map from questionId to score for each kept question, using only the
                // first slot of its score list. Because of get(0), every kept question needs at
                // least one answer. For example, question 12 with slots [3, 0] maps "12" to "3".
                for (int i = 0; i < allList.size(); i++) {
                    stringStringMap.put(""+Newquestions.get(i).getQuestionId(),""+allList.get(i).get(0));
                }
                Log.e("map",stringStringMap.toString());
                submit(stringStringMap);
                break;
        }
    }

    /**
     * Broadcast action sent after a successful marking; receivers registered for this string are
     * notified.
     */
    public static final String action = "corrtsuc";

    private void submit(Map<String,String> stringStringMap) {
        // Form fields posted to the correct endpoint: the login token, the exercise set id, the
        // student id and the scores in the format getmapString produces.
        Map<String,String>maps=new HashMap<>();
        maps.put("token", LoginData.getInstance().getToken());
        maps.put("exerciseSetId",""+exerciseSetId);
        maps.put("studentId",studentId);
        maps.put("answers",getmapString(stringStringMap.toString()));

        OkHttpUtils.post()
                .url(Network.correct)
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // A network failure is only logged and toasted, so the screen stays open
                        // and the mark button can be pressed again.
                        Log.e("correct",e.toString());
                        CustomToast.showToast(CorrectingActivity.this,"批阅失败,网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        Log.e("correct",response.toString());
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // A response missing errorCode or msg throws JSONException. That
                            // exception is only printed, so the user sees no toast.
                            String errorCode=jsonObject.getString("errorCode");
                            jsonObject.getString("msg");

                                // Only the exact code "suc" counts as success. finish is called
                                // first, but the toast and the broadcast still run in this
                                // callback.
                                if("suc".equals(errorCode))
                                {
                                    finish();
                                    CustomToast.showToast(CorrectingActivity.this,"批阅成功");
                                    Intent intent=new Intent(action);
                                    sendBroadcast(intent);
                                }
                                else
                                {
                                    CustomToast.showToast(CorrectingActivity.this,"批阅失败");
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }

    /**
     * Turns a Map toString result into a colon form by replacing every '='. For example, "{12=3,
     * 15=0}" becomes "{12:3, 15:0}", and null or empty input gives "". The entry order follows the
     * HashMap and is not fixed.
     */
    private String getmapString(String Str) {
        if (Str == null||Str.equals("")){
            return "";
        }
        return Str.replaceAll("=",":");
    }
    @PermissionYes(100)
    private void getPermissionYes(List<String> grantedPermissions) {
        Log.e("QQQQQQ","sssssss");
    }

    @PermissionNo(100)
    private void getPermissionNo(List<String> deniedPermissions) {
        // If the user chose never to be asked again, the settings page is the only route left, and
        // it is offered through a dialog. Otherwise a toast says that files can't be viewed.
        if (AndPermission.hasAlwaysDeniedPermission(CorrectingActivity.this, deniedPermissions)) {
            final SettingService settingHandle = AndPermission.defineSettingDialog(CorrectingActivity.this, 100);
            final NormalDialog dialog = new NormalDialog(CorrectingActivity.this);
            dialog.title("请到设置中授权")
                    .content("请允许使用SD卡功能")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("去设置", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // execute leads to the app's system settings for request code 100,
                            // while cancel drops that request.
                            settingHandle.execute();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.cancel();
                        }
                    });
        } else {
            CustomToast.showToast(CorrectingActivity.this, "无法查看文件");
        }

    }
}
