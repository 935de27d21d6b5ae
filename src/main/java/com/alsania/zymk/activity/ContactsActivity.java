/*
 * Builds the contacts screen from three fixed entries (back, add friend, code) plus one row per
 * distinct display name taken from stored chat messages of type "userChat". All clicks go to one
 * handler. Any clicked view that is not one of the fixed three is treated as a contact row. It
 * opens DetailedInformationActivity with the row's text as the "name" extra.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.been.TestImBeen;
import com.alsania.zymk.util.SetStatusbar;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Contacts screen, opened from the title icon of InforFragment: add a friend, the verification
 * messages, and one row per user who sent a chat message (from the stored messages), which opens
 * that contact's details.
 */
public class ContactsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        findViewById(R.id.mBack).setVisibility(View.VISIBLE);
        findViewById(R.id.mTitleSearch).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titleContent)).setText("通讯录");
        findViewById(R.id.mBack).setOnClickListener(this);
        findViewById(R.id.mAddFriend).setOnClickListener(this);
        findViewById(R.id.mCode).setOnClickListener(this);
        // The set keeps rows in the order loadAll returns the messages and drops repeats. Several
        // messages from one sender give one row, and two senders with the same nickname also
        // collapse into one row.
        Set<String> names = new LinkedHashSet<>();
        for (TestImBeen been : MyApplication.getInstances().getDaoSession().getTestImBeenDao().loadAll()) {
            if ("userChat".equals(been.getChatType())) {
                String name = been.getNickName();
                // A null or empty nickname falls back to "用户" plus the sender ID; for example,
                // sender 42 with no nickname becomes "用户42".
                names.add(name == null || name.isEmpty() ? "用户" + been.getFromUserID() : name);
            }
        }
        LinearLayout contacts = findViewById(R.id.mContacts);
        for (String name : names) {
            // Inflated against the container so it gets the container's layout params, but not
            // attached, so addView below adds it exactly once.
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.contacts_item, contacts, false);
            row.setText(name);
            row.setOnClickListener(this);
            contacts.addView(row);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mAddFriend:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            case R.id.mCode:
                startActivity(new Intent(this, CodeActivity.class));
                break;
            default:
                startActivity(new Intent(this, DetailedInformationActivity.class)
                        .putExtra("name", ((TextView) view).getText().toString()));
                break;
        }
    }
}
