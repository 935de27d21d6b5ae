/*
 * Ending screen for a subjective question, with a student group list that a header row folds open
 * and shut. visibility_Flag records whether the list is shown, and the expand icon mirrors that
 * state.
 */
package com.alsania.zymk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.StuGroupAdapter;

/**
 * 主观题结束界面
 */
public class EndSubjectiveActivity extends BaseActivitys {
    private StuGroupAdapter adapter;
    private ListView stu_list;
    /**
     * Starts false to match the textopen icon set in initViews; the click handler flips it on each
     * tap.
     */
    private boolean visibility_Flag = false;
    private ImageView expand;
    private LinearLayout show;

    @Override
    protected int getLayout() {
        return R.layout.activity_end_subjective;
    }

    @Override
    protected void initViews() {
        setTitleViesible("我是课程啦啦啦");
        stu_list = findViewById(R.id.stu_list);
        expand = findViewById(R.id.expand);
        show = findViewById(R.id.show);
        adapter = new StuGroupAdapter(this);
        stu_list.setAdapter(adapter);
        expand.setBackgroundResource(R.drawable.textopen);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the list visibility and the icon together, so the icon always
                // points the way the next tap will go.
                if (visibility_Flag) {
                    stu_list.setVisibility(View.GONE);
                    expand.setBackgroundResource(R.drawable.textopen);
                    visibility_Flag=false;
                } else {
                    stu_list.setVisibility(View.VISIBLE);
                    expand.setBackgroundResource(R.drawable.textclose);
                    visibility_Flag=true;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
