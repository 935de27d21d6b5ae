/*
 * Lets the user pick filter labels from two fixed lists and returns the choice to the calling
 * screen. initView turns each string in items into a styled CheckBox inside mField, and each
 * string in items1 into one inside mType, keeping them in checkBoxs and checkBoxs1. When mSure is
 * tapped, onClick walks both arrays in order, joins the checked labels with single spaces and
 * returns them under "type" with RESULT_OK. The back button finishes without setting a result, so
 * the caller receives RESULT_CANCELED.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.MyViewGroup;
import com.alsania.zymk.util.SetStatusbar;

public class DiskChooseActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mSure)
    TextView mSure;
    @BindView(R.id.mField)
    MyViewGroup mField;
    @BindView(R.id.mType)
    MyViewGroup mType;

    /**
     * Labels for the mField group, shown in this order; each index also becomes the matching
     * CheckBox's id.
     */
    String[] items = new String[]{"不限", "电子商务", "广告设计", "生物学", "BBC", "园林工程", "大数据", "VR"};
    /**
     * Labels for the mType group; "BBC" is in both lists, so it appears twice in the result when
     * both copies are checked.
     */
    String[] items1 = new String[]{"不限", "图片jpg", "视频mp4", "文档doc", "BBC", "音频wav"};
    /**
     * Filled by initView during onCreate; onClick iterates both arrays, so they must exist before
     * mSure can be handled.
     */
    private CheckBox[] checkBoxs;
    private CheckBox[] checkBoxs1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_choose);
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(DiskChooseActivity.this, getResources().getColor(R.color.theme));
        }
        initView();
    }

    private void initView() {
        checkBoxs = new CheckBox[items.length];
        // An empty items array simply produces no boxes; the loop would run zero times even
        // without this check.
        if (items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                CheckBox checkBox = new CheckBox(DiskChooseActivity.this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                // A transparent button drawable hides the tick, so the checked state shows only
                // through the background selector and the text colour selector.
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                checkBoxs[i] = checkBox;
                checkBoxs[i].setText(items[i]);
                // Ids run from 0 to 7 here and from 0 to 5 in mType, so the same id occurs in both
                // groups and an id alone does not identify the group.
                checkBoxs[i].setId(i);
                mField.addView(checkBoxs[i]);
                checkBoxs[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                });
            }
        }
        // Same construction for the mType group, reading items1 into checkBoxs1.
        checkBoxs1 = new CheckBox[items1.length];
        if (items1.length > 0) {
            for (int i = 0; i < items1.length; i++) {
                CheckBox checkBox = new CheckBox(DiskChooseActivity.this);
                checkBox.setPadding(40, 10, 40, 10);
                checkBox.setTextSize(12);
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setTextColor(getResources().getColorStateList(R.color.checktext_selector));
                checkBox.setBackgroundResource(R.drawable.checkbg_selector);
                checkBoxs1[i] = checkBox;
                checkBoxs1[i].setText(items1[i]);
                checkBoxs1[i].setId(i);
                mType.addView(checkBoxs1[i]);
                checkBoxs1[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                });
            }
        }
    }

    /**
     * Back closes the screen; mSure hands the checked labels of both groups back.
     */
    @OnClick({R.id.mBack, R.id.mSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSure:
                StringBuilder type = new StringBuilder();
                for (CheckBox checkBox : checkBoxs) {
                    // A space is added only when text is already present, so there is never a
                    // leading or doubled separator. For example, checking 电子商务 and VR in mField
                    // and 视频mp4 in mType gives "电子商务 VR 视频mp4". 不限 is appended like any other
                    // label.
                    if (checkBox.isChecked()) type.append(type.length() > 0 ? " " : "").append(checkBox.getText());
                }
                for (CheckBox checkBox : checkBoxs1) {
                    if (checkBox.isChecked()) type.append(type.length() > 0 ? " " : "").append(checkBox.getText());
                }
                // RESULT_OK is sent even when nothing is checked, in which case the "type" extra
                // is the empty string.
                setResult(RESULT_OK, new Intent().putExtra("type", type.toString()));
                finish();
                break;
        }
    }
}
