/*
 * Lists a course's file categories in a ListView. The constructor stores the activity, course id,
 * keyword and course name in the arguments, and onCreate reads them back and registers a
 * "realtime" receiver. onCreateView binds the list, starts the request in initNet and creates the
 * adapter in invit. A "suc" reply is parsed from its body array into TypeFragment2Bean items and
 * passed to adapter.setBean. A broadcast with search equal to 2 takes the new keyword and requests
 * the list again.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.alsania.zymk.adapter.TypeAdapter;
import com.alsania.zymk.been.TypeFragment2Bean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeFragment2 extends Fragment {

    @BindView(R.id.type_list)
    ListView type_list;

    /**
     * Reset to getActivity() in onCreate, so it refers to the current host rather than the
     * activity passed to the constructor.
     */
    private Activity activity;
    private String rtCourseId;
    private TypeAdapter adapter;
    private String keyword;
    private String courseName;

    /**
     * These values are set by this constructor and kept in the arguments. keyword is later replaced by
     * each "realtime" broadcast.
     */
    public TypeFragment2(Activity activity, String rtCourseId, String keyword, String courseName) {
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        this.keyword = keyword;
        this.courseName = courseName;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        args.putString("keyword", keyword);
        args.putString("courseName", courseName);
        setArguments(args);
    }

    public TypeFragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        // Every read needs arguments; a fragment made with the empty constructor and no
        // setArguments fails here.
        rtCourseId = getArguments().getString("rtCourseId");
        keyword = getArguments().getString("keyword");
        courseName = getArguments().getString("courseName");
        IntentFilter filter = new IntentFilter("realtime");
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered on the host activity.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through the host activity's inflater with no parent, and the
        // inflater passed in is not used.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment1_type, null);
        ButterKnife.bind(this, view);

        // initNet only starts the request, and the reply is handled later in a callback that calls
        // adapter.setBean. invit must therefore have created the adapter by the time that reply
        // arrives.
        initNet();
        invit();

        return view;
    }

    private void invit() {

        // A new adapter is created on each onCreateView, so category data from an earlier reply is
        // not carried over.
        adapter = new TypeAdapter(getActivity(), courseName);
        type_list.setAdapter(adapter);

    }

    private void initNet() {
        // The token comes from the "Infor" preferences and falls back to an empty string if none
        // is stored.
        String token = getActivity().getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("token", "");
        OkHttpUtils
                .post()
                .url(Network.rtCourseFilesCategory)
                .params(Params.courseFilesCategory(token, rtCourseId, keyword))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.showToast(getActivity(), "网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("rtCourseFilesCategory", response.toString());
                        try {
                            // A missing errorCode, msg or body key, or a body that is not an
                            // array, throws JSONException. That case is only printed, and the list
                            // stays as it was.
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                JSONArray body = jsonObject.getJSONArray("body");
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic element type so Gson builds
                                // TypeFragment2Bean items, not plain maps.
                                List<TypeFragment2Bean> bean = gson.fromJson(body.toString(), new TypeToken<List<TypeFragment2Bean>>() {
                                }.getType());
                                adapter.setBean(bean);
                            } else {
                                CustomToast.showToast(getActivity(), mesg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "search" extra reads as 0. The keyword is replaced even when search is not
            // 2, so the next request made for any other reason also uses it.
            int search = intent.getExtras().getInt("search");
            keyword = intent.getExtras().getString("keyword");
            if (search == 2) {
                initNet();
                // This redraws the current rows at once; the new rows arrive later, when the reply
                // calls adapter.setBean.
                adapter.notifyDataSetChanged();
            }
        }
    };
}
