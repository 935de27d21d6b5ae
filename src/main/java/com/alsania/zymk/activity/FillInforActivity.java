/*
 * Collects details for a local file before sending it to the cloud disk. onCreate builds a File
 * from the "filePath" Intent extra and shows its name and size. The category comes back from
 * DiskChooseActivity through onActivityResult, and the upload button calls upload. upload reads
 * the whole file into memory, base64-encodes it and adds the token from the "Infor" preferences
 * along with the new name, category and share flag before posting.
 */
package com.alsania.zymk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.SetStatusbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import okhttp3.Call;

public class FillInforActivity extends AppCompatActivity {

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
    @BindView(R.id.mNtegrity)
    TextView mNtegrity;
    @BindView(R.id.mDataNameNew)
    EditText mDataNameNew;
    @BindView(R.id.mDf)
    TextView mDf;

    @BindView(R.id.mTypeName)
    TextView mTypeName;
    @BindView(R.id.mType)
    ImageView mType;
    @BindView(R.id.mUpload)
    Button mUpload;
    @BindView(R.id.mShare)
    CheckBox mShare;
    private File file;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_infor);
        ButterKnife.bind(this);
        //判断标题栏背景色位置
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // The title bar colour is set by hand only on KitKat and older.
            SetStatusbar.setColor(FillInforActivity.this, getResources().getColor(R.color.theme));
        }
        //返回可见，搜索不可见
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("填写信息");
        // new File throws NullPointerException when the "filePath" extra is absent, so whatever
        // starts this screen must always supply it.
        file = new File(getIntent().getStringExtra("filePath"));
        mDataName.setText(file.getName());
        mDataSize.setText(FileUtils.sizeToString(file.length()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only a RESULT_OK reply replaces the category label, and
        // upload sends that label text as it stands.
        if (resultCode == RESULT_OK) {
            mTypeName.setText(data.getStringExtra("type"));
        }
    }

    /**
     * Sends the file as base64 with its new name, category and share choice into the top of the
     * cloud disk, which then opens again with it listed.
     */
    private void upload() {
        SharedPreferences sp = getSharedPreferences("Infor", Context.MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<>();
        map.put("token", sp.getString("token", ""));
        map.put("fileName", file.getName());
        try {
            // The buffer is sized from file.length() cast to int, so the whole file is held in
            // memory at once.
            byte[] bytes = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                // readFully blocks until the buffer is full and throws EOFException if the file is
                // shorter than its reported length; the finally closes the stream either way.
                in.readFully(bytes);
            } finally {
                in.close();
            }
            map.put("file", Base64.encodeToString(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            // Any read failure ends here, before the request is built, so nothing is sent.
            CustomToast.showToast(this, "无法读取文件");
            return;
        }
        String name = mDataNameNew.getText().toString().trim();
        map.put("path", "/");
        // A blank or whitespace-only new name falls back to the file's own name, e.g. an empty
        // field with notes.pdf sends "notes.pdf".
        map.put("name", name.equals("") ? file.getName() : name);
        map.put("category", mTypeName.getText().toString());
        // Sent as the string "true" or "false".
        map.put("share", mShare.isChecked() + "");
        OkHttpUtils.post().url(Network.upload).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.showToast(FillInforActivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("suc".equals(jsonObject.getString("errorCode"))) {
                        CustomToast.showToast(FillInforActivity.this, "上传成功");
                        // CLEAR_TOP removes the screens stacked above an existing cloud disk
                        // screen instead of adding a second copy on top of them.
                        startActivity(new Intent(FillInforActivity.this, ClouddiskActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    } else {
                        CustomToast.showToast(FillInforActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON, or one lacking errorCode or msg, ends here with a
                    // generic failure toast.
                    CustomToast.showToast(FillInforActivity.this, "上传失败");
                }
            }
        });
    }

    @OnClick({R.id.mBack, R.id.mType, R.id.mUpload})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            //选择分类跳转到分类列表界面
            case R.id.mType:
                // The category picked there comes back in onActivityResult.
                intent = new Intent(this, DiskChooseActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.mUpload:
                upload();
                break;
        }
    }
}
