/*
 * Password recovery screen: the user types an email, which is checked locally and then posted with
 * the stored login token to the find-mail endpoint. The contact link opens a dialog offering an
 * SMS or a phone call to one fixed number. On Android M and above each action first passes a
 * runtime permission check. The request code then carries the chosen action through
 * onRequestPermissionsResult, so it can resume after the user answers.
 */
package com.alsania.zymk.activity;

import android.Manifest;
import android.content.Intent;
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
import com.alsania.zymk.been.FindMailBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MClearEditText;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class FindMailActivity extends AppCompatActivity {

    /**
     * Enter and exit animations for the contact dialog; they are created anew on every contact
     * tap, just before dialogContact reads them.
     */
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mMail)
    MClearEditText mMail;
    @BindView(R.id.mNext)
    Button mNext;
    @BindView(R.id.mContact)
    TextView mContact;
    /**
     * Request codes returned by onRequestPermissionsResult; they tell doPermisssions whether a
     * grant should resume the call or the SMS.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int MY_PERMISSIONS_REQUEST_SEND_MASG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_mail);
        ButterKnife.bind(this);
        // The status bar colour is only set by hand on API 19 and lower.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this,getResources().getColor(R.color.theme));
        }
        mTitleSearch.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("找回密码");
    }
    @OnClick({R.id.mBack,R.id.mNext,R.id.mContact})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.mBack:
                finish();
                break;
            case R.id.mNext:
                mMail.getText().toString().trim();
                // Checks run in order: an empty field stops with a toast, then a format failure
                // stops with another, and only a well-formed address reaches netMail.
                if(mMail.getText().toString().trim()==null||mMail.getText().toString().trim().equals("")){
                    CustomToast.showToast(this,"邮箱不能为空");
                }else {
                    if(isEmail(mMail.getText().toString().trim())){
                        netMail();
                    }else {
                        CustomToast.showToast(this,"邮箱格式错误");
                    }
                }
                break;
            case R.id.mContact:
                // These must be assigned before dialogContact runs, because the dialog passes them
                // to showAnim and dismissAnim.
                mBasIn = new BounceTopEnter();
                mBasOut = new SlideBottomExit();
                dialogContact();
                break;
        }

    }
     //找回密码
    private void netMail(){
        // Disabling the button keeps a second tap from sending a duplicate request while one is
        // pending; both callbacks restore the label and re-enable it.
        mNext.setText("找回中");
        mNext.setEnabled(false);
        OkHttpUtils
                .post()
                .url(Network.findMail)
                .addParams("token", LoginData.getInstance().getToken())
                .addParams("email",mMail.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.showToast(FindMailActivity.this,"网络错误");
                        mNext.setText("找回密码");
                        mNext.setEnabled(true);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The body is logged at error level before parsing, on every response.
                        Log.e("response",response.toString());
                        mNext.setText("找回密码");
                        mNext.setEnabled(true);
                        Gson gson=new Gson();
                        // The JSON reply is mapped onto FindMailBeen; an errorCode of "suc" counts
                        // as success, and any other code shows the server's msg text instead.
                        FindMailBeen findMailBeen=gson.fromJson(response,FindMailBeen.class);
                        if(findMailBeen.getErrorCode().equals("suc")){
                            CustomToast.showToast(FindMailActivity.this,"找回密码成功，请去邮箱查看");
                        }else {
                            CustomToast.showToast(FindMailActivity.this,findMailBeen.getMsg());
                        }
                    }
                });
    }
    //判断邮箱
    public boolean isEmail(String email){
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
    private void dialogContact(){
        final NormalDialog dialog = new NormalDialog(this);
        // Shows the contact number with two buttons. The first button text, for sending an SMS,
        // pairs with the first listener below, and the second, for calling, pairs with the second.
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("100-0000-0000")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#0f0f0f"))
                .dividerColor(Color.parseColor("#d2d2d2"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("发短信","打电话")
                .btnTextColor(Color.parseColor("#1fc8ae"),Color.parseColor("#1fc8ae"))
                .btnPressColor(Color.parseColor("#999999"))
                .widthScale(0.85f)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Below Android M permissions are granted at install time, so the action
                        // runs at once without a runtime check.
                        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                            sendMgs();
                        }else {
                            if (ActivityCompat.checkSelfPermission(FindMailActivity.this, Manifest.permission.SEND_SMS
                            ) != PackageManager.PERMISSION_GRANTED) {
                                // When the system says a rationale should be shown, the user has
                                // denied before. The code then explains with a toast and opens the
                                // app's settings page instead of asking again.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(FindMailActivity.this,
                                        Manifest.permission.SEND_SMS)) {
                                    CustomToast.showToast(FindMailActivity.this,"需要发短信权限联系辅导员");
                                    setPermissions();
                                } else {
                                    // Both permissions are asked for together, so grantResults
                                    // comes back with SEND_SMS at index 0 and CALL_PHONE at index
                                    // 1 under request code 2.
                                    ActivityCompat.requestPermissions(FindMailActivity.this,
                                            new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_SEND_MASG);
                                }
                            }else {
                               sendMgs();
                            }
                        }
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                            callPhone();
                        }else {
                            if (ActivityCompat.checkSelfPermission(FindMailActivity.this, Manifest.permission.CALL_PHONE
                            ) != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(FindMailActivity.this,
                                        Manifest.permission.CALL_PHONE)) {
                                    CustomToast.showToast(FindMailActivity.this,"需要打电话权限联系辅导员");
                                    setPermissions();
                                } else {
                                    // Same pair in the same order, but under request code 1, so a
                                    // grant resumes the call.
                                    ActivityCompat.requestPermissions(FindMailActivity.this,
                                            new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                }
                            }else {
                               callPhone();
                            }
                        }
                    }
                });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both dialog paths funnel their answers through here to resume the action or fall back to
        // settings.
        doPermisssions(requestCode,grantResults);
    }
    //处理权限请求结果
    private void doPermisssions(int requestCode,int[] grantResults){
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // The length check guards the index, since two permissions were requested. Index 1
                // is CALL_PHONE, given the order of the requested array. Any denial or a short
                // result opens the settings page.
                if(grantResults.length>1&&grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    callPhone();
                }else {
                    CustomToast.showToast(this,"未授予权限，拨打电话失败\n请给予权限");
                    setPermissions();
                }
                break;
            case MY_PERMISSIONS_REQUEST_SEND_MASG:
                // For the SMS path only index 0, SEND_SMS, decides; CALL_PHONE's answer is ignored
                // here.
                if(grantResults.length>1&& grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    sendMgs();
                }else {
                    CustomToast.showToast(this,"未授予权限，发短信失败\n请给予权限");
                    setPermissions();
                }
                break;
        }
    }
    //设置权限
    private void setPermissions(){
        // Opens the system's details page for this app's own package, where the user can grant the
        // permissions by hand.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
    //发短信
    private void sendMgs(){
        // ACTION_SENDTO with an smsto URI hands off to a messaging app with the recipient filled
        // in; the user sends from there.
        Intent intent =new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:10000000000"));
        startActivity(intent);
    }
    //打电话
    private void callPhone(){
      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:10000000000"));
        // ACTION_CALL dials straight away and needs CALL_PHONE, so the check runs again here.
        // Without the grant, startActivity is never reached and nothing happens.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }
}
