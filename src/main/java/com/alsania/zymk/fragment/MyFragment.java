/*
 * Profile tab that fills name, phone, department and portrait from the "Infor" SharedPreferences,
 * and shows the mRlMyDisk row only when role is "teacher". Each clickable row starts its own
 * activity; the mRlMyFollow row also passes the user id read from SharePreferce. A receiver for
 * the "mySet" action is registered in onCreate and removed in onDestroy, so it outlives any single
 * view. When it fires, it rereads the portrait from preferences and reloads the image.
 */
package com.alsania.zymk.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.MyCacheActivity;
import com.alsania.zymk.activity.MyFollowActivity;
import com.alsania.zymk.activity.MySetActivity;
import com.alsania.zymk.activity.PersonalActivity;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.util.CircleImageView;

public class MyFragment extends Fragment {

    @BindView(R.id.mMyUserImg)
    CircleImageView mMyUserImg;
    @BindView(R.id.mMytitle)
    TextView mMytitle;
    @BindView(R.id.mMyStatus)
    TextView mMyStatus;
    @BindView(R.id.mMySchool)
    TextView mMySchool;
    @BindView(R.id.mRlMy)
    RelativeLayout mRlMy;
    @BindView(R.id.mRlMyOffline)
    RelativeLayout mRlMyOffline;
    @BindView(R.id.mRlMyDisk)
    RelativeLayout mRlMyDisk;
    @BindView(R.id.mRlMyFollow)
    RelativeLayout mRlMyFollow;
    @BindView(R.id.mRlMyFollow_teacher)
    RelativeLayout mRlMyFollowteacher;
    @BindView(R.id.mRlMySet)
    RelativeLayout mRlMySet;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mBack)
    ImageView mBack;
    private String realName;
    private String role;
    private String portrait;
    private String teacherID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filters on the "mySet" action; onReceive also requires a matching String extra before it
        // acts.
        IntentFilter myIntentFilter=new IntentFilter("mySet");
        // Registered against the activity for the fragment's whole life, not only while the view
        // exists.
        getActivity().registerReceiver(broadcastReceiver,myIntentFilter);
    }
    BroadcastReceiver broadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast whose String extra "mySet" equals "mySet" reloads the portrait; any
            // other broadcast leaves the image unchanged.
            if (intent.getExtras().getString("mySet").equals("mySet"))
            {
                // The portrait is read again from preferences because the broadcast itself carries
                // no path.
                SharedPreferences sp =getActivity().getSharedPreferences("Infor",Context.MODE_PRIVATE);
                portrait=sp.getString("portrait","");
                Log.e("portrait",portrait);
                // The URL is Network.netWork followed by the stored path; if loading fails,
                // Picasso shows R.drawable.myphoto.
                Picasso.with(getActivity()).load(Network.netWork+portrait).error(R.drawable.myphoto).into(mMyUserImg);

            }

        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.my_fragment,null);
        ButterKnife.bind(this,view);
        titleContent.setText("我的");
        mTitleSearch.setVisibility(View.GONE);

        // Keys that are missing default to "", so the matching text views show blank text.
        SharedPreferences sp =getActivity().getSharedPreferences("Infor",Context.MODE_PRIVATE);
        realName=sp.getString("realName","");
        role=sp.getString("role","");
        // Comes from a separate store under the key "userId" and is used only by the mRlMyFollow
        // click.
        teacherID=SharePreferce.getInstance(getActivity()).getString("userId");
        // A missing role reads as "", which hides the mRlMyDisk row.
        if ("teacher".equals(role)){
            mRlMyDisk.setVisibility(View.VISIBLE);
        }else {
            mRlMyDisk.setVisibility(View.GONE);
        }
        String phone=sp.getString("phone","");
        String department=sp.getString("department","");
        portrait=sp.getString("portrait","");
        Log.e("shuju",realName+"======="+phone+"========"+department);
        mMytitle.setText(realName);
        mMyStatus.setText(phone);
        mMySchool.setText(department);
        Picasso.with(getActivity()).load(Network.netWork+portrait).error(R.drawable.myphoto).into(mMyUserImg);

        return view;
    }

    /**
     * Each listed id starts exactly one activity; an id not handled here does nothing.
     */
    @OnClick({R.id.mRlMy, R.id.mRlMyDisk, R.id.mRlMyFollow_teacher, R.id.mRlMyOffline, R.id.mRlMySet,R.id.mRlMyFollow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlMy:
                //个人中心
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.mRlMyDisk:
                //云盘
                startActivity(new Intent(getActivity(), ClouddiskActivity.class));

                break;
            case R.id.mRlMyFollow:
                //我的关注
                Intent intent = new Intent(getActivity(), TeacherdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("teacherID",teacherID);
                intent.putExtra("teacherID", bundle);
                startActivity(intent);
                break;
            case R.id.mRlMyFollow_teacher:
                //我的老师
                startActivity(new Intent(getActivity(), MyFollowActivity.class));

                break;
            case R.id.mRlMyOffline:
                //离线缓存
                startActivity(new Intent(getActivity(), MyCacheActivity.class));

                break;
            case R.id.mRlMySet:
                //设置
                startActivity(new Intent(getActivity(), MySetActivity.class));

                break;
        }
    }
    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate and called before super.onDestroy;
        // unregistering a receiver that was never registered would throw IllegalArgumentException.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

}
