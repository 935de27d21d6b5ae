/*
 * Shows the details of one exercise set and lets the user start it or review it. onCreate reads
 * courseId and serialId from the "Infor" preferences and exerciseSetId and name from the intent,
 * then toggles the empty and filled layouts. initNet then posts to Network.detail and parses the
 * reply into praxisdetailsBeen, which fills the grade, deadline and state widgets; setScore then
 * tallies the questions by type. The title icon opens a side popup listing questions fetched by
 * questionsList, and the main button passes praxisdetailsBeen to AnswersActivity. While the popup
 * is open the window is dimmed through backgroundAlpha, and it is restored on dismiss.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.PraxisPopuAdapter;
import com.alsania.zymk.been.PraxisPopuBean;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PraxisdetailsActivity extends AppCompatActivity{
    @BindView(R.id.activity_praxisdetails)
    LinearLayout activityPraxisdetails;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.mCourseFraction)
    TextView mCourseFraction;
    @BindView(R.id.praxisdetails_tielename)
    TextView mTielename;
    @BindView(R.id.praxisdetails_text_time)
    TextView praxisdetailsTextTime;
    @BindView(R.id.praxisdetails_text_Asoftime)
    TextView praxisdetailsTextAsoftime;
    @BindView(R.id.praxisdetails_text_PraxisAsk)
    TextView mPraxisAsk;
    @BindView(R.id.praxisdetails_totalGrade)
    TextView mtotalGrade;
    @BindView(R.id.praxisdetails_average)
    TextView maverage;
    @BindView(R.id.praxisdetails_accuracy)
    TextView maccuracy;
    @BindView(R.id.activity_answers_layout)
    LinearLayout mlayout;
    @BindView(R.id.praxisdetails_btn)
    Button praxisdetailsBtn;
    @BindView(R.id.hava)
    LinearLayout hava;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.praxisdetails_btn_AllGrade)
    TextView praxisdetailsBtnAllGrade;
    private String name;
    /**
     * Stays null until initNet gets a successful response. setScore and the main button both read
     * it.
     */
    private PraxisdetailsBeen praxisdetailsBeen;

    /**
     * Running point totals per question type, which setScore adds to; number1 to number6 hold the
     * matching counts.
     */
    private int score1;
    private int score2;
    private int score3;
    private int score4;
    private int score5;
    private int score6;
    private int number1;
    private int number2;
    private int number3;
    private int number4;
    private int number5;
    private int number6;
    private String exerciseSetId;
    private String courseId;
    private String serialId;
    private PopupWindow mPopupWindow;
    private PraxisPopuAdapter praxisPopuAdapter;
    /**
     * Start offset sent by questionsList. Nothing in this class changes it, so the catalog is
     * always requested from offset 0.
     */
    private int mIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praxisdetails);
        ButterKnife.bind(this);

        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        courseId = sp.getString("courseId","");
        serialId = sp.getString("serialId","");

        // The launching intent must carry extras with exerciseSetId, or this line throws. The
        // value "0" means there is no exercise set: the placeholder text is shown, and the details
        // and the button are hidden.
        exerciseSetId = getIntent().getExtras().getString("exerciseSetId");
        if (exerciseSetId.equals("0"))
        {
            none.setVisibility(View.VISIBLE);
            hava.setVisibility(View.GONE);
            praxisdetailsBtn.setVisibility(View.GONE);
        }else {
            hava.setVisibility(View.VISIBLE);
            praxisdetailsBtn.setVisibility(View.VISIBLE);
        }
        Log.e("exerciseSetId",exerciseSetId);
        name = getIntent().getExtras().getString("name");
        // On KitKat and older, the status bar is tinted with the theme colour through
        // SetStatusbar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(PraxisdetailsActivity.this,getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText(name);
        mTitleSearch.setImageResource(R.drawable.toggle_chapter);
        // The request is asynchronous, so the detail widgets stay empty until its response
        // arrives.
        initNet();
    }

    /**
     * Builds and shows the question catalog. Each tap on the title icon creates a new PopupWindow
     * and a new adapter.
     */
    private void popupwindow() {
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_praxis, null);
        WindowManager wm = this.getWindowManager();
        // Integer arithmetic divides before it multiplies. A width of 1080 pixels gives
        // 1080/5=216, times 3 = 648 pixels; widths not divisible by 5 round down.
        int width = wm.getDefaultDisplay().getWidth();
        RecyclerView mPraxisCatalog = popupView.findViewById(R.id.mPraxisCatalog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPraxisCatalog.setLayoutManager(layoutManager);
        // Fires the catalog request. Its response hands the list to praxisPopuAdapter, which is
        // assigned a few lines below.
        questionsList();
        // Catalog panel takes three fifths of the screen width
        mPopupWindow = new PopupWindow(popupView, width/5*3, ViewGroup.LayoutParams.MATCH_PARENT, true);
        praxisPopuAdapter = new PraxisPopuAdapter(PraxisdetailsActivity.this, mPopupWindow);
        mPraxisCatalog.setAdapter(praxisPopuAdapter);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Giving the popup a background drawable, even one wrapping a null bitmap, is what lets
        // outside touches dismiss it on older platform versions. The focusable flag passed to the
        // constructor also routes back presses to the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);
        mPopupWindow.showAtLocation(mTitleSearch, Gravity.RIGHT, 0, 0);
        // Dims the activity window to half opacity; the dismiss listener set next resets it to 1.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new popupwindowdismisslistener());
    }
    private void initNet() {
        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("exerciseSetId", exerciseSetId);
        Log.e("detail",Network.detail + "===" + "exerciseSetId=" + exerciseSetId);

            // The response JSON must carry errorCode and msg. Any errorCode other than "suc" is
            // ignored with no feedback. A missing key ends in the JSONException catch, and nothing
            // past that point is updated.
            OkHttpUtils.post()
                    .url(Network.detail)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("detail", e.toString());
                            // A failure only logs and shows a "network error" toast, and
                            // praxisdetailsBeen stays null.
                            CustomToast.showToast(PraxisdetailsActivity.this,"网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("detail", response.toString());
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String errorCode = jsonObject.getString("errorCode");
                                jsonObject.getString("msg");
                                if ("suc".equals(errorCode)) {
                                    JSONObject body = jsonObject.getJSONObject("body");
                                    Log.e("bodystring", body.toString());
                                    praxisdetailsBeen = new Gson().fromJson(body.toString(), PraxisdetailsBeen.class);
                                    mPraxisAsk.setText(praxisdetailsBeen.getRequired());
                                    mCourseFraction.setText(praxisdetailsBeen.getGetGrade()+"分");
                                    mtotalGrade.setText("总分\n"+praxisdetailsBeen.getTotalGrade());
                                    mTielename.setText(praxisdetailsBeen.getTitle());
                                    praxisdetailsTextTime.setText("截至时间："+getDateToString(praxisdetailsBeen.getDeadline()));
                                    praxisdetailsTextAsoftime.setText("成绩公布："+getDateToString(praxisdetailsBeen.getPublish()));
                                    // The grade and the total are widened to double before
                                    // dividing. For example, 45 out of 60 gives 75.0, which is
                                    // shown as "75.0%".
                                    double ss = ((praxisdetailsBeen.getGetGrade()+0.0)/(praxisdetailsBeen.getTotalGrade()+0.0))*100;
                                    Log.e("ss",ss+"%");
                                    // A zero grade or a zero total takes the fixed "0%" text,
                                    // which also keeps the Infinity or NaN from a zero total off
                                    // the screen.
                                    if (praxisdetailsBeen.getGetGrade()!=0&&praxisdetailsBeen.getTotalGrade()!=0) {
                                        maverage.setText("正确率\n" + String.format("%.1f", ss) + "%");
                                    }else {
                                        maverage.setText("正确率\n0%");
                                    }
                                    praxisdetailsBtnAllGrade.setText(""+praxisdetailsBeen.getTotalGrade());
                                    // The accuracy value may be absent from the body, and 0 is
                                    // shown in that case.
                                    if (praxisdetailsBeen.getAccuracy() != null) {
                                        maccuracy.setText("平均分\n" + praxisdetailsBeen.getAccuracy());
                                    }else{
                                        maccuracy.setText("平均分\n" + "0");
                                    }

                                    // The state picks the button. "undo" before the deadline
                                    // enables starting, and "undo" after it disables the button.
                                    // "graded" reveals the answers layout, and "commited" shows
                                    // the submitted text. Any other state leaves the button text
                                    // and its enabled flag as they were.
                                    if ("undo".equals(praxisdetailsBeen.getState())){
                                        long nowTime =  System.currentTimeMillis();

                                        // The deadline is compared with System.currentTimeMillis,
                                        // so it is treated as epoch milliseconds, the same unit
                                        // that getDateToString formats.
                                        if (praxisdetailsBeen.getDeadline()>nowTime){
                                            mlayout.setVisibility(View.GONE);
                                            praxisdetailsBtn.setText("开始答题");
                                            praxisdetailsBtn.setEnabled(true);
                                        }else {
                                            mlayout.setVisibility(View.GONE);
                                            praxisdetailsBtn.setText("已截止");
                                            praxisdetailsBtn.setEnabled(false);
                                        }
                                    }else if ("graded".equals(praxisdetailsBeen.getState())){
                                        mlayout.setVisibility(View.VISIBLE);
                                        praxisdetailsBtn.setText("答案解析");
                                    }
                                    else if ("commited".equals(praxisdetailsBeen.getState())){
                                        mlayout.setVisibility(View.GONE);
                                        praxisdetailsBtn.setText("已提交");
                                    }
                                    // Runs only after a successful response, once all the fields
                                    // above are set.
                                    setScore();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }
    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the default time zone. A
     * new SimpleDateFormat is built on each call, since that class is not thread-safe to share.
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * Restores full window opacity whenever the catalog popup closes, whether by an outside touch
     * or a back press.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    /**
     * The alpha applies to the whole activity window: 0.5 is half transparent and 1 is opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Groups the questions of praxisdetailsBeen by type and writes a count and a point total for
     * each type. The mapping is shortAnswer to text4, completion to text5, multipleChoice to
     * text2, singleChoice to text1, judgement to text3 and other to text6. Any other type is
     * skipped. Counts start from local zeros on each call, while the totals are added onto the
     * score fields. For example, two singleChoice questions worth 5 points each give text1 a count
     * of 2 and a total of 10.
     */
    public void setScore(){
        int numbers1 = 0;
        int numbers2 = 0;
        int numbers3 = 0;
        int numbers4 = 0;
        int numbers5 = 0;
        int numbers6 = 0;
        for (PraxisdetailsBeen.QuestionsBean questionsBean:praxisdetailsBeen.getQuestions()){
            if (questionsBean.getType().equals("shortAnswer"))
            {
                score1 += questionsBean.getScore();
                numbers1++;
            }else if (questionsBean.getType().equals("completion")){
                score2 += questionsBean.getScore();
                numbers2++;

            }else if (questionsBean.getType().equals("multipleChoice")){
                score3 += questionsBean.getScore();
                numbers3++;

            }else if (questionsBean.getType().equals("singleChoice")){
                score4 += questionsBean.getScore();
                numbers4++;

            }else if (questionsBean.getType().equals("judgement")){
                score5 += questionsBean.getScore();
                numbers5++;

            }else if (questionsBean.getType().equals("other")){
                score6 += questionsBean.getScore();
                numbers6++;

            }
        }
        number1 =numbers1;
        number2 =numbers2;
        number3 =numbers3;
        number4 =numbers4;
        number5 =numbers5;
        number6 =numbers6;
        text4.setText("简答题：共"+number1+"题 共"+score1+"分");
        text5.setText("填空题：共"+number2+"题 共"+score2+"分");
        text2.setText("多选题：共"+number3+"题 共"+score3+"分");
        text1.setText("单选题：共"+number4+"题 共"+score4+"分");
        text3.setText("判断题：共"+number5+"题 共"+score5+"分");
        text6.setText("其他题：共"+number6+"题 共"+score6+"分");

    }
    /**
     * Dispatches by view id: back finishes the activity, the title icon opens the catalog popup,
     * and the main button opens AnswersActivity.
     */
    @OnClick({R.id.mBack,R.id.mTitleSearch,R.id.praxisdetails_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch:
                popupwindow();
                break;
            // praxisdetailsBeen travels as a Serializable under "model", and it is still null if
            // initNet has not succeeded yet.
            case R.id.praxisdetails_btn:
                Intent intent = new Intent(PraxisdetailsActivity.this,AnswersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", praxisdetailsBeen);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
    /**
     * Requests a catalog page for the stored course and serial, starting at mIndex. The count of 3
     * is sent under the key exactly as written, including its trailing space. On "suc", the body
     * array is parsed into PraxisPopuBean items and passed to the adapter.
     */
    private void questionsList() {
        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("courseId",""+courseId);
        map.put("serialId",""+serialId);
        map.put("start",""+mIndex);
        map.put("count ","3");
        Log.e("map_pach",Network.questionsList+"{courseId="+courseId+", serialId="+serialId+", start="+mIndex+"}");
        OkHttpUtils.post()
                .url(Network.questionsList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("questionsList", e.toString());
                        CustomToast.showToast(PraxisdetailsActivity.this,"网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("questionsList", response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                JSONArray body = jsonObject.getJSONArray("body");
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // PraxisPopuBean objects rather than plain maps.
                                List<PraxisPopuBean> bean = gson.fromJson(body.toString(), new TypeToken<List<PraxisPopuBean>>() {
                                }.getType());
                                praxisPopuAdapter.setBean(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
