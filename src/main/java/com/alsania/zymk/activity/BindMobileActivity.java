/*
 * Screen for changing the bound phone number, which starts by showing the number stored in the
 * "Infor" preferences. Get-code posts the entered phone to the auth-code endpoint; on a "suc"
 * reply it fills the code field with the returned content. Confirm posts the phone, code, password
 * and stored token to the update endpoint. On success it writes the new phone back to "Infor" and
 * closes. Both requests run asynchronously through OkHttpUtils and report back through
 * StringCallback.
 */
package com.alsania.zymk.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.been.CodeBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.MClearEditText;
import com.alsania.zymk.util.SetStatusbar;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息--绑定手机
 */
public class BindMobileActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mB)
    TextView mB;
    @BindView(R.id.mBindText)
    TextView mBindText;
    @BindView(R.id.mBinded)
    RelativeLayout mBinded;
    @BindView(R.id.mPhone)
    MClearEditText mPhone;
    @BindView(R.id.mPassword)
    MClearEditText mPassword;
    @BindView(R.id.mCode)
    MClearEditText mCode;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mSure)
    Button mSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        // The same "Infor" file holds the token that initNet reads. A missing phone entry shows as
        // empty text.
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        // On KITKAT and older the status bar is tinted with the theme color. Newer versions take
        // no action in this branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        } else {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("绑定手机");
        mBindText.setText(sp.getString("phone", ""));
    }

    @OnClick({R.id.mBack, R.id.mSure, R.id.mGetCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGetCode:
                // The phone is trimmed before sending. An empty field is still posted.
                OkHttpUtils.post().url(Network.authCode).params(Params.authCode(mPhone.getText().toString().trim())).build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                CustomToast.showToast(BindMobileActivity.this, "获取失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The reply is mapped onto CodeBeen. Any errorCode other than
                                // "suc" leaves the code field unchanged and shows no message.
                                CodeBeen codeBeen = new Gson().fromJson(response, CodeBeen.class);
                                if (codeBeen.getErrorCode().equals("suc")) {
                                    mCode.setText(codeBeen.getBody().getContent());
                                }
                            }
                        });
                break;
            case R.id.mSure:
                // initNet reads the three fields at the moment of the tap, not when the code
                // arrived.
                initNet();
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }

    private void initNet() {
        String phone = mPhone.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String authCode = mCode.getText().toString().trim();
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        // This is the empty string when no token is stored, and it is sent anyway.
        String token = sp.getString("token", "");
        OkHttpUtils.post().url(Network.updatePhone)
                .params(Params.updatePhone(phone, authCode, password,token)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("E",e.toString());
                CustomToast.showToast(BindMobileActivity.this,"网络错误！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("r",response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if errorCode or msg is missing. That
                    // exception is caught below and only printed, so the user sees nothing.
                    String errorCode = jsonObject.getString("errorCode");
                    String msg = jsonObject.getString("msg");
                    if ("suc".equals(errorCode)){
                        CustomToast.showToast(BindMobileActivity.this,"修改成功！");
                        // phone is the trimmed value captured before the request, so the stored
                        // number matches what was sent. commit writes synchronously, before finish
                        // closes the screen.
                        getSharedPreferences("Infor", MODE_PRIVATE).edit().putString("phone", phone).commit();
                        finish();
                    } else {
                        // On failure the server's own msg text is shown.
                        CustomToast.showToast(BindMobileActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
