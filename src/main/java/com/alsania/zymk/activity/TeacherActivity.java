/*
 * Pages a teacher list from the teacherList endpoint into a RecyclerView wrapped in a
 * TwinklingRefreshLayout. Refresh clears the list and asks from offset 0, and load-more asks from
 * the current list size; both send the saved token and a count of 10. Each successful non-empty
 * page is appended to lists, a new TeacherAdapter is built over all of it, and the view scrolls to
 * the first new row. Tapping a row opens TeacherdetailsActivity with that teacher's user id.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.TeacherAdapter;
import com.alsania.zymk.been.TeacherListBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.DensityUtil;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TeacherActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mTeachRv)
    RecyclerView mTeachRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Request parameters shared across calls. Each initNet overwrites token, start and count
     * before posting.
     */
    private HashMap<String,String> map;
    /**
     * Start offset sent to the server: 0 on refresh, the current list size on load-more.
     */
    private int mIndex=0;
    /**
     * Accumulates every page since the last refresh. Each new TeacherAdapter is built over it, so
     * click positions index into it.
     */
    private ArrayList<TeacherListBeen.BodyBean> lists=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        ButterKnife.bind(this);
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("名师大咖");
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this,getResources().getColor(R.color.theme));
        }
        init();
        // map must exist before any refresh callback reaches initNet, which writes into it.
        map=new HashMap<>();
        refreshLayout.startRefresh();
        setListen();
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified straight away, so old rows
                // disappear while the first page loads.
                lists.clear();
                if (mTeachRv.getAdapter() != null) {
                    mTeachRv.getAdapter().notifyDataSetChanged();
                }
                mIndex=0;
                initNet();
            }
            //加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for rows right after those already held. For example, after two full pages
                // of 10, start is 20.
                mIndex=lists.size();
                initNet();
            }
        });

    }

    private void initNet() {
        SharedPreferences sharedPreferences = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        // The token saved at login is read again on every request. An absent token is sent as an
        // empty string.
        String token=sharedPreferences.getString("token","");
        map.put("token",token);
        map.put("start",mIndex+"");
        map.put("count","10");
        //老师列表请求
        OkHttpUtils
                .post()
                .url(Network.teacherList)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("teacherlist",e.toString());
                        // Both finish calls run whichever gesture started the request, so its
                        // indicator always stops. The error toast appears only when nothing has
                        // been loaded yet.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (lists.size()==0){
                            CustomToast.showToast(TeacherActivity.this,"网络错误");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.e("teacherlist",response.toString());
                        Gson gson=new Gson();
                        TeacherListBeen teacherListBeen = gson.fromJson(response, TeacherListBeen.class);
                        List<TeacherListBeen.BodyBean> body = teacherListBeen.getBody();
                        if (teacherListBeen.getErrorCode().equals("suc")) {
                            lists.addAll(body);
                            // An empty page keeps the current adapter and only shows a
                            // no-more-data toast.
                            if (body.size()==0){
                                CustomToast.showToast(TeacherActivity.this,"没有更多数据了");
                            }else {
                                setAdapter();
                                // 300 dp is converted to pixels and used as the gap between the
                                // list's top edge and the target row.
                                int i=DensityUtil.dp2px(TeacherActivity.this,300);
                                // A full page of 10 scrolls to mIndex, the first new row. A
                                // shorter page sets mIndex to the new size and scrolls to size
                                // minus page length, which is again the first new row. Example:
                                // with 10 rows held, a page of 4 makes the size 14 and the offset
                                // 14 - 4 = 10.
                                if(body.size()==10){
                                    layoutManager.scrollToPositionWithOffset(mIndex,i);
                                }else {
                                    mIndex=lists.size();
                                    int offset=lists.size()-body.size();
                                    layoutManager.scrollToPositionWithOffset(offset,i);
                                }
                            }

                        } else {
                            CustomToast.showToast(TeacherActivity.this, teacherListBeen.getMsg());
                        }
                    }
                });
    }


    private void setAdapter() {
        TeacherAdapter teacherAdapter=new TeacherAdapter(TeacherActivity.this,lists);
        mTeachRv.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new TeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle=new Bundle();
                // The id travels as a string inside a Bundle stored under the extra key
                // "teacherID". The receiver must read the Bundle first, then the string.
                bundle.putString("teacherID",""+lists.get(position).getUserId());
                Intent intent=new Intent(TeacherActivity.this,TeacherdetailsActivity.class);
                intent.putExtra("teacherID",bundle);
                startActivity(intent);
            }
        });
    }

    private void init() {
        ProgressLayout headerView = new ProgressLayout(this);
        refreshLayout.setHeaderView(headerView);
        headerView.setColorSchemeResources(R.color.theme,R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // This layout manager is the one the scroll calls in onResponse rely on, so init must run
        // before any response arrives.
        layoutManager=new LinearLayoutManager(this);
        mTeachRv.setLayoutManager(layoutManager);
        mTeachRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,16,getResources().getColor(R.color.line)));
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
