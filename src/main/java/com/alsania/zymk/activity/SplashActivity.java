/*
 * Shows the splash layout fading from 30% to full opacity over three seconds, then chooses the
 * next screen. When the "Infor" preferences hold a non-empty username and password, it posts them
 * to the login endpoint. A "suc" reply saves the user's profile and token into those same
 * preferences, hands the token to LoginData and opens MainActivity. A network error, an
 * unparseable reply or any other code opens LoginActivity instead. Every branch calls finish, so
 * Back never returns to the splash.
 */
package com.alsania.zymk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.alsania.zymk.MainActivity;
import com.alsania.zymk.R;
import com.alsania.zymk.been.LoginBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.TimeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class SplashActivity extends Activity {
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使状态栏成透明状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View views = View.inflate(this, R.layout.splash, null);
        setContentView(views);
        ImageView splashImg = views.findViewById(R.id.mSpiashImg);
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        // The fade runs on the whole inflated root, from alpha 0.3 to 1.0 over 3000 ms. redirectTo
        // is reached only from onAnimationEnd, so no login request starts before the fade
        // completes.
        AlphaAnimation anima = new AlphaAnimation(0.3f, 1.0f);
        anima.setDuration(3000);
        views.startAnimation(anima);
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * 界面跳转（分自动登录、手动登陆）
     */
    private void redirectTo() {
        //读取登陆后的信息，取账号密码组装数据
        SharedPreferences sp = getSharedPreferences("Infor", MODE_PRIVATE);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        // Both values must be non-empty. A missing key reads back as the empty default, so a first
        // run with nothing saved goes straight to LoginActivity.
        if (!username.equals("") && !password.equals("")) {
            initNet(username, password);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * @Method 初始化部分数据
     * 登陆网络请求
     */

    private void initNet(final String name, final String pwd) {
        Log.e("login", Network.login);
        // The request is asynchronous and uses the saved pair shaped by Params.login. Each
        // callback below ends by starting the next screen and finishing this one.
        OkHttpUtils.post()
                .url(Network.login)
                .params(Params.login(name, pwd))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a toast and falls back to manual login. The
                        // saved credentials are left in place, so the next launch tries auto-login
                        // again.
                        Log.e("login", e.toString());
                        CustomToast.showToast(SplashActivity.this, "登录出错，请检查网络是否连接与账号是否正确");
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        LoginBeen parsed = null;
                        // A body Gson cannot parse is logged and leaves parsed null instead of
                        // crashing the callback. The check below treats that like a failed login.
                        try {
                            parsed = gson.fromJson(response, LoginBeen.class);
                        } catch (JsonParseException e) {
                            Log.e("login", e.toString());
                        }
                        final LoginBeen loginBeen = parsed;
                        // Only the exact code "suc" counts as success. The literal sits on the
                        // left of equals, so a null error code gives false instead of throwing.
                        if (loginBeen != null && "suc".equals(loginBeen.getErrorCode())) {
                            //登陆成功，将相关信息保存
                            SharedPreferences sp = SplashActivity.this.getSharedPreferences("Infor", Context.MODE_PRIVATE);
                            //存入数据
                            SharedPreferences.Editor edit = sp.edit();
                            // The same username and password are written back alongside the
                            // profile, so later launches keep auto-logging in with this pair.
                            edit.putString("username", name);
                            edit.putString("password", pwd);
                            edit.putString("token", loginBeen.getBody().getToken());//登陆后的账号信息
                            edit.putInt("userId", loginBeen.getBody().getUserId());
                            edit.putString("userClass", loginBeen.getBody().getUserClass());
                            edit.putString("realName", loginBeen.getBody().getRealName());
                            edit.putString("nickName", loginBeen.getBody().getNickName());
                            // A birth date of 0 is stored as an empty string. Any other value is
                            // formatted by TimeUtil.getDateString and stored as text.
                            if (loginBeen.getBody().getBirthDate() == 0) {
                                edit.putString("birthDate", "");
                            } else {
                                Log.e("birthDate", TimeUtil.getDateToString(loginBeen.getBody().getBirthDate()));
                                edit.putString("birthDate", TimeUtil.getDateString(loginBeen.getBody().getBirthDate()));
                            }
                            edit.putString("gende", loginBeen.getBody().getGende());
                            edit.putString("role", loginBeen.getBody().getRole());
                            edit.putString("college", loginBeen.getBody().getCollege());
                            edit.putString("department", loginBeen.getBody().getDepartment());
                            edit.putString("major", loginBeen.getBody().getMajor());
                            edit.putString("portrait", loginBeen.getBody().getPortrait());
                            edit.putString("phone", loginBeen.getBody().getPhone());
                            edit.putString("userClass", loginBeen.getBody().getUserClass());
                            edit.putString("academicTitle", loginBeen.getBody().getAcademicTitle());
                            // Concatenating an empty string turns whatever getWorkNumber returns
                            // into a String for putString.
                            edit.putString("workNumber", loginBeen.getBody().getWorkNumber() + "");
                            // commit writes the preferences synchronously on this thread before
                            // MainActivity is started.
                            edit.commit();//提交
                            // Besides the preferences, the token is also set on the LoginData
                            // singleton.
                            LoginData.getInstance().setToken(loginBeen.getBody().getToken());
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        } else {
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * @Method 将Long毫秒值转成 时间类型
     */
    public static String getDateToString(long milSecond) {
        // Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone. For example,
        // 0 gives 1970-01-01 under UTC but 1969-12-31 in zones west of UTC.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
