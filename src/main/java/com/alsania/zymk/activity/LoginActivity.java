/*
 * Login screen that posts an account and password to the login endpoint. On a successful reply it
 * caches the user's profile and token, then opens MainActivity. Credentials saved in the "Infor"
 * preferences by an earlier success are filled in and submitted at once in onCreate, so a
 * returning user is logged in without tapping. The sign button and the keyboard's done action both
 * go through JudgeSign, which rejects blank input before calling initNet. initNet disables the
 * button while a request is pending, and the error and rejection paths enable it again.
 */
package com.alsania.zymk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.alsania.zymk.MainActivity;
import com.alsania.zymk.R;
import com.alsania.zymk.been.LoginBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.CustomToastLogin;
import com.alsania.zymk.util.MClearEditText;
import com.alsania.zymk.util.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class LoginActivity extends Activity {

    /**
     * These four fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.mId)
    MClearEditText mId;
    @BindView(R.id.mPassword)
    MClearEditText mPassword;
    @BindView(R.id.mSign)
    Button mSign;
    @BindView(R.id.mForget)
    TextView mForget;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag lets the layout draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View view = View.inflate(this, R.layout.activity_login, null);
        setContentView(view);
        // Binding has to follow setContentView so the ids exist in the window.
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        // The stored defaults are empty strings, so a first launch, or a save missing either
        // value, skips the automatic login.
        if(!username.equals("")&&!password.equals("")){
            mId.setText(username);
            mPassword.setText(password);
            initNet(username,password);
        }
        onKeyListener();
    }

    private void initNet(final String name,final String pwd) {
        // Disabling the button keeps a second request from starting while this one is pending.
        mSign.setText("登录中");
        mSign.setEnabled(false);
        Log.e("loginurl",Network.login);
        OkHttpUtils.post().url(Network.login)
                .params(Params.login(name,pwd))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("login",e.toString());
                        mSign.setEnabled(true);
                        mSign.setText("登录");
                        CustomToast.showToast(LoginActivity.this,"登录出错，请检查网络是否连接与账号是否正确");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        LoginBeen loginBeen = null;
                        // A malformed body leaves loginBeen null, and the check below then treats
                        // it like a rejected login.
                        try {
                            loginBeen = gson.fromJson(s, LoginBeen.class);
                        } catch (JsonParseException e) {
                            Log.e("login", e.toString());
                        }
                        // Only an errorCode of "suc" counts as success; putting the constant first
                        // also copes with a null code.
                        if(loginBeen != null && "suc".equals(loginBeen.getErrorCode())){
                            // userId is cached as text in SharePreferce and as an int in "Infor";
                            // parseInt throws NumberFormatException if the id text is not a plain
                            // integer.
                            SharePreferce.getInstance(LoginActivity.this).setCache("userId",""+loginBeen.getBody().getUserId());
                            SharedPreferences sp = LoginActivity.this.getSharedPreferences("Infor", LoginActivity.this.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("username",name);
                            edit.putString("password",pwd);
                            edit.putString("token",loginBeen.getBody().getToken());
                            edit.putInt("userId",Integer.parseInt(""+loginBeen.getBody().getUserId()));
                            edit.putString("realName",loginBeen.getBody().getRealName());
                            edit.putString("nickName",loginBeen.getBody().getNickName());
                            // A birth date of 0 is saved as an empty string instead of being
                            // formatted, so an empty birthDate means no date was given.
                            if(loginBeen.getBody().getBirthDate()==0){
                                edit.putString("birthDate","");
                            }else{
                                Log.e("birthDate",TimeUtil.getDateToString(loginBeen.getBody().getBirthDate()));
                                edit.putString("birthDate",TimeUtil.getDateString(loginBeen.getBody().getBirthDate()));
                            }
                            edit.putString("gende",loginBeen.getBody().getGende());
                            edit.putString("role",loginBeen.getBody().getRole());
                            edit.putString("college",loginBeen.getBody().getCollege());
                            edit.putString("department",loginBeen.getBody().getDepartment());
                            edit.putString("major",loginBeen.getBody().getMajor());
                            edit.putString("portrait",loginBeen.getBody().getPortrait());
                            edit.putString("phone",loginBeen.getBody().getPhone());
                            edit.putString("userClass",loginBeen.getBody().getUserClass());
                            edit.putString("academicTitle",loginBeen.getBody().getAcademicTitle());
                            edit.putString("workNumber",""+loginBeen.getBody().getWorkNumber());
                            // commit writes synchronously, so the values are stored before
                            // MainActivity is started.
                            edit.commit();
                            Log.e("sex",loginBeen.getBody().getGende());
                            // The in-memory token is what later requests send, such as the course
                            // search in MajorActivity.
                            LoginData.getInstance().setToken(loginBeen.getBody().getToken());
                            LoginActivity.this.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing takes the login screen off the back stack, so Back from
                            // the main screen does not return here.
                            LoginActivity.this.finish();
                        }else{
                            mSign.setEnabled(true);
                            mSign.setText("登录");
                            // With a null loginBeen the reply could not be parsed, so the generic
                            // network-or-account message is shown; otherwise the server's own msg
                            // is shown.
                            CustomToast.showToast(LoginActivity.this,loginBeen == null ? "登录出错，请检查网络是否连接与账号是否正确" : loginBeen.getMsg());
                        }
                    }
                });
    }

    //利用时间戳在进行时间的表示
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Lets the password field's done key submit the form the same way the sign button does.
     */
    private void onKeyListener() {
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {  //按下完成键时登录
                    JudgeSign();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * The binding class wraps this in a debouncing listener, so rapid taps on sign start one
     * request.
     */
    @OnClick({R.id.mSign, R.id.mForget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSign://登录验证
                JudgeSign();
                break;
            case R.id.mForget:
                // The forgot action opens FindMailActivity without finishing this screen.
                startActivity(new Intent(LoginActivity.this, FindMailActivity.class));
                break;
        }
    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty.
     */
    private void JudgeSign() {
        String id = mId.getText().toString().trim();
        String pass = mPassword.getText().toString().trim();
        if (id.equals("") || id == null || pass.equals("") || pass == null) {
            CustomToastLogin.showToast(LoginActivity.this, "用户名或者密码不能为空");
        } else {
            initNet(id, pass);
        }
    }

}
