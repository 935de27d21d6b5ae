/*
 * Builds the course-discovery page. After the views are bound, the page starts a pull-to-refresh.
 * The refresh listener posts the saved login token to the course endpoint. A successful reply is
 * parsed with Gson into one body object held in a field, and the banner, recommended, newest,
 * teacher and major sections are rebuilt from it; any other error code shows the server message as
 * a toast. Item taps read that same body by position to fill a Bundle for the next screen. The
 * banner only auto-turns between onResume and onPause.
 */
package com.alsania.zymk.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.squareup.picasso.Picasso;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CourseSearchActivity;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.MajorActivity;
import com.alsania.zymk.activity.NewestCourseActivity;
import com.alsania.zymk.activity.TeacherActivity;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.adapter.FindMajorAdapter;
import com.alsania.zymk.adapter.FindNewestAdapter;
import com.alsania.zymk.adapter.FindRecommendAdapter;
import com.alsania.zymk.adapter.FindTeacherAdapter;
import com.alsania.zymk.been.FindCourseBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.RecyclerSpace;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FindCourseFragment extends Fragment {
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;

    @BindView(R.id.mNewestMore)
    TextView mNewestMore;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.mFindMajorRv)
    RecyclerView mFindMajorRv;
    @BindView(R.id.mRecommendReplace)
    RelativeLayout mRecommendReplace;
    @BindView(R.id.mFindRecommendRv)
    RecyclerView mFindRecommendRv;
    @BindView(R.id.mNewestReplace)
    RelativeLayout mNewestReplace;
    @BindView(R.id.mFindNewestRv)
    RecyclerView mFindNewestRv;
    @BindView(R.id.mFindTeacherMore)
    RelativeLayout mFindTeacherMore;
    @BindView(R.id.mFindTeacherRv)
    RecyclerView mFindTeacherRv;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;

    @BindView(R.id.mRecommend)
    TextView mRecommend;
    @BindView(R.id.mRecommend1)
    TextView mRecommend1;
    @BindView(R.id.mReplaceImg)
    ImageView mReplaceImg;
    @BindView(R.id.mReplace)
    TextView mReplace;
    @BindView(R.id.mNewest)
    TextView mNewest;
    @BindView(R.id.mNewest1)
    TextView mNewest1;
    @BindView(R.id.mNewestImg)
    ImageView mNewestImg;
    @BindView(R.id.mFindTeacher)
    TextView mFindTeacher;
    @BindView(R.id.mFindTeacher1)
    TextView mFindTeacher1;
    @BindView(R.id.mFindTeacherImg)
    ImageView mFindTeacherImg;
    @BindView(R.id.mFindMore)
    TextView mFindMore;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.mScrollview)
    NestedScrollView mScrollview;


    private int[] img = {R.drawable.penren, R.drawable.huli,
            R.drawable.qiche, R.drawable.dianzi, R.drawable.findmore};
    /**
     * Body of the last reply whose error code was "suc"; it stays null until then. Every adapter
     * and every item-click listener reads this field rather than a captured copy, so after a
     * refresh a tap resolves against the newest data.
     */
    private FindCourseBeen.BodyBean body;
    private FindMajorAdapter findMajorAdapter;


    /**
     * Raw list of banner image paths handed to the banner. It is cleared before each refill, so
     * repeated refreshes replace the pages instead of appending to them.
     */
    private ArrayList mImageList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.findcourse_fragment, null);

        ButterKnife.bind(this, view);
        /*
        * 设置标题内容
        * */
        titleContent.setText("发现");
        initView();
        refreshLayout.startRefresh();
        // Only pull-down refresh is offered; the page has no paging.
        refreshLayout.setEnableLoadmore(false);
        setAllListen();
        return view;
    }

    private void setAllListen() {
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each pull-down, including the one started in onCreateView, refetches the whole
                // page and rebuilds every section.
                initNet();
            }
        });
    }

    /*请求发现页数据*/
    private void initNet() {
        SharedPreferences Infor = getActivity().getSharedPreferences("Infor", Context.MODE_PRIVATE);
        // If no token was ever saved, an empty string is sent and the server decides the outcome
        // through its error code.
        final String token = Infor.getString("token", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);

        OkHttpUtils.post().url(Network.findCourse).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("findCourse", e.toString());
                        // Both callbacks stop the refresh indicator before doing anything else, so
                        // it stops spinning whether the request fails or a reply arrives, even a
                        // rejected one.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("findCourse", response.toString());
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();

                        Gson gson = new Gson();
                        FindCourseBeen findCourseBeen = gson.fromJson(response, FindCourseBeen.class);
                        // Only the exact error code "suc" counts as success. The body field is
                        // assigned first because the five setup calls below take no arguments and
                        // read it. A failed reply leaves the previous body and lists in place.
                        if (findCourseBeen.getErrorCode().equals("suc")) {
                            body = findCourseBeen.getBody();
                            initConvenientBanner();
                            setAdapterRecommend();
                            setAdapterNewest();
                            setAdapterTeacher();
                            setMajorAdapter();
                        } else {
                            // Shows the server's msg text, so the user sees the server's wording
                            // for a rejected request.
                            CustomToast.showToast(getActivity(), findCourseBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets up the refresh header and the layout of the four lists once, so repeated refreshes only
     * swap adapters. The major grid has four columns with nested scrolling off. The other three
     * lists refuse vertical scrolling, so the outer NestedScrollView scrolls the whole page. Item
     * spacing is 20 for the teacher grid and 12 for the two course lists. These decorations are
     * added here and not on refresh, so the spacing does not stack up.
     */
    private void initView() {
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        header.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);

        GridLayoutManager managerMajor = new GridLayoutManager(getActivity(), 4);
        managerMajor.setSmoothScrollbarEnabled(true);
        managerMajor.setAutoMeasureEnabled(true);
        mFindMajorRv.setLayoutManager(managerMajor);
        mFindMajorRv.setHasFixedSize(true);
        mFindMajorRv.setNestedScrollingEnabled(false);

        GridLayoutManager managerRecommend = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;//不滑动
            }
        };
        mFindRecommendRv.setLayoutManager(managerRecommend);

        GridLayoutManager managerNewest = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;//不滑动
            }
        };
        mFindNewestRv.setLayoutManager(managerNewest);
        // The teacher grid has three columns, so for example six teachers fill two rows.
        GridLayoutManager managerTeacher = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//不滑动
            }
        };
        mFindTeacherRv.setLayoutManager(managerTeacher);
        mFindTeacherRv.addItemDecoration(new RecyclerSpace(20, getActivity().getResources().getColor(R.color.white)));
        mFindRecommendRv.addItemDecoration(new RecyclerSpace(12, getActivity().getResources().getColor(R.color.white)));
        mFindNewestRv.addItemDecoration(new RecyclerSpace(12, getActivity().getResources().getColor(R.color.white)));
    }


    /*名师设置适配器*/
    private void setAdapterTeacher() {
        // A new adapter is built from the current body on every successful refresh.
        FindTeacherAdapter findTeacherAdapter = new FindTeacherAdapter(getActivity(), body);
        mFindTeacherRv.setAdapter(findTeacherAdapter);
        findTeacherAdapter.setOnItemClickListener(new FindTeacherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // The id is turned into a String by concatenation and nested in a Bundle stored
                // under the same key "teacherID". The receiving screen must unwrap the Bundle
                // extra first.
                bundle.putString("teacherID", "" + body.getTeacher().get(position).getUserId());
                Intent intent = new Intent(getActivity(), TeacherdetailsActivity.class);
                intent.putExtra("teacherID", bundle);
                startActivity(intent);
            }
        });
    }

    /*最新课程设置适配器*/
    private void setAdapterNewest() {
        FindNewestAdapter findNewestAdapter = new FindNewestAdapter(getActivity(), body);
        mFindNewestRv.setAdapter(findNewestAdapter);
        findNewestAdapter.setOnItemClickListener(new FindNewestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes getNewest() directly, so the adapter's rows must map
                // one-to-one onto that list.
                FindCourseBeen.BodyBean.NewestBean newestBean = body.getNewest().get(position);
                Log.e("newestBean", "" + newestBean.getAccessibly());
                // Courses flagged as not accessible never open the details screen; only a toast is
                // shown.
                if (newestBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    // Course id, serial id and state are all sent as Strings under the Bundle key
                    // "courseInfor", the same shape the recommended list sends.
                    bundle.putString("courseId", "" + newestBean.getCourseId());
                    bundle.putString("serialId", "" + newestBean.getSerialId());
                    bundle.putString("state", "" + newestBean.getState());
                    Intent intent = new Intent(getActivity(), CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(getActivity(), "无权访问该课程");
                }
            }
        });
    }

    /*推荐课程设置适配器*/
    private void setAdapterRecommend() {
        body.getPopular().size();
        FindRecommendAdapter findRecommendAdapter = new FindRecommendAdapter(getActivity(), body);
        mFindRecommendRv.setAdapter(findRecommendAdapter);
        findRecommendAdapter.setOnItemClickListener(new FindRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // This follows the same path as the newest list, but it reads getPopular() at the
                // tapped position.
                FindCourseBeen.BodyBean.PopularBean popularBean = body.getPopular().get(position);
                if (popularBean.getAccessibly()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", "" + popularBean.getCourseId());
                    bundle.putString("serialId", "" + popularBean.getSerialId());
                    bundle.putString("state", "" + popularBean.getState());
                    Intent intent = new Intent(getActivity(), CoursedetailsActivity.class);
                    intent.putExtra("courseInfor", bundle);
                    startActivity(intent);
                } else {
                    CustomToast.showToast(getActivity(), "无权访问该课程");
                }
            }
        });
    }

    /*专业*/
    private void setMajorAdapter() {
        // Unlike the other adapters, this one is kept in a field, and each refresh replaces it.
        findMajorAdapter = new FindMajorAdapter(getActivity(), body);
        mFindMajorRv.setAdapter(findMajorAdapter);
        findMajorAdapter.setOnItemClickListener(new FindMajorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // The name and condition id come from the tapped entry, while majorID is the
                // single condition-set id shared by every entry. For example, tapping position 2
                // sends the third condition's name and id together with the common set id.
                bundle.putString("majorName", body.getCourseType().getConditions().get(position).getName());
                bundle.putInt("majorID", body.getCourseType().getConditionSetId());
                bundle.putInt("courseID", body.getCourseType().getConditions().get(position).getConditionId());
                Intent intent = new Intent(getActivity(), MajorActivity.class);
                intent.putExtra("major", bundle);
                startActivity(intent);
            }
        });
    }


    /*设置轮播图*/
    private void initConvenientBanner() {
        mImageList.clear();
        // Copies each banner's image path in order. These are partial paths that UpdateUI prefixes
        // with the server base.
        for (int i = 0; i < body.getBanner().size(); i++) {
            mImageList.add(body.getBanner().get(i).getImage());
        }
        //设置网络图片加载
        convenientBanner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, mImageList).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages advance every 3600 ms while the fragment is in the foreground.
        convenientBanner.startTurning(3600);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turning stops while the fragment is paused, and onResume restarts it.
        convenientBanner.stopTurning();
    }

    @OnClick({R.id.mTitleSearch, R.id.mRecommendReplace, R.id.mNewestReplace, R.id.mFindTeacherMore})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.mTitleSearch:
                Intent intent = new Intent(getActivity(), CourseSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.mRecommendReplace:
                Bundle bundle = new Bundle();
                bundle.putString("CourseCategory", "popular");
                Intent intentRecommend = new Intent(getActivity(), NewestCourseActivity.class);
                intentRecommend.putExtra("CourseCategory", bundle);
                startActivity(intentRecommend);
                break;
            case R.id.mNewestReplace:
                Bundle bundle1 = new Bundle();
                bundle1.putString("CourseCategory", "newest");
                Intent intentNewest = new Intent(getActivity(), NewestCourseActivity.class);
                intentNewest.putExtra("CourseCategory", bundle1);
                startActivity(intentNewest);
                break;
            case R.id.mFindTeacherMore:
                // The teacher list screen is opened with no extras.
                startActivity(new Intent(getActivity(), TeacherActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * This is an inner class so that UpdateUI can reach the fragment's getActivity(). createView
     * makes the single ImageView that each later UpdateUI call loads into.
     */
    public class ImageViewHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The URL is Network.netWork followed directly by the path, with no separator added,
            // so one of the two must supply it. A failed load shows the no_data drawable.
            Picasso.with(getActivity()).load(Network.netWork + data).error(R.drawable.no_data).into(imageView);
        }
    }


}
