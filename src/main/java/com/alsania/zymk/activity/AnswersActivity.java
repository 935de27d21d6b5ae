/*
 * Shows an exercise set as a swipeable pager with one question fragment per question, and submits
 * all answers to the server. initViews reads the exercise model from the launching intent into the
 * static praxisdetailsBeen and builds the fragments by question type. It also wires the previous
 * and next buttons and a page listener, which together keep mCurrentViewID, the header labels and
 * the next button's label in step. A broadcast with action "viewpager" jumps the pager to a given
 * index; it is registered in initViews and unregistered in onDestroy. On the last page in the
 * "undo" state, the next button calls initNet, which posts the fields built by getAniser and, on
 * success, opens the details screen and finishes this one.
 */
package com.alsania.zymk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.R;
import com.alsania.zymk.been.AnswerCardBean;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.fragment.FragmentCompletion;
import com.alsania.zymk.fragment.FragmentJudge;
import com.alsania.zymk.fragment.FragmentMultiselect;
import com.alsania.zymk.fragment.FragmentRadio;
import com.alsania.zymk.fragment.FragmentShortAnswer;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswersActivity extends BaseActivitys {
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles1 = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Index of the visible page. Both the button clicks and onPageSelected update it, so each
     * button steps from the page actually shown.
     */
    private int mCurrentViewID = 0;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.last1)
    Button last1;
    @BindView(R.id.next1)
    Button next1;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Static, so other classes can reach the same model. getAniser reads the answer inputs and
     * option flags from it at submit time, and initNet writes the new state back into it.
     */
    public static PraxisdetailsBeen praxisdetailsBeen;
    private String courseId;
    private String serialId;

    /**
     * Moves the pager to the int extra "index". If the page changes, ViewPager fires
     * onPageSelected, which then updates mCurrentViewID, the header and the next button.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Throws if the broadcast carries no extras, so senders must always put "index".
            mViewPager.setCurrentItem(intent.getExtras().getInt("index"));
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_answers;
    }

    @Override
    protected void initViews() {
        // The animations are created before the permission request because both permission dialogs
        // use them for showing and dismissing.
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        // Requests storage permission with code 101. rationaleListener is asked to explain before
        // a retry, and listener.onFailed handles a refusal under the same code.
        AndPermission.with(this)
                .requestCode(101)
                .permission(Permission.STORAGE)
                .rationale(rationaleListener)
                .callback(listener)
                .start();
        setTitleViesible("习题", "答题卡");
        // The intent must carry extras with the exercise model under "model"; without extras this
        // line throws.
        praxisdetailsBeen = (PraxisdetailsBeen) getIntent().getExtras().getSerializable("model");
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        courseId = sp.getString("courseId", "");
        serialId = sp.getString("serialId", "");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // With a single question the first page is also the last, and no page-change event fires
        // for the initial page, so the submit label is set here and the previous button is
        // disabled. Graded or committed sets get a gray label to show submitting is unavailable;
        // "undo" gets the active color.
        if (praxisdetailsBeen.getQuestions().size() == 1) {
            if ("graded".equals(praxisdetailsBeen.getState())||"commited".equals(praxisdetailsBeen.getState())) {
                next1.setTextColor(Color.parseColor("#A9A9A9"));
                next1.setText("提交");
                last1.setEnabled(false);
            } else if ("undo".equals(praxisdetailsBeen.getState())) {
                next1.setText("提交");
                next1.setTextColor(Color.parseColor("#1fc8ae"));
                last1.setEnabled(false);
            }
        }
        // Fragments are added in question order so that page positions match question indexes,
        // which setTitle and getAniser rely on. Each fragment also receives the set's state.
        for (PraxisdetailsBeen.QuestionsBean questionsBean : praxisdetailsBeen.getQuestions()) {
            if (questionsBean.getType().equals("shortAnswer")) {
                mFragments.add(new FragmentShortAnswer(questionsBean, praxisdetailsBeen.getState()));
            } else if (questionsBean.getType().equals("completion")) {
                mFragments.add(new FragmentCompletion(questionsBean, praxisdetailsBeen.getState()));
            } else if (questionsBean.getType().equals("multipleChoice")) {
                mFragments.add(new FragmentMultiselect(questionsBean, praxisdetailsBeen.getState()));
            } else if (questionsBean.getType().equals("singleChoice")) {
                mFragments.add(new FragmentRadio(questionsBean, praxisdetailsBeen.getState()));
            } else if (questionsBean.getType().equals("judgement")) {
                mFragments.add(new FragmentJudge(questionsBean, praxisdetailsBeen.getState()));
            } else if (questionsBean.getType().equals("other")) {
                mFragments.add(new FragmentShortAnswer(questionsBean, praxisdetailsBeen.getState()));
            }
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // The first page's header is filled directly, because setCurrentItem(0) on a fresh pager
        // fires no selection event.
        setTitle(0);
        last1.setOnClickListener(this);
        next1.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Arriving on the last page turns the next button into submit, styled by state.
                // Any other page restores the "下一题" label in the active color, so swiping back
                // from the end undoes the change.
                if (position == praxisdetailsBeen.getQuestions().size() - 1) {
                    if ("graded".equals(praxisdetailsBeen.getState() )||"commited".equals( praxisdetailsBeen.getState())) {
                        next1.setTextColor(Color.parseColor("#A9A9A9"));
                        next1.setText("提交");
                    } else if ("undo".equals(praxisdetailsBeen.getState())) {
                        next1.setText("提交");
                        next1.setTextColor(Color.parseColor("#1fc8ae"));
                    }
                } else {
                    next1.setText("下一题");
                    next1.setTextColor(Color.parseColor("#1fc8ae"));
                }
                // Keeps the index in sync with swipes so that a later button click continues from
                // the visible page.
                mCurrentViewID = position;
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The action string must match the one senders use for the jump-to-page broadcast.
        IntentFilter filter = new IntentFilter("viewpager");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void setTitle(int position) {

        if (praxisdetailsBeen.getQuestions().get(position).getType().equals("shortAnswer")) {
            textView1.setText("简答题");
        } else if (praxisdetailsBeen.getQuestions().get(position).getType().equals("completion")) {
            textView1.setText("填空题");
        } else if (praxisdetailsBeen.getQuestions().get(position).getType().equals("multipleChoice")) {
            textView1.setText("多选题");
        } else if (praxisdetailsBeen.getQuestions().get(position).getType().equals("singleChoice")) {
            textView1.setText("单选题");
        } else if (praxisdetailsBeen.getQuestions().get(position).getType().equals("judgement")) {
            textView1.setText("判断题");
        } else if (praxisdetailsBeen.getQuestions().get(position).getType().equals("other")) {
            textView1.setText("其他题");
        }
        textView2.setText((position + 1) + "/" + mAdapter.getCount());
        textView3.setText(praxisdetailsBeen.getQuestions().get(position).getScore() + "分/题");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last1:
                // Previous steps back one page, or on the first page only shows a toast. Either
                // way, the page shown afterwards is not the last one, so next is reset to "下一题".
                if (mCurrentViewID > 0) {
                    mCurrentViewID--;
                    mViewPager.setCurrentItem(mCurrentViewID, true);
                } else if (mCurrentViewID == 0) {
                    CustomToast.showToast(this, "这已经是第一题");
                }
                next1.setText("下一题");
                next1.setTextColor(Color.parseColor("#1fc8ae"));
                break;
            case R.id.next1:
                // Next first checks for the second-to-last page (index size-2) and relabels the
                // button as submit according to state, so it reads correctly on arrival, then
                // advances. For example, with 4 questions at index 2, the label becomes "提交" and
                // page 3 is shown.
                if (mCurrentViewID < praxisdetailsBeen.getQuestions().size() - 1) {
                    if (mCurrentViewID == praxisdetailsBeen.getQuestions().size() - 2) {
                        if ("graded".equals(praxisdetailsBeen.getState())||"commited".equals(praxisdetailsBeen.getState())) {
                            next1.setTextColor(Color.parseColor("#A9A9A9"));
                            next1.setText("提交");
                        } else if ("undo".equals(praxisdetailsBeen.getState())) {
                            next1.setText("提交");
                            next1.setTextColor(Color.parseColor("#1fc8ae"));
                        }
                    }
                    mCurrentViewID++;
                    mViewPager.setCurrentItem(mCurrentViewID, true);
                } else if (mCurrentViewID == praxisdetailsBeen.getQuestions().size() - 1) {
                    if ("undo".equals(praxisdetailsBeen.getState())) {
                        initNet();
                        next1.setEnabled(false);
                    } else if ("graded".equals(praxisdetailsBeen.getState())||"commited".equals(praxisdetailsBeen.getState())) {
                        CustomToast.showToast(this, "当前状态不可提交");
                    }
                }
                break;
            case R.id.titleHandle:
                Bundle bundle = new Bundle();
                // Opens the answer card and passes the set state under "state".
                bundle.putSerializable("state", praxisdetailsBeen.getState());
                startActivity(AnswerCardActivity.class, bundle);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in initViews is unregistered here, and the field is nulled so a
        // repeated pass skips it.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Posts the form from getAniser to Network.commits. A response with errorCode "suc" is parsed:
     * its body becomes an AnswerCardBean, the state is copied into the shared model, and
     * PraxisdetailsActivity is opened with the returned ids before this screen finishes. Network
     * errors show a toast, and JSON errors are only printed.
     */
    private void initNet() {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(Network.commits);
        postFormBuilder.params(getAniser())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("e", e.toString());
                        CustomToast.showToast(AnswersActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when the key is missing, which sends
                            // the response to the catch block below.
                            String errorCode = jsonObject.getString("errorCode");
                            jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                JSONObject body = jsonObject.getJSONObject("body");
                                Gson gson = new Gson();
                                AnswerCardBean answerCardBean = gson.fromJson(body.toString(), AnswerCardBean.class);
                                CustomToast.showToast(AnswersActivity.this, "提交成功!");
                                // Copies the server's state onto the static model so any screen
                                // that reads it sees the post-submit state.
                                praxisdetailsBeen.setState(answerCardBean.getState());
                                Bundle bundle = new Bundle();
                                // Both ids are sent as strings because the details screen reads
                                // them with getString.
                                bundle.putString("exerciseSetId", ""+answerCardBean.getExerciseSetId());
                                bundle.putString("recordId", ""+answerCardBean.getRecordId());
                                Intent intent = new Intent(AnswersActivity.this, PraxisdetailsActivity.class);
                                // If PraxisdetailsActivity is already in the task, the activities
                                // above it are cleared and that instance receives this intent.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Builds the submit form. For each question, an inner map from answer or option index to a
     * quoted value is flattened with HashMap.toString and stored under the question id. The outer
     * map is flattened the same way, and getmapString turns every '=' into ':'. For example,
     * single-choice question 7 with options 0 and 1, where 1 is flagged, gives {7:{0:"0", 1:"1"}},
     * with key order following HashMap iteration.
     */
    private HashMap<String, String> getAniser() {
        HashMap<String, String> map_map = new HashMap<>();
        HashMap<String, String> maps = new HashMap<>();
        HashMap<String, List<String>> map_files = new HashMap<>();
        for (int i = 0; i < praxisdetailsBeen.getQuestions().size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            if (praxisdetailsBeen.getQuestions().get(i).getType().equals("shortAnswer")) {
                // Short-answer and other questions send only the first answer's input, wrapped in
                // quotes. An empty answers list throws here.
                map.put("" + praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getIndex(),
                        "\"" + praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getInput() + "\"");
            } else if (praxisdetailsBeen.getQuestions().get(i).getType().equals("other")) {
                map.put("" + praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getIndex(),
                        "\"" + praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getInput() + "\"");
            } else if (praxisdetailsBeen.getQuestions().get(i).getType().equals("completion")) {
                // Completion questions send every blank's input, keyed by the blank's index.
                for (PraxisdetailsBeen.QuestionsBean.AnswersBean answersbean : praxisdetailsBeen.getQuestions().get(i).getAnswers()) {
                    map.put("" + answersbean.getIndex(),
                            "\"" + answersbean.getInput() + "\"");
                }
            } else if (praxisdetailsBeen.getQuestions().get(i).getType().equals("multipleChoice")) {
                // Choice questions send every option: "1" where isIsAnswer is true and "0"
                // otherwise, so the server receives the full set of flags rather than only the
                // chosen ones.
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(),
                                "\"1\"");
                    } else {
                        map.put("" + optionsBean.getIndex(),
                                "\"0\"");
                    }
                }
            } else if (praxisdetailsBeen.getQuestions().get(i).getType().equals("singleChoice")) {
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(),
                                "\"1\"");
                    } else {
                        map.put("" + optionsBean.getIndex(),
                                "\"0\"");
                    }
                }
            } else if (praxisdetailsBeen.getQuestions().get(i).getType().equals("judgement")) {
                // Judgement questions are encoded exactly like the choice questions above.
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(),
                                "\"1\"");
                    } else {
                        map.put("" + optionsBean.getIndex(),
                                "\"0\"");
                    }
                }
            }
            // Values stay as the toString text of the inner map; the outer flattening later wraps
            // them into one string.
            maps.put("" + praxisdetailsBeen.getQuestions().get(i).getQuestionId(), map.toString());
            // Each question's getSdurl list is keyed by question id. The files field is serialized
            // with new JSONObject, so it goes out as real JSON, unlike answers.
            map_files.put("" + praxisdetailsBeen.getQuestions().get(i).getQuestionId(), praxisdetailsBeen.getQuestions().get(i).getSdurl());
        }
        // Reads the same "Infor" preferences file used for courseId and serialId; an absent token
        // is sent as an empty string.
        String token = getSharedPreferences("Infor", MODE_PRIVATE).getString("token", "");
        map_map.put("token", token);
        map_map.put("exerciseSetId", "" + praxisdetailsBeen.getExerciseSetId());
        // A record id of zero counts as no record, so the field is left out entirely.
        if (praxisdetailsBeen.getRecordId() != 0) {
            map_map.put("recordId", "" + praxisdetailsBeen.getRecordId());
        }
        // Submits are always marked as finished.
        map_map.put("finished", "true");
        map_map.put("files", new JSONObject(map_files).toString());
        map_map.put("answers", getmapString(maps.toString()));
        return map_map;
    }

    /**
     * Turns HashMap.toString text into a colon form by replacing every '=' with ':'; null or empty
     * input yields "". For example, {3="a"} becomes {3:"a"}.
     */
    private String getmapString(String Str) {
        if (Str != null && !Str.equals("")) {
            return Str.replaceAll("=", ":");
        } else {
            return "";
        }
    }

    /**
     * Serves pages directly from mFragments, so the page count equals the fragment count, which
     * setTitle also shows as the total.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles1.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Runs when the permission library asks for an explanation before retrying. Confirm resumes
     * the request and cancel stops it, and the dialog uses the animations created at the start of
     * initViews.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 这里使用一个Dialog询问用户是否继续授权。
            final NormalDialog dialog = new NormalDialog(AnswersActivity.this);
            // Style, colors and sizes match the settings dialog below, and the two buttons map to
            // the two listeners in the same order.
            dialog.title("请同意权限申请").content("用于文件预览，否则无法查看文件").titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1).titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16, 16)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // 如果用户继续：
                            rationale.resume();

                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // 如果用户中断：
                            rationale.cancel();
                        }
                    }
            );
        }
    };
    /**
     * Nothing is done on success; only failures are handled.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Handles only code 101. If the user chose never to be asked again, a dialog offers to
            // go to settings through settingHandle, whose execute or cancel ends the flow;
            // otherwise only a toast is shown.
            if (requestCode == 101) {
                if (AndPermission.hasAlwaysDeniedPermission(AnswersActivity.this, deniedPermissions)) {
                    // The settings handle uses the same code 101, so a result from settings comes
                    // back under the request this listener checks.
                    final SettingService settingHandle = AndPermission.defineSettingDialog(AnswersActivity.this, 101);
                    final NormalDialog dialog = new NormalDialog(AnswersActivity.this);
                    dialog.title("请到设置中授权").content("请允许使用SD卡功能").titleTextColor(Color.parseColor("#1fc8ae"))
                            .style(1).titleTextSize(20)
                            .btnText("去设置", "取消")
                            .titleLineColor(Color.parseColor("#d2d2d2"))
                            .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                            .btnTextSize(16, 16)
                            .showAnim(mBasIn)
                            .dismissAnim(mBasOut)
                            .show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // 让用户去设置中重新授权：
                                    settingHandle.execute();

                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    // 用户不给权限了。
                                    settingHandle.cancel();

                                }
                            }
                    );
                } else {
                    CustomToast.showToast(AnswersActivity.this, "无法读取文件");
                }
            }

        }
    };

}
