/*
 * Lets the user change the account password using two password fields and a button that validates
 * the input and posts it to the server. Each field has a check box that shows or masks its text.
 * onClick trims both entries and refuses empty or identical ones with a toast; otherwise it hands
 * them to initNet. initNet adds the token saved in the "Infor" preferences and posts through
 * OkHttpUtils. A reply whose errorCode is "suc" sends the user to the login screen and closes this
 * one; any other code clears the old-password field and shows the server's msg.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MySetPosswordActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mOldPassword)
    EditText mOldPassword;
    @BindView(R.id.mOldControl)
    CheckBox mOldControl;
    @BindView(R.id.mNew)
    TextView mNew;
    @BindView(R.id.mNewPassword)
    EditText mNewPassword;
    @BindView(R.id.mNewControl)
    CheckBox mNewControl;
    @BindView(R.id.mModify)
    Button mModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_possword);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("修改密码");
        mTitleSearch.setVisibility(View.GONE);

        // Checked shows the old password as plain text and unchecked masks it again; the
        // new-password box below works the same way on its own field.
        mOldControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //设置EditText文本为可见的
                    mOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text; for "abc" the selection goes to index 3.
                    mOldPassword.setSelection(mOldPassword.getText().length());

                } else {
                    mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mOldPassword.setSelection(mOldPassword.getText().length());

                }
            }
        });

        mNewControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //设置EditText文本为可见的
                    mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mNewPassword.setSelection(mNewPassword.getText().length());

                } else {
                    mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mNewPassword.setSelection(mNewPassword.getText().length());

                }
            }
        });
    }

    @OnClick({R.id.mBack, R.id.mModify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mModify:
                // Both entries are trimmed, so a field holding only spaces counts as empty, and
                // leading or trailing spaces are never sent.
                String newpwd=mNewPassword.getText().toString().trim();
                String oldpwd=mOldPassword.getText().toString().trim();

                // If either field is empty after trimming, the handler stops here with a toast and
                // sends no request.
                if (newpwd.equals("") || newpwd == null|| oldpwd==null||oldpwd.equals("")){
                    CustomToast.showToast(MySetPosswordActivity.this,"密码不能为空");
                } else if (newpwd.equals(oldpwd)){
                    mOldPassword.setText("");
                    mNewPassword.setText("");
                    CustomToast.showToast(MySetPosswordActivity.this,"新旧密码不能相同！");

                }else {
                    // initNet takes the new password first and the old one second; it passes them
                    // to Params.modifyPWD in the opposite order.
                    initNet(newpwd,oldpwd);
                }
                break;
        }
    }
    //修改密码请求
    private void initNet(String newPwd,String oldPwd) {
        // The saved token goes with the request; if none was saved, the default empty string is
        // sent instead.
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        String token = sp.getString("token", "");
        OkHttpUtils
                .post()
                .url(Network.modifyPWD)
                .params(Params.modifyPWD(oldPwd,newPwd,token))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or HTTP failure only a toast appears, and both fields keep
                        // their text so the user can send again.
                        Log.e("pwd",e.toString());
                        CustomToast.showToast(MySetPosswordActivity.this,"网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("pwd",response.toString());
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // getString throws JSONException if a key is absent, so a reply
                            // lacking errorCode or msg reaches only the catch below, which prints
                            // the trace and shows the user nothing.
                            String errorCode=jsonObject.getString("errorCode");
                            String mesg=jsonObject.getString("msg");
                            // Only the exact errorCode "suc" counts as success; any other value is
                            // treated as a refusal.
                            if ("suc".equals(errorCode)){
                                CustomToast.showToast(MySetPosswordActivity.this,"修改成功！");
                                // After success the login screen opens and finish removes this
                                // screen, so back from login does not return to the password form.
                                startActivity(new Intent(MySetPosswordActivity.this,LoginActivity.class));
                                finish();
                            }else {
                                // Only the old-password field is cleared; the new one is kept, so
                                // the user need only retype the old password.
                                mOldPassword.setText("");
                                CustomToast.showToast(MySetPosswordActivity.this,mesg.toString()+"请重新输入！");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
