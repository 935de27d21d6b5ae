/*
 * First step of password recovery. Tapping the get-code link starts a 60-second countdown on that
 * link and posts a request for a verification code. A successful JSON reply fills the code field
 * and shows the code in a toast. The next button opens FindPassSucActivity. The back icon returns
 * to login. The contact link opens the same SMS/call dialog and permission flow as the success
 * screen. Permission results come back through onRequestPermissionsResult and doPermisssions,
 * keyed by two request codes.
 */
package com.alsania.zymk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.alsania.zymk.R;
import com.alsania.zymk.been.CodeBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MClearEditText;
import com.alsania.zymk.util.MyCountDownTimer;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FindPasswordActivity extends AppCompatActivity {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mPhone)
    MClearEditText mPhone;
    @BindView(R.id.mCode)
    MClearEditText mCode;
    @BindView(R.id.mNext)
    Button mNext;
    @BindView(R.id.mContact)
    TextView mContact;
    /**
     * Built once in onCreate, so it must exist before any get-code click calls start().
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set on each contact click right before dialogContact, which reads them as the dialog's show
     * and dismiss animations.
     */
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;
    /**
     * The two request codes share one permission pair, and doPermisssions tells them apart only by
     * these values.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int MY_PERMISSIONS_REQUEST_SEND_MASG = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mTitleSearch.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("找回密码");
        // 60000 ms total with 1000 ms steps gives 60 ticks. The timer is bound to mGetCode.
        myCountDownTimer= new MyCountDownTimer(60000, 1000, mGetCode);
    }


    @OnClick({R.id.mBack, R.id.mGetCode, R.id.mNext, R.id.mContact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGetCode://获取验证码
                // The countdown starts before the request is made, so it runs whether or not the
                // request succeeds.
                myCountDownTimer.start();
                initNet();
                break;
            case R.id.mBack:
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            // This activity is not finished here, so it stays below the success screen on the back
            // stack.
            case R.id.mNext:
                startActivity(new Intent(this,FindPassSucActivity.class));
                break;
            case R.id.mContact:
                mBasIn = new BounceTopEnter();
                mBasOut = new SlideBottomExit();
                dialogContact();
                break;
        }
    }
    /**
     * Asks the server for a verification code. The phone number is taken from the "username" entry
     * in the "Infor" preferences, not from the mPhone field. If that entry was never stored, an
     * empty string is sent.
     */
    private void initNet() {
        SharedPreferences sharedPreferences = getSharedPreferences("Infor",
                MODE_PRIVATE);
        String phone =sharedPreferences.getString("username","");

        // The request is a form POST to Network.authCode, with parameters built by
        // Params.authCode. The result arrives in one of the two callbacks below.
        OkHttpUtils.post().url(Network.authCode).params(Params.authCode(phone)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or transport failure is logged and reported with a generic
                        // failure toast. The countdown that was already started keeps running.
                        Log.e("code",e.toString());
                        CustomToast.showToast(FindPasswordActivity.this,"获取失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("code",response.toString());
                        Gson gson = new Gson();
                        // The reply is parsed into CodeBeen. Only an errorCode of "suc" counts as
                        // success. In that case the body's content is put into mCode and also
                        // shown in a toast. Any other errorCode shows the failure toast.
                        CodeBeen codeBeen = gson.fromJson(response,CodeBeen.class);
                        if (codeBeen.getErrorCode().equals("suc")){
                            mCode.setText(codeBeen.getBody().getContent());
                            CustomToast.showToast(FindPasswordActivity.this,"验证码："+codeBeen.getBody().getContent());
                        }else {
                            CustomToast.showToast(FindPasswordActivity.this,"获取失败");
                        }
                    }
                });
    }
    /**
     * Builds the title-less contact dialog. The left button is SMS and the right button is call,
     * and the listeners passed to setOnBtnClickL are in that same order.
     */
    private void dialogContact() {
        final NormalDialog dialog = new NormalDialog(FindPasswordActivity.this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("000-0000-0000")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#0f0f0f"))
                .dividerColor(Color.parseColor("#d2d2d2"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("发短信", "打电话")
                .btnTextColor(Color.parseColor("#1fc8ae"),Color.parseColor("#1fc8ae"))
                .btnPressColor(Color.parseColor("#999999"))
                .widthScale(0.85f)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//发消息
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Below Android M there is no runtime check, so the SMS composer opens
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When SEND_SMS is missing, the code either shows a toast and opens
                            // the settings page (if a rationale is due) or requests SEND_SMS and
                            // CALL_PHONE together under the SMS code.
                            if (ActivityCompat.checkSelfPermission(FindPasswordActivity.this, Manifest.permission.SEND_SMS)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Should we show an explanation?
                                if (ActivityCompat.shouldShowRequestPermissionRationale(FindPasswordActivity.this,
                                        Manifest.permission.SEND_SMS)) {
                                    CustomToast.showToast(FindPasswordActivity.this,"需要发短信权限联系辅导员");
                                    setPermissions();

                                } else {
                                    // No explanation needed, we can request the permission.

                                    ActivityCompat.requestPermissions(FindPasswordActivity.this,
                                            new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_SEND_MASG);
                                }
                            }else {
                                sendMgs();
                            }
                        }else {
                            sendMgs();
                        }
                    }
                },
                new OnBtnClickL() {//打电话
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Mirrors the SMS branch for CALL_PHONE, with the request made under
                            // the call code.
                            if (ActivityCompat.checkSelfPermission(FindPasswordActivity.this, Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Should we show an explanation?
                                if (ActivityCompat.shouldShowRequestPermissionRationale(FindPasswordActivity.this,
                                        Manifest.permission.CALL_PHONE)) {
                                    CustomToast.showToast(FindPasswordActivity.this,"需要打电话权限联系辅导员");
                                    setPermissions();
                                } else {
                                    // No explanation needed, we can request the permission.
                                    ActivityCompat.requestPermissions(FindPasswordActivity.this,
                                            new String[]{Manifest.permission.SEND_SMS,Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            }else {
                                callPhone();
                            }
                        }else {
                            callPhone();
                        }
                    }
                }
        );
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doPermisssions(requestCode,grantResults);
    }
    /**
     * Result indices follow the requested order {SEND_SMS, CALL_PHONE}: the call code reads index
     * 1 and the SMS code reads index 0. An empty result, which comes from an interrupted request,
     * fails the length check and falls into the settings branch.
     */
    private void doPermisssions(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                if (grantResults.length > 1
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    callPhone();
                } else {
                    CustomToast.showToast(this,"未授予权限，拨打电话失败\n请给予权限");
                    setPermissions();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_SEND_MASG:{
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    sendMgs();
                } else {
                    CustomToast.showToast(this,"未授予权限，发短信失败\n请给予权限");
                    setPermissions();
                }
                return;
            }
        }
    }
    /**
     * Sends the user to this app's system details page, where permissions can be granted by hand.
     */
    private void setPermissions() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
    /**
     * Opens a messaging app addressed to the contact number. Nothing is sent without the user.
     */
    private void sendMgs() {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:00000000000"));
        startActivity(smsIntent);
    }
    /**
     * ACTION_CALL places the call at once and requires CALL_PHONE. Without that permission the
     * method silently does nothing.
     */
    private  void callPhone (){
        Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:00000000000"));
        if (ActivityCompat.checkSelfPermission(FindPasswordActivity.this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(phoneIntent);
        }
    }
}
