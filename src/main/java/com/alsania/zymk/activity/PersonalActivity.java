/*
 * Shows the signed-in user's profile, read from the "Infor" shared preferences, and lets the user
 * replace their avatar. Tapping the avatar row asks for camera and storage permission through
 * AndPermission. Once both are granted, a single-image picker opens (request 2). The chosen file
 * then goes to the system crop activity (request 3), which writes a 300x300 PNG named after the
 * current epoch millis. That file is downscaled, turned upright, JPEG-compressed and
 * Base64-encoded, then posted with the stored token. On success the new portrait path is saved,
 * "mySet" is broadcast, the avatar is reloaded and the fields are refreshed from the reply. The
 * croptime field ties the crop start to its later result.
 */
package com.alsania.zymk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;
import com.alsania.zymk.R;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.FaceUtil;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields bound by ButterKnife are only usable after ButterKnife.bind runs in onCreate; the plain
 * fields below carry state across the picker, crop and upload steps.
 */
public class PersonalActivity extends Activity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mMyHeadImg)
    CircleImageView mMyHeadImg;
    @BindView(R.id.mMyHeadImgRl)
    RelativeLayout mMyHeadImgRl;
    @BindView(R.id.mpersonal0)
    TextView mpersonal0;
    @BindView(R.id.mpersonal1)
    TextView mpersonal1;
    @BindView(R.id.mpersonal2)
    TextView mpersonal2;
    @BindView(R.id.mpersonal3)
    TextView mpersonal3;
    @BindView(R.id.mpersonal4)
    TextView mpersonal4;
    @BindView(R.id.mMyPhone)
    TextView mMyPhone;
    @BindView(R.id.mpersonal5)
    TextView mpersonal5;
    @BindView(R.id.mpersonal6)
    TextView mpersonal6;
    @BindView(R.id.mpersonal7)
    TextView mpersonal7;
    @BindView(R.id.mpersonal8)
    TextView mpersonal8;
    @BindView(R.id.mpersonal9)
    TextView mpersonal9;
    @BindView(R.id.mSetPhone)
    RelativeLayout mSetPhone;

    private String originName;
    /**
     * Request code for the crop activity. The picker uses the literal 2 and the permission request
     * uses 300, so onActivityResult and the permission annotations can tell the flows apart only
     * while these codes stay distinct.
     */
    private final int RESULT_REQUEST_CODE = 3;
    private ArrayList<String> mSelectPath;
    private Uri cropUri;
    private Bitmap mImage;
    private byte[] mImageData;
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    /**
     * Holds the millis timestamp used as the crop file name. onActivityResult rebuilds the same
     * path from it, so it must not change between starting the crop and receiving its result.
     */
    private String croptime = "";
    /**
     * Action of the broadcast sent after a successful upload; a receiver must register for exactly
     * this string to hear it.
     */
    public static final String action = "mySet";
    public static final String viewpager = "viewpager";
    /**
     * Server-relative avatar path, appended to Network.netWork for Picasso; filled from
     * preferences by setinfo and replaced by the upload response.
     */
    String portrait;

    private String img = null;
    @BindView(R.id.mpersonal2_layout)
    RelativeLayout mpersonal2Layout;
    @BindView(R.id.mpersonal5_layout)
    RelativeLayout mpersonal5Layout;
    @BindView(R.id.mpersonal7_layout)
    RelativeLayout mpersonal7Layout;
    @BindView(R.id.mpersonal8_layout)
    RelativeLayout mpersonal8Layout;
    @BindView(R.id.mpersonal9_layout)
    RelativeLayout mpersonal9Layout;

    /**
     * setinfo must run before the Picasso call because it fills portrait; when no path is stored
     * the URL is just the base address, and a failed load shows the myphoto drawable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        // The status bar is tinted only on API 19 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("个人信息");
        mTitleSearch.setVisibility(View.GONE);
        setinfo();

        Picasso.with(this).load(Network.netWork + portrait).error(R.drawable.myphoto).into(mMyHeadImg);

    }

    /**
     * The permission request uses callback(this), so its outcome arrives in the methods annotated
     * with request code 300 below. The mSetPhone case is last, so its missing break causes no
     * fall-through.
     */
    @OnClick({R.id.mBack, R.id.mMyHeadImgRl, R.id.mSetPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mMyHeadImgRl:
                //获取相机权限以及读写权限
                AndPermission.with(this)
                        .requestCode(300)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(rationaleListener)
                        .callback(this)
                        .start();
                break;
            case R.id.mSetPhone:
                startActivity(new Intent(this, BindMobileActivity.class));
        }
    }

    /**
     * Checks both permissions again rather than trusting the callback list, so the picker opens
     * only when camera and storage access are both held.
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setHeadImg();
        }
    }

    /**
     * Three outcomes: if both permissions turn out to be held, the picker opens anyway. If any
     * denied permission can no longer be requested by the system prompt, a dialog offers the app
     * settings. Otherwise a toast says images cannot be picked.
     */
    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setHeadImg();
        } else if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // The settings handle is bound to request code 300; execute opens the app's permission
            // settings and cancel abandons the request.
            final SettingService settingHandle = AndPermission.defineSettingDialog(this, 300);
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("请到设置中授权")
                    .content("请允许使用照相功能")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("去设置", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16, 16)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.execute();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            settingHandle.cancel();
                        }
                    });


        } else {
            CustomToast.showToast(this, "没有相机权限无法选取图片");
        }

    }

    /**
     * Called when the system wants a rationale before asking again. The left button resumes the
     * pending request and the right one cancels it, so the prompt only reappears after the user
     * agrees.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            //定制申请相机权限的dialog
            final NormalDialog dialog = new NormalDialog(PersonalActivity.this);
            dialog.title("请同意权限申请")
                    .content("用于照相功能，否则无法选取图片")
                    .titleTextColor(Color.parseColor("#1fc8ae"))
                    .style(1)
                    .titleTextSize(20)
                    .btnText("确定", "取消")
                    .titleLineColor(Color.parseColor("#d2d2d2"))
                    .btnTextColor(Color.parseColor("#1fc8ae"), Color.parseColor("#ff4f4f"))
                    .btnTextSize(16, 16)
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.resume();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            rationale.cancel();
                        }
                    });
        }
    };

    //设置头像
    private void setHeadImg() {
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.single().showCamera(true).start(this, 2);
    }

    /**
     * Request 2 acts only on RESULT_OK, which also guards the data intent. Request 3 ignores
     * resultCode and instead checks whether the crop output file exists, so a cancelled crop ends
     * in the "no photo selected" toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                //返回图片地址
                mSelectPath = data.getStringArrayListExtra("select_result");
                data.getData();
                Log.e("path", mSelectPath.get(0));
                //转换为base64
                img = Bitmap2StrByBase64(mSelectPath.get(0));
                startPhotoZoom(mSelectPath.get(0));
            }
        } else if (requestCode == RESULT_REQUEST_CODE) {
            // Rebuilds the path exactly as startPhotoZoom built cropUri; if croptime were reset in
            // between, the lookup would miss the cropped file.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + croptime + ".png");
            if (file.exists()) {
                String s = Bitmap2StrByBase64(Environment.getExternalStorageDirectory().getPath() + "/" + croptime + ".png");
                // Only the cropped image is uploaded, encoded by the same downscale-and-rotate
                // routine as the picked file.
                initNet(s);
            } else {
                CustomToast.showToast(this, "你当前没有选择照片！");
            }
        }
    }


    /**
     * Sends the picked file to the system crop action with a 1:1 aspect ratio and a 300x300
     * output. The crop activity writes its result to the cropUri passed as "output" and replies
     * under RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(String uri1) {
        File file = new File(uri1);
        originName = file.getName();
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX，outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("noFaceDetection", true);
        // The timestamp is fixed before cropUri is built and before the activity starts; for
        // example croptime "123456789" makes the crop write "<external storage>/123456789.png".
        croptime = new Date().getTime() + "";
        cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + croptime + ".png"));
        intent.putExtra("output", cropUri);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    //uri转path
    public String getRealPathFromURI(Uri contentUri) {

        Log.e("contentUri", "" + contentUri);
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        Log.e("cursor", "" + cursor);
        Log.e("cursor111", "" + cursor.moveToFirst());
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * Every value defaults to an empty string when absent. A role of "teacher" hides the major and
     * class rows and any other role, including none, shows them as a student. A gender of "male"
     * shows 男 and anything else, even missing, shows 女.
     */
    private void setinfo() {
        SharedPreferences information = this.getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String nickName = information.getString("nickName", "");
        String phone = information.getString("phone", "");
        String college = information.getString("college", "");
        String department = information.getString("department", "");
        String major = information.getString("major", "");
        String userClass = information.getString("userClass", "");
        String gende = information.getString("gende", "");
        String workNumber = information.getString("workNumber", "");
        String role = information.getString("role", "");
        String academicTitle = information.getString("academicTitle", "");
        String birthDate = information.getString("birthDate", "");
        if ("".equals(birthDate)) {
            mpersonal3.setText("");
        } else {
            mpersonal3.setText(birthDate);
        }
        portrait = information.getString("portrait", "");

        mMyPhone.setText(phone);
        mpersonal1.setText(nickName);
        //职称
        mpersonal2.setText(academicTitle);
        mpersonal5.setText(workNumber);
        mpersonal6.setText(college);
        mpersonal7.setText(department);
        mpersonal8.setText(major);
        mpersonal9.setText(userClass);
        if ("teacher".equals(role)) {
            mpersonal0.setText("老师");
            mpersonal8Layout.setVisibility(View.GONE);
            mpersonal9Layout.setVisibility(View.GONE);
        } else {
            mpersonal0.setText("学生");
            mpersonal8Layout.setVisibility(View.VISIBLE);
            mpersonal9Layout.setVisibility(View.VISIBLE);
        }
        if ("male".equals(gende)) {
            mpersonal4.setText("男");
        } else {
            mpersonal4.setText("女");
        }
    }

    /**
     * Posts the token and the Base64 image as form parameters to Network.updatePortrait. Network
     * failures show a toast. A non-"suc" errorCode shows the server's msg. A JSONException only
     * prints a stack trace, leaving the screen unchanged.
     */
    private void initNet(String v) {

        SharedPreferences information = this.getSharedPreferences("Infor", Context.MODE_PRIVATE);
        String token = information.getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("portrait", v);
        OkHttpUtils.post()
                .url(Network.updatePortrait)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.showToast(PersonalActivity.this, "网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id1) {
                        Log.e("response", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                CustomToast.showToast(PersonalActivity.this, "上传头像成功！");
                                // Only portrait is written back to preferences. It is committed
                                // synchronously before the broadcast, so receivers that read
                                // "Infor" see the new value. The other fields update only the
                                // views.
                                JSONObject body = jsonObject.getJSONObject("body");
                                portrait = body.getString("portrait");
                                SharedPreferences information = getSharedPreferences("Infor", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = information.edit();
                                edit.putString("portrait", portrait);
                                edit.commit();
                                sendBrodRecive();
                                Log.e("portrait", portrait);
                                Picasso.with(PersonalActivity.this).load(Network.netWork + portrait).error(R.drawable.myphoto).into(mMyHeadImg);
                                String nickName = body.getString("nickName");
                                String gende = body.getString("gende");
                                String major = body.getString("major");
                                String userClass = body.getString("userClass");
                                String college = body.getString("college");
                                String department = body.getString("department");
                                long birthDate;
                                // A JSON null birthDate becomes 0, which later blanks the field;
                                // otherwise the string is taken as epoch millis.
                                if (body.isNull("birthDate")) {
                                    birthDate = 0;
                                } else {
                                    birthDate = Long.parseLong(body.getString("birthDate"));
                                }

                                String phone = body.getString("phone");
                                portrait = body.getString("portrait");
                                String academicTitle = body.getString("academicTitle");
                                String workNumber = body.getString("workNumber");
                                String role = body.getString("role");
                                // org.json's getString turns a JSON null into the text "null", so
                                // each field compares against that string to show an empty value
                                // instead.
                                if (workNumber.equals("null")) {
                                    mpersonal5.setText("");
                                } else {
                                    mpersonal5.setText(workNumber);
                                }
                                if (phone.equals("null")) {
                                    mMyPhone.setText("");
                                } else {
                                    mMyPhone.setText(phone);
                                }
                                if (nickName.equals("null")) {
                                    mpersonal1.setText("");
                                } else {
                                    mpersonal1.setText(nickName);
                                }
                                if (academicTitle.equals("null")) {
                                    mpersonal2.setText("");
                                } else {
                                    mpersonal2.setText(academicTitle);
                                }
                                if (birthDate == 0) {
                                    mpersonal3.setText("");
                                } else {
                                    mpersonal3.setText(getDateToString(birthDate));
                                }
                                if (college.equals("null")) {
                                    mpersonal6.setText("");
                                } else {
                                    mpersonal6.setText(college);
                                }
                                if (department.equals("null")) {
                                    mpersonal7.setText("");
                                } else {
                                    mpersonal7.setText(department);
                                }
                                if (major.equals("null")) {
                                    mpersonal8.setText("");
                                } else {
                                    mpersonal8.setText(major);
                                }
                                if (userClass.equals("null")) {
                                    mpersonal9.setText("");
                                } else {
                                    mpersonal9.setText(userClass);
                                }
                                if ("male".equals(gende)) {
                                    mpersonal4.setText("男");
                                } else {
                                    mpersonal4.setText("女");

                                }
                                // Unlike setinfo, this only updates the role text; the major and
                                // class rows keep whatever visibility setinfo gave them.
                                if ("teacher".equals(role)) {
                                    mpersonal0.setText("老师");

                                } else {
                                    mpersonal0.setText("学生");

                                }

                            } else {
                                CustomToast.showToast(PersonalActivity.this, mesg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Formats epoch millis as yyyy-MM-dd in the device's default time zone; with UTC, 86400000
     * gives "1970-01-02".
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    //发广播
    private void sendBrodRecive() {
        Intent intent = new Intent(action);
        intent.putExtra("mySet", "mySet");
        sendBroadcast(intent);
    }

    /**
     * Returns "" without a toast for a null or empty path, and with a toast when the file cannot
     * be decoded. Otherwise it returns Base64 text with line breaks, as the DEFAULT flag inserts
     * them.
     */
    public String Bitmap2StrByBase64(String path) {
        if (path == null || path.equals("")) {
            return "";
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads outWidth and outHeight without allocating pixels, so the
            // first decodeFile call returns no bitmap.
            options.inJustDecodeBounds = true;
            mImage = BitmapFactory.decodeFile(path, options);
            // Picks the smallest whole factor that brings the longer side to about 1024. The
            // decoder rounds this factor down to a power of two. For 4000x3000, ceil(3.906) = 4
            // gives 1000x750. For 3000x2000, ceil(2.93) = 3 is rounded down to 2, giving
            // 1500x1000, so output can exceed 1024.
            options.inSampleSize = Math.max(1, (int) Math.ceil(Math.max(
                    (double) options.outWidth / 1024f,
                    (double) options.outHeight / 1024f)));
            options.inJustDecodeBounds = false;
            mImage = BitmapFactory.decodeFile(path, options);
            if (mImage == null) {
                CustomToast.showToast(this, "图片信息无法正常获取！");
                return "";
            } else {
                // Reads the rotation recorded for the file and rotates the bitmap only when it is
                // nonzero, so images stored sideways upload upright.
                int degree = FaceUtil.readPictureDegree(path);
                //把图片旋转为正的方向
                if (degree != 0) {
                    mImage = FaceUtil.rotateImage(degree, mImage);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 80 is encoded whatever the source format, including the cropped
                // PNG; the bytes stay in mImageData after returning.
                mImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                mImageData = baos.toByteArray();
                return android.util.Base64.encodeToString(mImageData, android.util.Base64.DEFAULT);
            }


        }
    }
}
