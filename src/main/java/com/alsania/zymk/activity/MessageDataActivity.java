package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsania.zymk.R;
import com.alsania.zymk.been.TypeFragment2Bean;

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
        setTitleViesible(bundle.getString("name"));
        MessageActivity.showFile(this, filesBean.getChapterSection(), filesBean.getBaseInfo(), filesBean.getRtScore());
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
