/*
 * Shows a person's detail screen and lets the user phone them. onCreate inflates the layout, binds
 * the views, and on KitKat and older sets the status bar colour. It then shows the back arrow,
 * sets the title and writes the launching intent's "name" extra into mName. A tap on the call icon
 * goes to setCallPhone. On Android 6.0 and later, setCallPhone starts ACTION_CALL only once
 * CALL_PHONE is held; otherwise it opens the settings page or asks for the permission. The answer
 * to that request comes back through onRequestPermissionsResult under the same request code.
 */
package com.alsania.zymk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;

public class DetailedInformationActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mHeadImg)
    CircleImageView mHeadImg;
    @BindView(R.id.mIdentity)
    TextView mIdentity;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mCallPhone)
    ImageView mCallPhone;
    @BindView(R.id.mClass)
    TextView mClass;
    @BindView(R.id.mSend)
    Button mSend;
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult; results
     * under any other code fall to the default branch and are ignored.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE=1;//定义权限
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_information);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        // Only API level 19 (KitKat) and below get the theme colour passed to SetStatusbar; newer
        // levels skip the call.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(DetailedInformationActivity.this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("详细资料");
        mTitleSearch.setVisibility(View.GONE);
        // getStringExtra returns null when the caller put no "name" extra, and setText(null) then
        // leaves the field empty.
        mName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick({R.id.mBack, R.id.mCallPhone, R.id.mSend})
    public void onClick(View view) {
        // Dispatch is by view id: back closes the screen, and the call icon goes through the
        // permission flow in setCallPhone.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCallPhone:
                setCallPhone();
                break;
        }
    }

    /**
     * Before API 23 permissions are granted at install time, so the outer else dials straight
     * away; from API 23 the runtime check decides between dialing, asking and opening settings.
     */
    private void setCallPhone(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(DetailedInformationActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is true after the user has denied the
                // permission before. In that case the toast explains why it is needed and the
                // app-details page opens, instead of the request dialog being shown again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(DetailedInformationActivity.this, Manifest.permission.CALL_PHONE)) {
                    CustomToast.showToast(DetailedInformationActivity.this, "需要打电话权限联系您的朋友");
                    setPermissions();
                } else {
                    // SEND_SMS is at index 0 and CALL_PHONE at index 1; onRequestPermissionsResult
                    // reads grantResults[1] and depends on this order.
                    ActivityCompat.requestPermissions(DetailedInformationActivity.this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }

            } else {
                // ACTION_CALL places the call without a confirmation step and needs CALL_PHONE,
                // which this branch has just confirmed.
                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000"));
                startActivity(call);
            }
        } else {
            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000"));
            startActivity(call);
        }
    }

    /**
     * Sends the user to the system app-details page for this package, built from a "package:" URI
     * of getPackageName(); nothing here re-checks the permission when the user returns.
     */
    private void setPermissions() {
        //转到应用详情设置界面，由用户授予权限
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent); //设置完成后返回到原来的界面
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The length check guards index 1, since a request the user cancels yields an
                // empty array. For example, results {DENIED, GRANTED} still count as success,
                // because only the CALL_PHONE slot is read.
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:00000000000"));
                    // If checkSelfPermission still reports CALL_PHONE missing, the same
                    // rationale-or-request branch as in setCallPhone runs. This block has no
                    // return, so startActivity below follows in every case.
                    if (ActivityCompat.checkSelfPermission(DetailedInformationActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(DetailedInformationActivity.this, Manifest.permission.CALL_PHONE)) {
                            CustomToast.showToast(DetailedInformationActivity.this, "需要打电话权限联系您的朋友");
                            setPermissions();
                        } else {
                            ActivityCompat.requestPermissions(DetailedInformationActivity.this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        }

                    }
                    startActivity(call);
                } else {
                    // Reached on denial or an empty result: a toast tells the user the call
                    // failed, then the settings page opens so the permission can be granted there.
                    CustomToast.showToast(DetailedInformationActivity.this, "未授予权限，拨打电话失败\n请给予权限");
                    setPermissions();
                }
                break;
            default:break;
        }
    }
}
