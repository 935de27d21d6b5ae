/*
 * Requests the file list of one realtime course, filtered by a keyword, and shows every section of
 * every returned chapter in a ListView through XiaoJieAdapter. The course id, keyword and course
 * name travel in the argument Bundle, so onCreate can read them back however the fragment was
 * created. onCreate registers a receiver for "realtime" broadcasts, and onDestroy unregisters it.
 * onCreateView binds the views and sends the first request. A broadcast with search equal to 1
 * sends the request again with the broadcast's keyword, and each successful response replaces the
 * adapter.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.XiaoJieAdapter;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时课堂 课件Fragment
 */

public class ZhangJieFragment1 extends Fragment {

    /**
     * ButterKnife fills this in during onCreateView, so it is null until then and invit needs a
     * bound view.
     */
    @BindView(R.id.zhangjie_list)
    ListView zhangjie_list;
    private Activity activity;

    /**
     * Holds the sections of all chapters from the latest successful response; it is null before
     * the first one and gets a new list on each success.
     */
    private List<RealtimeClassroomFragment1Bean.SectionsBean> sections;
    private XiaoJieAdapter adapter;
    /**
     * These three values are the request parameters; keyword is also overwritten by each
     * "realtime" broadcast.
     */
    private String rtCourseId;
    private String keyword;
    private String courseName;
    /**
     * Copies the values into the argument Bundle as well as the fields, because onCreate reads
     * them only from the arguments.
     */
    public ZhangJieFragment1(Activity activity, String rtCourseId, String keyword, String courseName)
    {
        this.activity=activity;
        this.rtCourseId = rtCourseId;
        this.keyword = keyword;
        this.courseName = courseName;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("keyword", keyword);
        args.putString("courseName", courseName);
        setArguments(args);
    }

    public ZhangJieFragment1() {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        // The fragment needs arguments: with the no-argument constructor and no setArguments,
        // getArguments() is null and this line throws.
        rtCourseId = getArguments().getString("rtCourseId");
        keyword = getArguments().getString("keyword");
        courseName = getArguments().getString("courseName");
        // Only intents with the action "realtime" reach the receiver while the fragment lives,
        // from onCreate to onDestroy.
        IntentFilter intentFilter = new IntentFilter("realtime");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }
    //定义BroadcastReceiver

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without a "search" extra reads as 0; the keyword is still stored and takes
            // effect on the next request.
            int search = intent.getExtras().getInt("search");
            keyword = intent.getExtras().getString("keyword");
            if (search==1)
            {
                // initNet only sends the request, so this notify redraws the old sections; the new
                // data shows when invit runs on the response.
                initNet();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and uses the same host activity.
        getActivity().unregisterReceiver(broadcastReceiver);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment1_zhangjie, null);
        ButterKnife.bind(this, view);
        // Sent after ButterKnife.bind so that invit, on the response, finds zhangjie_list set.
        initNet();
        return view;
    }
    private void invit() {
        // A new adapter is built for each response instead of updating the old one's data.
        adapter = new XiaoJieAdapter(activity, sections,courseName);
        zhangjie_list.setAdapter(adapter);
    }
    private void initNet() {
        Context ct = getActivity();
        // The token is kept under "token" in the private "Infor" preferences; when it is missing,
        // an empty string is sent.
        SharedPreferences pref = getActivity().getSharedPreferences("Infor", ct.MODE_PRIVATE);
        String token = pref.getString("token", "");

        OkHttpUtils
                .post()
                .url(Network.rtCourseFiles)
                .params(Params.courseFiles(token,rtCourseId,keyword))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a network failure the list keeps whatever it showed before.
                        CustomToast.showToast(getActivity(), "网络错误！");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("rtCourseFiles", s.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException when "errorCode" or "msg" is missing,
                            // so such a reply ends in the catch below.
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            // Only the exact code "suc" counts as success; any other code shows
                            // the server's msg as a toast.
                            if ("suc".equals(errorCode)) {
                                JSONArray body = jsonObject.getJSONArray("body");
                                Gson gson = new Gson();
                                // The TypeToken keeps the element type so that Gson builds
                                // RealtimeClassroomFragment1Bean objects, not maps.
                                List<RealtimeClassroomFragment1Bean> bean = gson.fromJson(body.toString(), new TypeToken<List<RealtimeClassroomFragment1Bean>>() {
                                }.getType());
                                // The sections of every chapter are shown; an empty body empties the list.
                                sections = new ArrayList<>();
                                for (RealtimeClassroomFragment1Bean chapter : bean) {
                                    // Sections are added in chapter order: chapters with 3 and 2
                                    // sections give one list of 5.
                                    sections.addAll(chapter.getSections());
                                }
                                invit();
                            } else {
                                CustomToast.showToast(getActivity(), mesg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the list keeps its previous
                            // content.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
