package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.TypeFragment2Bean;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.TimeUtil;

/**
 * Detail of one file of a realtime course's type list (TypeAdapter's Bundle "dataBean": title = type,
 * dataBean = the file, name = course). A video goes on to MessageDataVideoActivity.
 */
public class MessageDataActivity extends BaseActivitys {
    private TypeFragment2Bean.FilesBean filesBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getBundleExtra("dataBean");
        filesBean = (TypeFragment2Bean.FilesBean) bundle.getSerializable("dataBean");
        TypeFragment2Bean.FilesBean.BaseInfoBean info = filesBean.getBaseInfo();
        setTitleViesible(bundle.getString("name"));
        ((TextView) findViewById(R.id.message_name)).setText(info.getName());
        ((TextView) findViewById(R.id.message_section)).setText(filesBean.getChapterSection());
        ((TextView) findViewById(R.id.message_size)).setText("大小：" + FileUtils.sizeToString(info.getSize()));
        ((TextView) findViewById(R.id.message_time)).setText("更新：" + TimeUtil.getDateToString(info.getUpdateTime()));
        ((TextView) findViewById(R.id.message_explore)).setText("浏览: " + info.getExplore() + "人");
        ((TextView) findViewById(R.id.message_score)).setText("基础" + filesBean.getRtScore() + "分");
        View play = findViewById(R.id.message_play);
        play.setVisibility(MessageActivity.isVideo(info.getType()) ? View.VISIBLE : View.GONE);
        play.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.message_play) {
            Bundle files = new Bundle();
            files.putSerializable("files", filesBean);
            Intent intent = new Intent(this, MessageDataVideoActivity.class);
            intent.putExtra("files", files);
            startActivity(intent);
        }
    }
}
