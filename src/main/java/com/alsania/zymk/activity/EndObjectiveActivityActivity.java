/*
 * Shows a student's result and the class ranking after an objective quiz ends. initViews reads the
 * course id, activity id, question count, base score and title from the launching Intent. initNet
 * then loads the token and userId from the "Infor" preferences and posts a rank request. The
 * asynchronous response is parsed into rank beans, and the entry whose userId matches the stored
 * one fills the rank, grade and time views. The whole list feeds PaiMingAdapter, which the
 * callback expects to be assigned by the time the response arrives.
 */
package com.alsania.zymk.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.PaiMingAdapter;
import com.alsania.zymk.been.RtCourseRankBean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.TimeUtil;
import com.alsania.zymk.view.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndObjectiveActivityActivity extends BaseActivitys {

    @BindView(R.id.robe)
    TextView robe;
    private ListView paiming;
    private int userId;
    @BindView(R.id.usetime)
    TextView usetime;
    @BindView(R.id.gread)
    TextView gread;
    @BindView(R.id.mingci)
    TextView mingci;
    private Activity activity;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.paiming_list)
    ListViewForScrollView paimingList;
    private PaiMingAdapter adapter;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.totle)
    TextView totle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.top)
    LinearLayout top;
    private String activitiesId;
    private String rtCourseId;
    private String monment;
    private String name1;
    private String score1;

    @Override
    protected int getLayout() {
        return R.layout.activity_end_objective_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        paiming = findViewById(R.id.paiming_list);
        // The activity id arrives as an int extra, 0 when absent, and is turned into a string for
        // the request parameters, e.g. 7 becomes "7".
        activitiesId = getIntent().getIntExtra("activitiesId", 0) + "";
        rtCourseId = getIntent().getStringExtra("rtCourseId");
        monment = getIntent().getStringExtra("monment");
        name1 = getIntent().getStringExtra("name");
        score1 = getIntent().getStringExtra("score");
        // With monment "10" and score1 "2" the header reads 共10题基础2分; a missing extra appears as
        // "null" inside the text.
        totle.setText("共" + monment + "题基础" + score1 + "分");
        setTitleViesible(name1, "");
        Log.e("hooh", rtCourseId);
        initNet();
        // The adapter receives userId so it can pick out the current user's row, which is why it
        // is built after initNet has read that value.
        adapter = new PaiMingAdapter(this,userId);
    }

    private void initNet() {
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        String token = sp.getString("token", "");
        // userId defaults to 0 when nothing is stored, and the response loop compares every rank
        // entry against it.
        userId = sp.getInt("userId", 0);
        Log.e("userId1", String.valueOf(userId));
        OkHttpUtils.post().url(Network.rtCourseRank)
                .params(Params.rtCourserank(token, rtCourseId, activitiesId))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.showToast(EndObjectiveActivityActivity.this,"网络错误！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("rtCourseRank",response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when errorCode or msg is absent; the catch
                    // below only prints the trace, so the screen stays unchanged.
                    String errorCode = jsonObject.getString("errorCode");
                    String mesg = jsonObject.getString("msg");
                    if ("suc".equals(errorCode)) {
                        JSONArray body = jsonObject.getJSONArray("body");
                        Gson gson = new Gson();
                        // The TypeToken carries the List element type through to Gson, so it
                        // yields RtCourseRankBean objects rather than generic maps.
                        List<RtCourseRankBean> bean = gson.fromJson(body.toString(), new TypeToken<List<RtCourseRankBean>>() {
                        }.getType());
                        for (RtCourseRankBean rtrank:bean) {
                            // Only a matching entry updates the summary views; if none matches
                            // they keep their layout contents, and if several match the last one
                            // wins.
                            if(rtrank.userInfo.userId==userId){
                                mingci.setText("第"+rtrank.rank+"名");
                                score.setText(rtrank.grade+"");
                                usetime.setText(TimeUtil.calculatTime((int) rtrank.time));
                                // A formatted time of exactly 00:00:00 hides the top block, and
                                // any other duration shows it.
                                if(TimeUtil.calculatTime((int) rtrank.time).equals("00:00:00")){
                                    top.setVisibility(View.GONE);
                                }else {
                                    top.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The full list, including the user's own entry, goes to the adapter, and
                        // the adapter is attached only on a "suc" reply.
                        adapter.setBean(bean);
                        paiming.setAdapter(adapter);
                    } else {
                        CustomToast.showToast(EndObjectiveActivityActivity.this, mesg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }
}
