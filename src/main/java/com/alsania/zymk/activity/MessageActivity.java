/*
 * Shows one file's details from the Bundle passed in the intent, and for video types shows a play
 * button that opens MessageVideoActivity with the file. initViews reads the file and passes its
 * base info, section title and score to the static showFile. showFile fills the text views and
 * sets the play button's visibility using isVideo. The button's clicks come back to onClick.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;
import com.alsania.zymk.util.FileUtils;
import com.alsania.zymk.util.TimeUtil;

import java.util.Arrays;

/**
 * Detail of one file of a realtime course's chapter list (XiaoJieAdapter's Bundle "filesBean":
 * title = section, filesBean = the file, name = course). A video goes on to MessageVideoActivity.
 */
public class MessageActivity extends BaseActivitys {
    /**
     * Set in initViews and read by onClick; it is the object forwarded to the video screen.
     */
    private RealtimeClassroomFragment1Bean.SectionsBean.FilesBean filesBean;

    /** File types that the preview screens play. */
    static boolean isVideo(String type) {
        // Matches the type case-insensitively against five extensions; for example, "MP4"
        // lowercases to "mp4" and matches. A null type gives false, so that file shows no play
        // button.
        return type != null && Arrays.asList("mp4", "rmvb", "avi", "flv", "3gp").contains(type.toLowerCase());
    }

    /** Shows a file's fields, and the play button (handled by the screen's onClick) for a video. */
    static void showFile(BaseActivitys a, String section, RealtimeClassroomFragment1Bean.SectionsBean.FilesBean.BaseInfoBean info,
                         String rtScore) {
        ((TextView) a.findViewById(R.id.message_name)).setText(info.getName());
        ((TextView) a.findViewById(R.id.message_section)).setText(section);
        ((TextView) a.findViewById(R.id.message_size)).setText("大小：" + FileUtils.sizeToString(info.getSize()));
        ((TextView) a.findViewById(R.id.message_time)).setText("更新：" + TimeUtil.getDateToString(info.getUpdateTime()));
        ((TextView) a.findViewById(R.id.message_explore)).setText("浏览: " + info.getExplore() + "人");
        ((TextView) a.findViewById(R.id.message_score)).setText("基础" + rtScore + "分");
        View play = a.findViewById(R.id.message_play);
        play.setVisibility(isVideo(info.getType()) ? View.VISIBLE : View.GONE);
        // The listener is set whether or not the button is shown. A GONE view receives no clicks,
        // so only video files can trigger it.
        play.setOnClickListener(a);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        // Without this Bundle in the intent, the next line throws a NullPointerException; a
        // missing "name" or "title" only leaves those texts null.
        Bundle bundle = getIntent().getBundleExtra("filesBean");
        filesBean = (RealtimeClassroomFragment1Bean.SectionsBean.FilesBean) bundle.getSerializable("filesBean");
        setTitleViesible(bundle.getString("name"));
        showFile(this, bundle.getString("title"), filesBean.getBaseInfo(), filesBean.getRtScore());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.message_play) {
            Bundle files = new Bundle();
            // The file is nested in a Bundle under "files", and that Bundle goes in the intent
            // under "files" as well.
            files.putSerializable("files", filesBean);
            Intent intent = new Intent(this, MessageVideoActivity.class);
            intent.putExtra("files", files);
            startActivity(intent);
        }
    }
}
