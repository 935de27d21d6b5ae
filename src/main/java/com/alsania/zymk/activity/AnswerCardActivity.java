/*
 * Shows an answer sheet that sorts the questions of the static AnswersActivity.praxisdetailsBeen
 * into six 5-column grids by question type, then submits every answer to the server. onCreate must
 * fill the six type lists through setNumber before setAdapter hands those same list objects to the
 * grid adapters, and the incoming state decides whether the submit button starts enabled.
 * Submitting builds form parameters in getAniser and posts them through OkHttpUtils. When the
 * reply's errorCode is "suc", it opens PraxisdetailsActivity with the returned exercise set and
 * record ids and closes this screen.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.CardRadioAdapter;
import com.alsania.zymk.been.AnswerCardApdaterBean;
import com.alsania.zymk.been.AnswerCardBean;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerCardActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSubmitTest)
    Button mSubmitTest;
    @BindView(R.id.mRadioRv)
    RecyclerView mRadioRv;
    @BindView(R.id.mMultiselectRv)
    RecyclerView mMultiselectRv;
    @BindView(R.id.mJudgeRv)
    RecyclerView mJudgeRv;
    @BindView(R.id.mCompletionRv)
    RecyclerView mCompletionRv;
    @BindView(R.id.mShortRv)
    RecyclerView mShortRv;
    @BindView(R.id.motherRv)
    RecyclerView motherRv;

    private String courseId;
    private String serialId;
    /**
     * Answer-sheet cells, one list per question type; setNumber fills them and setAdapter gives
     * each list object to its grid's adapter.
     */
    List<AnswerCardApdaterBean> shortAnswer = new ArrayList<>();
    List<AnswerCardApdaterBean> completion = new ArrayList<>();
    List<AnswerCardApdaterBean> multipleChoice = new ArrayList<>();
    List<AnswerCardApdaterBean> singleChoice = new ArrayList<>();
    List<AnswerCardApdaterBean> judgement = new ArrayList<>();
    List<AnswerCardApdaterBean> other = new ArrayList<>();
    /**
     * Submission state from the launching intent; "graded" or "commited" marks the sheet as
     * already submitted.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card);
        // Safe to run before ButterKnife.bind because it touches no views, only the static
        // question data, which must already be set; the lists must be full before setAdapter runs
        // below.
        setNumber();
        ButterKnife.bind(this);
        // Values come from the private "Infor" preferences, and missing keys read as empty
        // strings.
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        courseId = sp.getString("courseId", "");
        serialId = sp.getString("serialId", "");
        // The launching intent must carry extras, because getExtras() returns null when there are
        // none.
        state = getIntent().getExtras().getString("state");

        // Status bar tinting is applied only on API 19 (KitKat) and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("答题详情");
        mTitleSearch.setVisibility(View.GONE);
        // A graded or committed sheet cannot be resubmitted, so the button is disabled; any other
        // state, including null, leaves it enabled.
        if ("graded".equals(state)||"commited".equals(state)) {
            mSubmitTest.setText("已提交");
            mSubmitTest.setEnabled(false);
        } else {
            mSubmitTest.setText("提交");
            mSubmitTest.setEnabled(true);
        }
        // Layout managers are set first, so each grid is ready when its adapter is attached.
        initView();
        setAdapter();
    }

    private void setAdapter() {
        CardRadioAdapter radioAdapter = new CardRadioAdapter(this, singleChoice);
        mRadioRv.setAdapter(radioAdapter);
        // Only the single-choice grid gets a tap listener, and it just toasts the position the
        // adapter reports.
        radioAdapter.setOnItemClickListener(new CardRadioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CustomToast.showToast(AnswerCardActivity.this, "" + position);
            }
        });

        // The remaining five grids only display their cells; no click listener is set on them.
        CardRadioAdapter mCompletionAdapter = new CardRadioAdapter(this, completion);
        mCompletionRv.setAdapter(mCompletionAdapter);

        CardRadioAdapter mShortAdapter = new CardRadioAdapter(this, shortAnswer);
        mShortRv.setAdapter(mShortAdapter);
        CardRadioAdapter mOtherAdapter = new CardRadioAdapter(this, other);
        motherRv.setAdapter(mOtherAdapter);

        CardRadioAdapter mJudgeAdapter = new CardRadioAdapter(this, judgement);
        mJudgeRv.setAdapter(mJudgeAdapter);

        CardRadioAdapter mMultiselectAdapter = new CardRadioAdapter(this, multipleChoice);
        mMultiselectRv.setAdapter(mMultiselectAdapter);
    }

    /**
     * Builds the POST form: token, exerciseSetId, an optional recordId, finished, files and
     * answers. For each question it fills an inner map of answer index to quoted value, stores
     * that map's toString() under the question id, and then turns the outer map's toString() into
     * the answers text. Example: short-answer question 12 with index 1 and input abc, plus
     * single-choice question 13 whose option 2 is flagged and option 3 is not, gives
     * {12={1="abc"}, 13={2="1", 3="0"}}, which is sent as {12:{1:"abc"}, 13:{2:"1", 3:"0"}}.
     * HashMap gives no fixed entry order.
     */
    private HashMap<String, String> getAniser() {
        HashMap<String, String> map_map = new HashMap<>();
        HashMap<String, String> maps = new HashMap<>();
        HashMap<String, List<String>> map_files = new HashMap<>();
        for (int i = 0; i < AnswersActivity.praxisdetailsBeen.getQuestions().size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("shortAnswer")) {
                // Short answers send only the first answer entry, so each such question needs at
                // least one answer or get(0) throws.
                map.put("" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getIndex(), "\"" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getInput() + "\"");
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("other")) {
                // Same rule as shortAnswer: only the first answer entry is sent.
                map.put("" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getIndex(), "\"" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getAnswers().get(0).getInput() + "\"");
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("completion")) {
                // Fill-in questions send every blank; if an index repeats, the later input
                // replaces the earlier one.
                for (PraxisdetailsBeen.QuestionsBean.AnswersBean answersbean : AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getAnswers()) {
                    map.put("" + answersbean.getIndex(), "\"" + answersbean.getInput() + "\"");

                }

            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("multipleChoice")) {
                // Every option is sent, as "1" when isIsAnswer is true and "0" otherwise, so the
                // server gets the whole option set and not only the flagged ones.
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(), "\"" + 1 + "\"");
                    } else {
                        map.put("" + optionsBean.getIndex(), "\"" + 0 + "\"");
                    }
                }
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("singleChoice")) {
                // Same 1/0 encoding as multiple choice.
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(), "\"" + 1 + "\"");
                    } else {
                        map.put("" + optionsBean.getIndex(), "\"" + 0 + "\"");
                    }
                }
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("judgement")) {
                for (PraxisdetailsBeen.QuestionsBean.OptionsBean optionsBean : AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getOptions()) {
                    if (optionsBean.isIsAnswer()) {
                        map.put("" + optionsBean.getIndex(), "\"" + 1 + "\"");
                    } else {
                        map.put("" + optionsBean.getIndex(), "\"" + 0 + "\"");
                    }
                }
            }
            // A question of any other type still gets an entry, holding the empty inner map "{}".
            maps.put("" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getQuestionId(), map.toString());
            // Each question's sdurl list becomes a JSON array under its question id in the files
            // parameter.
            map_files.put("" + AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getQuestionId(), AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getSdurl());
        }

        // A missing token is sent as an empty string.
        String token = getSharedPreferences("Infor", MODE_PRIVATE).getString("token", "");

        map_map.put("token", token);
        map_map.put("exerciseSetId", "" + AnswersActivity.praxisdetailsBeen.getExerciseSetId());
        // recordId is sent only when non-zero, so a bean whose record id is 0 submits without it.
        if (AnswersActivity.praxisdetailsBeen.getRecordId() != 0) {
            map_map.put("recordId", "" + AnswersActivity.praxisdetailsBeen.getRecordId());
        }
        // Every submission from this screen is marked finished.
        map_map.put("finished", "true");
        map_map.put("files", new JSONObject(map_files).toString());
        map_map.put("answers", getmapString(maps.toString()));
        Log.e("map_map", map_map.get("answers"));
        return map_map;
    }

    // Turns HashMap.toString() output ("{k=v}") into the "{k:v}" form sent to the server.
    private String getmapString(String Str) {
        // Null or empty input gives an empty string; otherwise every '=' anywhere in the text
        // becomes ':'.
        if (Str != null && !Str.equals("")) {
            return Str.replaceAll("=", ":");
        } else {
            return "";
        }
    }

    /**
     * Numbers each question from 1 by its position in the full question list and files it under
     * its type, so the numbering runs across all grids. For the types single, multiple, single,
     * the single-choice grid shows 1 and 3 and the multiple-choice grid shows 2. A question of any
     * other type gets no cell but still uses up its number.
     */
    private void setNumber() {
        for (int i = 0; i < AnswersActivity.praxisdetailsBeen.getQuestions().size(); i++) {
            if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("shortAnswer")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "shortAnswer";
                shortAnswer.add(answerCardApdaterBean);
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("other")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "other";
                other.add(answerCardApdaterBean);
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("completion")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "completion";
                completion.add(answerCardApdaterBean);
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("multipleChoice")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "multipleChoice";
                multipleChoice.add(answerCardApdaterBean);
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("singleChoice")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "singleChoice";
                singleChoice.add(answerCardApdaterBean);
            } else if (AnswersActivity.praxisdetailsBeen.getQuestions().get(i).getType().equals("judgement")) {
                AnswerCardApdaterBean answerCardApdaterBean = new AnswerCardApdaterBean();
                answerCardApdaterBean.index = (i + 1);
                answerCardApdaterBean.type = "judgement";
                judgement.add(answerCardApdaterBean);
            }
        }
    }

    /**
     * Each of the six grids needs its own GridLayoutManager, because a layout manager can be
     * attached to only one RecyclerView. With 5 columns, 12 cells of one type lay out in rows of
     * 5, 5 and 2.
     */
    private void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets each grid take the height of its rows.
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRadioRv.setLayoutManager(gridLayoutManager);

        // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its own
        // size. Turning off nested scrolling stops the grid from scrolling on its own.
        mRadioRv.setHasFixedSize(true);
        mRadioRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        gridLayoutManager1.setSmoothScrollbarEnabled(true);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        mMultiselectRv.setLayoutManager(gridLayoutManager1);

        mMultiselectRv.setHasFixedSize(true);
        mMultiselectRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 5);
        gridLayoutManager2.setSmoothScrollbarEnabled(true);
        gridLayoutManager2.setAutoMeasureEnabled(true);
        mJudgeRv.setLayoutManager(gridLayoutManager2);

        mJudgeRv.setHasFixedSize(true);
        mJudgeRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 5);
        gridLayoutManager3.setSmoothScrollbarEnabled(true);
        gridLayoutManager3.setAutoMeasureEnabled(true);
        mCompletionRv.setLayoutManager(gridLayoutManager3);

        mCompletionRv.setHasFixedSize(true);
        mCompletionRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 5);
        gridLayoutManager4.setSmoothScrollbarEnabled(true);
        gridLayoutManager4.setAutoMeasureEnabled(true);
        mShortRv.setLayoutManager(gridLayoutManager4);

        mShortRv.setHasFixedSize(true);
        mShortRv.setNestedScrollingEnabled(false);

        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(this, 5);
        gridLayoutManager5.setSmoothScrollbarEnabled(true);
        gridLayoutManager5.setAutoMeasureEnabled(true);
        motherRv.setLayoutManager(gridLayoutManager5);

        motherRv.setHasFixedSize(true);
        motherRv.setNestedScrollingEnabled(false);

    }

    @OnClick({R.id.mBack, R.id.mSubmitTest})
    public void onClick(View view) {
        // Submit posts the answers; back closes the screen without sending anything.
        switch (view.getId()) {
            case R.id.mSubmitTest:
                initNet();
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }

    /**
     * Posts the form from getAniser to Network.commits. A network failure only logs and shows a
     * toast. A reply with any errorCode other than "suc" is logged and otherwise ignored. A reply
     * missing errorCode, msg or body ends in a printed JSONException.
     */
    private void initNet() {
        OkHttpUtils.post()
                .url(Network.commits)
                .params(getAniser())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("e", e.toString());
                        CustomToast.showToast(AnswerCardActivity.this, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            // The msg value is unused, but getString still requires the key to be
                            // present.
                            jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                // The body is parsed again by Gson into AnswerCardBean, which
                                // supplies the state and the exercise set and record ids.
                                JSONObject body = jsonObject.getJSONObject("body");
                                CustomToast.showToast(AnswerCardActivity.this, "提交成功!");
                                Gson gson = new Gson();
                                AnswerCardBean answerCardBean = gson.fromJson(body.toString(), AnswerCardBean.class);
                                Bundle bundle = new Bundle();

                                // The button follows the state the server returns, although the
                                // screen finishes right after.
                                if ("graded".equals(answerCardBean.getState())||"commited".equals(answerCardBean.getState()) ) {
                                    mSubmitTest.setText("已提交");
                                    mSubmitTest.setEnabled(false);
                                } else {
                                    mSubmitTest.setText("提交");
                                    mSubmitTest.setEnabled(true);
                                }
                                // Both ids are placed in the bundle as strings.
                                bundle.putString("exerciseSetId", "" + answerCardBean.getExerciseSetId());
                                bundle.putString("recordId", "" + answerCardBean.getRecordId());
                                Intent intent = new Intent(AnswerCardActivity.this, PraxisdetailsActivity.class);
                                // With CLEAR_TOP, if PraxisdetailsActivity is already in this
                                // task, the activities above it, including this one, are removed
                                // before it is shown.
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
}
