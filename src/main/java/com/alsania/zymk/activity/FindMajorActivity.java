/*
 * Course listing screen with two tabs over a ViewPager, each tab holding its own
 * PopularCouseFragment. onCreate fills the fragment list, then sets the adapter, then links the
 * tab strip, in that order. The filter control opens a popup on the right at three quarters of the
 * screen width. The popup holds three groups of chip-like checkboxes, each starting with an "all"
 * entry that is locked on. The department and major groups are clipped to a fixed height until
 * their "more" toggle is checked, and the activity window is dimmed while the popup is open, then
 * restored when it closes.
 */
package com.alsania.zymk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alsania.zymk.R;
import com.alsania.zymk.fragment.PopularCouseFragment;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MyViewGroupScreen;
import com.alsania.zymk.util.SetStatusbar;

import java.util.ArrayList;
import java.util.List;

public class FindMajorActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPagerTab)
    ViewPager mViewPagerTab;
    @BindView(R.id.mScreen)
    RelativeLayout mScreen;
    /**
     * Rebuilt on every tap of the filter control, together with the group views and checkboxes
     * below, so choices made in one opening are not kept for the next.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout mLayout;
    private LinearLayout mLayout1;
    /**
     * Containers in the popup layout; initData adds the generated checkboxes to them, so they must
     * be looked up first.
     */
    private MyViewGroupScreen mDepartment,mMajor;
    private MyViewGroupScreen mState;
    /**
     * getPageTitle indexes this array by pager position, so it needs at least as many entries as
     * fragments holds: two of each now.
     */
    String [] titles={"最新课程","人气课程"};
    List<Fragment> fragments=new ArrayList<>();
    /**
     * Department labels. Repeated labels are not merged; each entry gets its own checkbox with its
     * own index id.
     */
    String [] items={"商贸旅游","商贸旅游","商贸旅游","商贸旅游","商贸旅游","广告设计","园林过程","金融投资"};
    String [] items1={"电子商务","广告设计","园林过程","金融投资","AR","大数据","VR"};
    String[] items2={"即将开课","已开课","已结束"};
    /**
     * One array per group, each one longer than its label array: slot 0 holds the "all" box and
     * slot i shows label i-1.
     */
    private CheckBox[] checkBoxs,checkBoxs1,checkBoxs2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findmajior);
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this,getResources().getColor(R.color.theme));
        }
        // init must fill fragments before setAdapter, because the adapter's getCount reads the
        // list size; the tab strip is linked last, once the pager has an adapter.
        init();
        setAdapter();
        viewPagerWithTabLayout();
    }
    //给TabLayout关联ViewPager
    private void viewPagerWithTabLayout(){
     // The tab strip builds its tabs from the pager's adapter, so this runs only after setAdapter.
     mTabLayout.setViewPager(mViewPagerTab);
    }

    private void setAdapter() {
        MyAdapter myAdapter=new MyAdapter(getSupportFragmentManager());
        mViewPagerTab.setAdapter(myAdapter);
    }

    /**
     * Serves pages straight from the activity's fragments list and their titles from titles, by
     * the same position.
     */
    private class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
    /**
     * Two separate fragment instances are added, one per tab, matching the two entries in titles.
     */
    private void init() {
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("电子商务");
        PopularCouseFragment p1=new PopularCouseFragment();
        fragments.add(p1);
        PopularCouseFragment p2=new PopularCouseFragment();
        fragments.add(p2);

    }
    //点击事件
    @OnClick({R.id.mBack,R.id.mScreen,R.id.mTitleSearch})
    public void OnClick(View view){
        // The back icon closes the screen, the filter control opens the popup, and the search icon
        // only shows a toast.
        switch (view.getId()){
            case R.id.mTitleSearch:
                CustomToast.showToast(this,"mTitleSearch");
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.mScreen:
                popupwindow();
                break;
            default:
                break;
        }
    }
    //筛选框
    private void popupwindow() {
        // 获取自定义布局文件的视图
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_screen, null);
        //通过WindowManager获得屏幕宽度
        WindowManager wm = this.getWindowManager();
        // The popup width is computed from this as width/4*3. Division happens first and
        // truncates, so 1080 gives 270*3 = 810, and 1081 also gives 810.
        int width = wm.getDefaultDisplay().getWidth();
        // All lookups run against the freshly inflated popup view, not the activity layout.
        mDepartment = popupView.findViewById(R.id.mDepartment);//部门
        mMajor = (MyViewGroupScreen) popupView.findViewById(R.id.mMajor);//专业
        mState = popupView.findViewById(R.id.mState);//状态
        mLayout = popupView.findViewById(R.id.mLayout);//部门框
        mLayout1 = popupView.findViewById(R.id.mLayout1);//专业框
        CheckBox mDepartMore = popupView.findViewById(R.id.mDepartMore);//部门更多
        CheckBox mMajorMore = popupView.findViewById(R.id.mMajorMore);//专业更多
        // 创建一个PopupWindow:参数1:contentview 参数2:宽度 参数3:高度 参数4:是否获取焦点
        mPopupWindow = new PopupWindow(popupView, (width/4*3),WindowManager.LayoutParams.MATCH_PARENT,true);
        // 设置PopupWindow是否响应触摸事件
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow是否响应外部区域的点击
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationRight);
        // Both sections are clipped to 180 pixels so only their first rows show until the matching
        // "more" box is checked.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mLayout1.getLayoutParams();
        layoutParams1.height =180;
        layoutParams2.height =180;
        mLayout.setLayoutParams(layoutParams1);
        mLayout1.setLayoutParams
                (layoutParams2);
        // This must come after the group views are found above, since initData adds children to
        // them.
        initData();
        // 设置PopupWindow显示在右侧
        mPopupWindow.showAtLocation(mScreen, 5,0 ,0);
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener sets it back to 1.
        backgroundAlpha(0.5f);
        // 设置PopupWindow退出事件
        mPopupWindow.setOnDismissListener(new popupwindowdismisslistener());
        // Checking "more" lets the department section grow to fit all its chips; unchecking clips
        // it back to 180 pixels. setLayoutParams is called again so the change is laid out.
        mDepartMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
               if(isChecked){
                   layoutParam.height =LinearLayout.LayoutParams.WRAP_CONTENT;
                   mLayout.setLayoutParams
                           (layoutParam);
               }else {
                   layoutParam.height =180;
                   mLayout.setLayoutParams
                           (layoutParam);
               }
            }
        });
        // Same expand and collapse for the major section, using its own layout params.
        mMajorMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LinearLayout.LayoutParams layoutParam1 = (LinearLayout.LayoutParams) mLayout1.getLayoutParams();
                if(isChecked){
                    layoutParam1.height =LinearLayout.LayoutParams.WRAP_CONTENT;
                    mLayout1.setLayoutParams(layoutParam1);
                }else {
                    layoutParam1.height =180;
                    mLayout1.setLayoutParams(layoutParam1);
                }
            }
        });
    }
    /**
     * Builds the three groups the same way: an "all" box first, then one box per label, each added
     * to its group view in array order.
     */
    private void initData(){//新建多选框
        // 为每组选项创建多选框，第一个为“全部”
        checkBoxs = new CheckBox[items.length + 1];
        // With an empty label array no box is created at all, not even "all", and slot 0 of the
        // array stays null.
        if (items.length > 0) {
            for (int i = 0; i < items.length + 1; i++) {
                final CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                int transparentColor = 0;
                // A transparent button drawable hides the tick box, so each checkbox shows only
                // its text over the selector background, like a chip.
                checkBox.setButtonDrawable(new ColorDrawable(transparentColor));
                if (i == 0) {
                    checkBox.setTextColor(getResources().getColorStateList(
                            R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    // The "all" box starts checked and is disabled, so the user cannot untick it.
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                    checkBoxs[0] = checkBox;
                    checkBoxs[0].setText("全部");
                    // The view id equals the array index, so a box can be mapped back to its slot;
                    // the same ids repeat in each group.
                    checkBoxs[0].setId(0);
                    mDepartment.addView(checkBoxs[0]);
                    checkBoxs[0].setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                }
                            });
                } else {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    checkBoxs[i] = checkBox;
                    // The label index is shifted by one because slot 0 is "all". For example, i =
                    // 6 reads items[5], which shows "广告设计".
                    checkBoxs[i].setText(items[i - 1]);
                    checkBoxs[i].setId(i);
                    mDepartment.addView(checkBoxs[i]);
                    checkBoxs[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        }
                    });
                }
            }
        }
//专业
        checkBoxs1 = new CheckBox[items1.length + 1];
        // Major group: same layout as the department group, filled from items1 into mMajor.
        if (items1.length > 0) {
            for (int i = 0; i < items1.length + 1; i++) {
                final CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                int transparentColor = 0;
                checkBox.setButtonDrawable(new ColorDrawable(transparentColor));
                if (i == 0) {
                    checkBox.setTextColor(getResources().getColorStateList(
                            R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                    checkBoxs1[0] = checkBox;
                    checkBoxs1[0].setText("全部");
                    checkBoxs1[0].setId(0);
                    mMajor.addView(checkBoxs1[0]);
                    checkBoxs1[0].setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                }
                            });
                } else {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    checkBoxs1[i] = checkBox;
                    checkBoxs1[i].setText(items1[i - 1]);
                    checkBoxs1[i].setId(i);
                    mMajor.addView(checkBoxs1[i]);
                    checkBoxs1[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        }
                    });
                }
            }
        }
//状态
        checkBoxs2 = new CheckBox[items2.length + 1];
        // State group: same again, filled from items2 into mState; it has no "more" toggle or
        // height clip.
        if (items2.length > 0) {
            for (int i = 0; i < items2.length + 1; i++) {
                final CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                int transparentColor = 0;
                checkBox.setButtonDrawable(new ColorDrawable(transparentColor));
                if (i == 0) {
                    checkBox.setTextColor(getResources().getColorStateList(
                            R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                    checkBoxs2[0] = checkBox;
                    checkBoxs2[0].setText("全部");
                    checkBoxs2[0].setId(0);
                    mState.addView(checkBoxs2[0]);
                    checkBoxs2[0].setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                }
                            });
                } else {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                    checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                    checkBoxs2[i] = checkBox;
                    checkBoxs2[i].setText(items2[i - 1]);
                    checkBoxs2[i].setId(i);
                    mState.addView(checkBoxs2[i]);
                    checkBoxs2[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        }
                    });
                }
            }
        }
    }
    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha runs from 0, fully transparent, to 1, opaque, and applies to the activity
        // window behind the popup, not to the popup itself.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    // 弹窗消失时恢复背景透明度
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
