/*
 * Screen with a title bar whose action button opens EndSubjectiveActivity, plus a StuGroupAdapter
 * list that a header row shows and hides. BaseActivitys is given the layout through getLayout and
 * the view setup through initViews.
 */
package com.alsania.zymk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.StuGroupAdapter;

public class SubjectiveActivity extends BaseActivitys {
    private ListView stu_list;
    private ImageView expand;
    private Button tijiao;
    private StuGroupAdapter adapter;
    private LinearLayout show;
    /**
     * Tracks whether stu_list is shown. It starts false, paired with the textopen icon set in
     * initViews.
     */
    private boolean visibility_Flag=false;
    @Override
    protected int getLayout() {
        return R.layout.activity_subjective;
    }

    @Override
    protected void initViews() {

        setTitleViesible("我是课程啦啦啦","提交");
        stu_list = findViewById(R.id.stu_list);
        expand = findViewById(R.id.expand);
        // titleHandle is the title-bar action labelled by setTitleViesible. Tapping it opens
        // EndSubjectiveActivity.
        tijiao = findViewById(R.id.titleHandle);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EndSubjectiveActivity.class);
            }
        });
        show = findViewById(R.id.show);
        adapter=new StuGroupAdapter(SubjectiveActivity.this);
        stu_list.setAdapter(adapter);
        expand.setBackgroundResource(R.drawable.textopen);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon: textclose while the list is visible,
                // textopen while it is gone.
                if(visibility_Flag){
                    stu_list.setVisibility(View.GONE);
                    expand.setBackgroundResource(R.drawable.textopen);
                    visibility_Flag=false;
                }else{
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
