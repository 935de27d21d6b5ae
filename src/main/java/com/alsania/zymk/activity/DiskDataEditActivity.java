/*
 * Shows the edit screen for a stored file entry, with its image, name, size, type and a field for
 * a new name. onCreate inflates the layout, binds the views, sets the status bar colour on KitKat
 * and older, shows the back arrow, hides search and sets the title. Clicks on mBack, mType and
 * mUpload all reach onClick, whose switch acts only on mBack by finishing the activity.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.SetStatusbar;

public class DiskDataEditActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mDataImg)
    ImageView mDataImg;
    @BindView(R.id.mDataName)
    TextView mDataName;
    @BindView(R.id.mDataSize)
    TextView mDataSize;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.mUpload)
    Button mUpload;
    @BindView(R.id.mDataNameNew)
    EditText mDataNameNew;
    @BindView(R.id.mTypeName)
    TextView mTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_data_edit);
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(DiskDataEditActivity.this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("编辑");
    }

    @OnClick({R.id.mBack, R.id.mType, R.id.mUpload})
    public void onClick(View view) {
        // Dispatch is by view id; ids with no case leave the screen unchanged.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }
}
