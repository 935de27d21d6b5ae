/*
 * Builds a filter panel in which each row is a category name followed by toggle boxes, one per
 * condition, created in code inside a MyViewGroupScreen. Checking a box appends its condition id
 * to the shared jsonArray and stores that array in jsonObject under the row position as a string
 * key. Unchecking removes the id, but only on API 19 and above. Both JSON objects come from the
 * caller and are changed in place, so the caller reads the selection from them. On each bind, the
 * caller's reset view gets a handler that unchecks every box it can find and removes the row keys.
 */
package com.alsania.zymk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.FilterBeen;
import com.alsania.zymk.util.MyViewGroupScreen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterAdapter extends RecyclerView.Adapter  {

    List<FilterBeen.BodyBean> body;
    /**
     * Owned by the caller; its click listener is replaced on every bind, and every version does
     * the same work.
     */
    TextView mReset;


    private Context mContext;

    /**
     * One array is shared by all rows, so every key written into jsonObject refers to this same
     * array, which holds ids from every category.
     */
    private JSONArray jsonArray;
    private JSONObject jsonObject;


    public FilterAdapter(Context mContext, List<FilterBeen.BodyBean> body, TextView mReset, JSONArray jsonArray, JSONObject jsonObject) {

        this.mContext = mContext;
        this.body = body;
        this.mReset = mReset;
        this.jsonArray = jsonArray;
        this.jsonObject = jsonObject;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.screen_listview_item, parent, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), v);
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.itemView.setTag(position);
        MyViewGroupScreen mFilter = myViewHolder.mFilter;
        TextView mType = myViewHolder.mType;//分类
        mType.setText(body.get(position).getName() + "");



          // The boxes array is sized to the condition count and captured by this row's listeners;
          // a count of zero adds no boxes.
          int size = body.get(position).getConditions().size();
        final CheckBox[]checkBoxs;
        checkBoxs = new CheckBox[body.get(position).getConditions().size()];
        // Needed because a recycled holder still holds the boxes of its previous row, which would
        // otherwise pile up next to the new ones.
        mFilter.removeAllViews();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                CheckBox cb = new CheckBox(mContext);
                cb.setPadding(40, 10, 40, 10);
                cb.setTextSize(12);
                // A transparent button drawable hides the check mark, so the selected state shows
                // only through the background and text colour selectors.
                cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                cb.setTextColor(mContext.getResources().getColorStateList(R.color.checktext_selector));
                cb.setBackgroundResource(R.drawable.checkbg_selector);
                checkBoxs[i] = cb;

            checkBoxs[i].setText(body.get(position).getConditions().get(i).getName());
            // The condition id is used as the view id so the reset handler can find the box with
            // findViewById; this lookup only works if the ids are unique in the window.
            checkBoxs[i].setId(body.get(position).getConditions().get(i).getConditionId());

                mFilter.addView(checkBoxs[i]);

                // i changes on each pass, so the anonymous listener needs this final copy.
                final int finalI = i;
                checkBoxs[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){
                            jsonArray.put(checkBoxs[finalI].getId());
                            Log.e("add", jsonArray.toString());

                            try {
                                // The key is the row position as text; for example, a box in row 2
                                // stores the array under "2".
                                jsonObject.put(position+"" , jsonArray);
                                Log.e("jsonObject", jsonObject.toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            // JSONArray.remove needs API 19
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    try {
                                        // Ids were added with put(int), so elements come back as
                                        // Integer and are compared with the box's view id, which
                                        // is the same condition id.
                                        if ((int)jsonArray.get(j) == compoundButton.getId()) {
                                            jsonArray.remove(j);
                                            Log.e("remove", jsonArray.toString());
                                            jsonObject.put(position+"" , jsonArray);
                                            Log.e("jsonObject", jsonObject.toString());

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                    }
                });
            }
        }

                    // Set anew on every bind; the last bound row's handler is the one in effect,
                    // which is harmless because each handler covers all rows.
                    mReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < body.size(); i++) {
                              for (int j=0;j<body.get(i).getConditions().size();j++){
                                  // The search starts at the reset view's root, so only boxes
                                  // attached to that window are found; rows not currently shown
                                  // give null and are skipped. Unchecking a checked box fires its
                                  // listener, which removes its id on API 19 and above.
                                  CheckBox box = mReset.getRootView().findViewById(body.get(i).getConditions().get(j).getConditionId());
                                  if (box != null) {
                                      box.setChecked(false);
                                  }
                              }
                                // Removes keys "0" up to the last index, matching the position
                                // keys written by the listeners.
                                jsonObject.remove(i+"");
                          }
                            Log.e("jsonObject1",jsonObject.toString());

                     }
                    });



    }


    @Override
    public int getItemCount() {
        // body must not be null.
        return body.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mType;
        MyViewGroupScreen mFilter;

        public MyViewHolder(View itemView) {
            super(itemView);
            mType = itemView.findViewById(R.id.mType);
            mFilter = itemView.findViewById(R.id.mFilter);
        }
    }

    //条目点击事件
    OnItemClickListener mOnItemClickListener;

    //自定义监听接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    //设置监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
