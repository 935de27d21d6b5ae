/*
 * Plays one file from a RealtimeClassroomFragment1Bean section's files entry in a standard video
 * player for preview. onCreate reads the serializable bean from the "files" bundle extra and sets
 * up the player with the server base joined to the file path, titled with the file name. Back
 * presses are offered to the player first, and every video is released on pause.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.SetStatusbar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MessageVideoActivity extends AppCompatActivity {
    @BindView(R.id.mJCplayer)
    JCVideoPlayerStandard mJCplayer;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    private RealtimeClassroomFragment1Bean.SectionsBean.FilesBean filesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_video);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(MessageVideoActivity.this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        // The search icon is hidden, leaving only back and the fixed preview title.
        mTitleSearch.setVisibility(View.GONE);
        titleContent.setText("预览");
        // The "files" extra must be a Bundle holding a SectionsBean.FilesBean under "files"; a
        // bean of another type throws ClassCastException here.
        filesBean = (RealtimeClassroomFragment1Bean.SectionsBean.FilesBean) getIntent().getBundleExtra("files").getSerializable("files");
        // The URL is Network.netWork and the file path joined with no separator added.
        mJCplayer.setUp(
                Network.netWork + filesBean.getBaseInfo().getPath(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL
                , filesBean.getBaseInfo().getName());
    }


    @Override
    public void onBackPressed() {
        // The activity closes only if the player did not consume the press itself.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen is left or covered.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.mBack)
    public void onClick() {
        finish();
    }
}
