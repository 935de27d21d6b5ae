/*
 * Runs a feedback screen where the user types up to 200 characters, attaches up to four pictures
 * and posts both to the feedback endpoint. The list field path backs a horizontal album list: slot
 * 0 holds a placeholder and the picked file paths follow it. Tapping a tile stores its position in
 * dress and starts a camera and storage permission request with code 100. The permission callbacks
 * open a multi-image picker only for position 0, and its result, request code 2, is appended to
 * path in onActivityResult. Submitting reads a saved token, turns each picked file into Base64
 * JPEG text and posts token, suggestion and images, closing the page on success.
 */
package com.alsania.zymk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.R;
import com.alsania.zymk.adapter.AlbumAdapter;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.FaceUtil;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 意见反馈
 */
public class FollowActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mCommitEdit)
    EditText mCommitEdit;
    @BindView(R.id.mCommentTxtAll)
    TextView mCommentTxtAll;
    @BindView(R.id.mCommentTxtNum)
    TextView mCommentTxtNum;
    @BindView(R.id.mSubmit)
    Button mSubmit;
    @BindView(R.id.mSheet)
    TextView mSheet;
    @BindView(R.id.mAlbumrV)
    RecyclerView mAlbumrV;
    private AlbumAdapter albumAdapter;
    /**
     * Backing list shared with albumAdapter; index 0 is a placeholder tile, so real picture paths
     * start at index 1 everywhere they are read.
     */
    private ArrayList<String> path;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * Scratch values overwritten on every Bitmap2StrByBase64 call; they hold only the last picture
     * processed.
     */
    private Bitmap mImage = null;
    private byte[] mImageData = null;
    /**
     * Position of the last tapped album tile, read by the permission callbacks to decide whether
     * to open the picker.
     */
    private int dress=0;
    /**
     * Last picker result; it preselects pictures when the picker is reopened and is put back into
     * path when the picker is cancelled.
     */
    private ArrayList<String> mSelectPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(FollowActivity.this, getResources().getColor(R.color.theme));//设置状态栏颜色
        }
        // Shared by the rationale dialog and the go-to-settings dialog as their show and dismiss
        // animations.
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("反馈");
        mTitleSearch.setVisibility(View.GONE);
        mCommitEdit.addTextChangedListener(mTextWatcher);
        // The placeholder must be added before the adapter is created so the list starts with one
        // tile to tap.
        path=new ArrayList<>();
        path.add("1");
        // The layout manager is set before the adapter is attached, so the RecyclerView can lay
        // out the first tile.
        initView();
        setAdapter();
    }

    private void setAdapter() {
        albumAdapter=new AlbumAdapter(FollowActivity.this,path);
        mAlbumrV.setAdapter(albumAdapter);

        albumAdapter.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                dress=position;
                // Code 100 ties this request to the @PermissionYes(100) and @PermissionNo(100)
                // methods below, which AndPermission finds on the callback object passed here.
                AndPermission.with(FollowActivity.this)
                        .requestCode(100)
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(rationaleListener)
                        .callback(FollowActivity.this)
                        .start();
            }
        });

    }


    /**
     * Checks again that both permissions are held before opening the picker; taps on tiles other
     * than position 0 do nothing here.
     */
    @PermissionYes(100)
    private void getPermissionYes(List<String> grantedPermissions) {
        if(AndPermission.hasPermission(FollowActivity.this,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            //进入相册 第一个参数是上下文，第二个参数是我们的请求码
            if(dress==0){
                // The list is reset to just the placeholder because onActivityResult appends;
                // without this, reopening the picker would duplicate earlier picks. Example: ["1",
                // a] becomes ["1"], then picking b and c gives ["1", b, c].
                path.clear();
                path.add("1");
                MultiImageSelector selector=MultiImageSelector.create(FollowActivity.this);
                // At most four pictures; request code 2 is the value onActivityResult checks for.
                selector.count(4);
                selector.multi();
                selector.origin(mSelectPath);
                selector.start(FollowActivity.this, 2);
            }
        }
    }

    /**
     * 没有权限
     *
     * @param deniedPermissions
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> deniedPermissions) {
        // 申请权限失败，同时被用户勾选了不再提示，那么引导用户到设置中去打开权限。
        if (AndPermission.hasPermission(FollowActivity.this, Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //进入相册 第一个参数是上下文，第二个参数是我们的请求码
            if(dress==0){
                // Reached when the denial callback still finds both permissions held; it resets
                // path and opens the picker the same way as getPermissionYes.
                path.clear();
                path.add("1");
                MultiImageSelector selector=MultiImageSelector.create(FollowActivity.this);
                selector.count(4);
                selector.multi();
                selector.origin(mSelectPath);
                selector.start(FollowActivity.this, 2);
            }
        } else if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            //弹出设置权限对话框
            final SettingService settingHandle = AndPermission.defineSettingDialog(FollowActivity.this, 100);
            // Shown only when a permission was denied with "don't ask again"; the left button
            // opens system settings through settingHandle, the right one cancels it.
            final NormalDialog dialog = new NormalDialog(FollowActivity.this);
            dialog.title("请到设置中授权")
                    .content("请允许使用照相功能")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("去设置", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // 用户拒绝后，用户指定到哪个页面；这里就是直接跳转到设置页面。去设置页面后的判断逻辑还跟上面的一样。
                            settingHandle.execute();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // 如果用户不同意去打开权限，也需要主动给接口回调
                            settingHandle.cancel();
                        }
                    });
        } else {
            //失败
            CustomToast.showToast(FollowActivity.this,"没有相机权限无法选取图片");
        }
    }



    /**
     * Called by AndPermission before it asks again for a permission the user refused earlier; the
     * request stays paused until a button is pressed.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            final NormalDialog dialog = new NormalDialog(FollowActivity.this);
            dialog.title("请同意权限申请")
                    .content("用于照相功能，否则无法选取图片")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16f, 16f)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Resumes the paused request so the system permission prompt appears.
                            rationale.resume();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Cancels the paused request instead of prompting.
                            rationale.cancel();
                        }
                    });
        }

    };

    private void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(FollowActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAlbumrV.setLayoutManager(layoutManager);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result (code 2) with RESULT_OK is handled. A cancelled picker gets the
        // previous selection back into path.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // select_result carries the chosen file paths from the picker.
            mSelectPath = data.getStringArrayListExtra("select_result");
            //拿到图片的路径path
            path.addAll(mSelectPath);
            Log.e("imagepath",path.toString());
            albumAdapter.notifyDataSetChanged();
            if(mSelectPath.size()>=1){
                mSheet.setText(""+mSelectPath.size());
            }else{
                mSheet.setText("0");
            }
        } else if (requestCode == 2 && mSelectPath != null) {
            path.addAll(mSelectPath);
            albumAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.mBack, R.id.mSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSubmit:
                // An empty text stops here with a toast and no request is sent.
                if(mCommitEdit.getText().toString().equals("") || mCommitEdit.getText().toString()==null){
                    CustomToast.showToast(FollowActivity.this,"请输入反馈内容！");
                    return;
                }
                initNet();
                break;
        }
    }

    private void initNet() {
        SharedPreferences preferences = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        // The token comes from the "Infor" preferences file; when it is absent an empty string is
        // posted.
        String token = preferences.getString("token", "");
        //建立一个StringBuffer追加要上传的数据，第0项是占位项，从第1项开始才是图片路径
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("[");
        // Starts at 1 to skip the placeholder and writes a comma between items, not after the
        // last. For ["1", a, b] the result is "[A,B]", where A and B are the Base64 texts; with
        // only the placeholder it is "[]".
        for (int i = 1; i <path.size(); i++) {
            stringbuffer.append(Bitmap2StrByBase64(path.get(i)));
            if(i!=path.size()-1){
                stringbuffer.append(",");
            }
        }
        stringbuffer.append("]");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("suggestion", mCommitEdit.getText().toString());
        Log.e("imagepath update",stringbuffer.toString());
        // Since path still holds the placeholder, images is sent even when no picture was picked,
        // as "[]".
        if (path!=null && path.size()>0) {
            map.put("images", stringbuffer.toString());
        }

        // Posts the map as form fields; both callbacks run on the UI thread, so they may show
        // toasts and finish the activity.
        OkHttpUtils.post().url(Network.feedback).params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.showToast(FollowActivity.this,"网络错误！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("pwd", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when errorCode is missing, and the catch below reports it.
                    // Any value other than "suc" leaves the page open with no message.
                    String errorCode = jsonObject.getString("errorCode");
                    // The value is unused, but a missing msg key also throws into the catch below.
                    jsonObject.getString("msg");
                    if ("suc".equals(errorCode)) {
                        CustomToast.showToast(FollowActivity.this,"提交反馈成功！");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomToast.showToast(FollowActivity.this,"提交反馈失败！");
                }

            }
        });
    }


    //反馈内容输入监听器，限制最多200字
    TextWatcher mTextWatcher = new TextWatcher() {
        // State carried from onTextChanged into afterTextChanged for the same edit.
        private CharSequence temp;//当前文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the full current text so afterTextChanged can count its length.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = mCommitEdit.getSelectionStart();
            editEnd = mCommitEdit.getSelectionEnd();
            // Updates the counter on every edit, including the edit caused by setText below.
            mCommentTxtNum.setText(""+temp.length());
            if (temp.length() > 200) {
                CustomToast.showToast(FollowActivity.this,"你输入的字数已经超过了限制！");
                // Removes one character, the one just before the cursor. Example: with 201
                // characters and the cursor at 201, the range 200 to 201 is deleted, leaving 200.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mCommitEdit.setText(s);
                mCommitEdit.setSelection(tempSelection);
            }
        }
    };

    /**
     * 图片转base64字符串
     * @param path
     * @return
     */
    public String Bitmap2StrByBase64(String path) {
        // Null or empty paths return an empty string without touching the file.
        if (path != null && !path.equals("")) {
            Log.e("imagepath bitmap",path.toString());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 不加载bitmap到内存中
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns null, so no pixels are loaded yet.
            mImage = BitmapFactory.decodeFile(path,options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // 按宽高中较大者除以1024计算采样率
            options.inSampleSize = Math.max(1, (int) Math.ceil(Math.max((double) outWidth / 1024f, (double) outHeight / 1024f)));
            options.inJustDecodeBounds = false;
            mImage = BitmapFactory.decodeFile(path,options);
            // A file that cannot be decoded yields an empty string, which still takes a slot in
            // the JSON-like list built by initNet.
            if (mImage == null){
                return "";
            }
            // Turns the bitmap by the angle FaceUtil reads from the file, so the uploaded picture
            // is upright; 0 means no rotation.
            int degree = FaceUtil.readPictureDegree(path);
            if (degree != 0) {
                mImage = FaceUtil.rotateImage(degree, mImage);
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 80; Base64.DEFAULT wraps the output with line breaks.
            mImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            mImageData = baos.toByteArray();
            return Base64.encodeToString(mImageData, Base64.DEFAULT);
        }
        return "";
    }
}
