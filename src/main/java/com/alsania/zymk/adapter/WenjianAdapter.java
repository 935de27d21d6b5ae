/*
 * Lists one question's attachments and picks the data source from the state string given at
 * construction. In "graded" and "commited" states, rows come from the question's server file list,
 * take their icon from each file's type field and hide the remove button. Otherwise rows come from
 * the question's list of local paths and take their icon from the path's extension. In that mode
 * the remove button deletes the path, redraws the list and shows the add button passed in. Row
 * clicks are forwarded with their position to an optional OnItemClickListener.
 */
package com.alsania.zymk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class WenjianAdapter extends BaseAdapter {
    /**
     * Add-attachment button owned by the caller; this adapter only makes it visible again after a
     * local path is removed.
     */
    private ImageView add;
    private ArrayList pathLists;
    private String state;
    private PraxisdetailsBeen.QuestionsBean questionsBean;
    private String path1;
    public WenjianAdapter (Activity activity, ImageView add, String state, PraxisdetailsBeen.QuestionsBean questionsBean){
        super(activity);
        this.add = add;
        this.state=state;
        this.questionsBean=questionsBean;
    }
    public void setBean(ArrayList<UpFilePath> upFilePaths) {
        this.pathLists=upFilePaths;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
       // Any state other than "undo" or "doing" counts the server files; in those two states the
       // count is the number of local paths, or zero while that list is null.
       return !state.equals("undo")&&!state.equals("doing") ?questionsBean.getFiles().size() :questionsBean.getSd()==null?0:questionsBean.getSd().size();
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
         if (convertView==null){
             convertView=LayoutInflater.from(activity).inflate(R.layout.wenjian_item,null);
            ViewHolder holder=new ViewHolder();
             holder.mTextView1 = convertView.findViewById(R.id.filename);
             holder.mTextView3 = convertView.findViewById(R.id.quxiao);
             holder.mTextView2 = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
         }
        ViewHolder holder=(ViewHolder)convertView.getTag();
        // Reattached on every bind so it removes the path at this row's current position; removal
        // shifts later paths up by one, and the redraw rebinds them with their new positions.
        holder.mTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionsBean.getSd().remove(position);
                WenjianAdapter.this.notifyDataSetChanged();
                // Makes the caller's add button visible after each removal.
                add.setVisibility(View.VISIBLE);
            }
        });
        // Server files: the icon comes from the type field sent with each file, compared
        // case-sensitively.
        if (state.equals("graded")||"commited".equals(state)){
            holder.mTextView1.setText(questionsBean.getFiles().get(position).getName());
            // Paired formats share an icon (ppt/pptx, doc/docx, xls/xlsx, jpg/png); unlisted types
            // get the unknown icon.
            switch (questionsBean.getFiles().get(position).getType()){
                case "ppt":
                    holder.mTextView2.setImageResource(R.drawable.my_ppt);
                    break;
                case "dir":
                    holder.mTextView2.setImageResource(R.drawable.my_files);
                    break;
                case "pptx":
                    holder.mTextView2.setImageResource(R.drawable.my_ppt);
                    break;
                case "pdf":
                    holder.mTextView2.setImageResource(R.drawable.my_pdf);
                    break;
                case "doc":
                    holder.mTextView2.setImageResource(R.drawable.my_doc);
                    break;
                case "docx":
                    holder.mTextView2.setImageResource(R.drawable.my_doc);
                    break;
                case "xls":
                    holder.mTextView2.setImageResource(R.drawable.my_xls);
                    break;
                case "xlsx":
                    holder.mTextView2.setImageResource(R.drawable.my_xls);
                    break;
                case "html":
                    holder.mTextView2.setImageResource(R.drawable.my_html);
                    break;
                case "mp3":
                    holder.mTextView2.setImageResource(R.drawable.my_mp3);
                    break;
                case "mp4":
                    holder.mTextView2.setImageResource(R.drawable.my_mp4);
                    break;
                case "txt":
                    holder.mTextView2.setImageResource(R.drawable.my_txt);
                    break;
                case "zip":
                    holder.mTextView2.setImageResource(R.drawable.my_zip);
                    break;
                case "jpg":
                    holder.mTextView2.setImageResource(R.drawable.my_jpg);
                    break;
                case "png":
                    holder.mTextView2.setImageResource(R.drawable.my_jpg);
                    break;
                default:
                    holder.mTextView2.setImageResource(R.drawable.my_unknow);
                    break;
            }

        }else {
        // Local file: only the name part of the path is used to pick the icon.
        File file=new File(questionsBean.getSd().get(position));
        holder.mTextView1.setText(FileUtils.getFileName(questionsBean.getSd().get(position)));
        String fileName = file.getName();
        // Takes the text after the last dot, e.g. "notes.v2.pdf" gives "pdf"; with no dot,
        // lastIndexOf returns -1, so the whole name, such as "README", is compared and falls to
        // the unknown icon.
        String na = fileName.substring(fileName.lastIndexOf(".") + 1);
        switch (na){
            case "ppt":
                holder.mTextView2.setImageResource(R.drawable.my_ppt);
                break;
            case "dir":
                holder.mTextView2.setImageResource(R.drawable.my_files);
                break;
            case "pptx":
                holder.mTextView2.setImageResource(R.drawable.my_ppt);
                break;
            case "pdf":
                holder.mTextView2.setImageResource(R.drawable.my_pdf);
                break;
            case "doc":
                holder.mTextView2.setImageResource(R.drawable.my_doc);
                break;
            case "docx":
                holder.mTextView2.setImageResource(R.drawable.my_doc);
                break;
            case "xls":
                holder.mTextView2.setImageResource(R.drawable.my_xls);
                break;
            case "xlsx":
                holder.mTextView2.setImageResource(R.drawable.my_xls);
                break;
            case "html":
                holder.mTextView2.setImageResource(R.drawable.my_html);
                break;
            case "mp3":
                holder.mTextView2.setImageResource(R.drawable.my_mp3);
                break;
            case "mp4":
                holder.mTextView2.setImageResource(R.drawable.my_mp4);
                break;
            case "txt":
                holder.mTextView2.setImageResource(R.drawable.my_txt);
                break;
            case "zip":
                holder.mTextView2.setImageResource(R.drawable.my_zip);
                break;
            case "png":
                holder.mTextView2.setImageResource(R.drawable.my_jpg);
                break;
            case "jpg":
                holder.mTextView2.setImageResource(R.drawable.my_jpg);
                break;
            default:
                holder.mTextView2.setImageResource(R.drawable.my_unknow);
                break;
        }
        }
        // In the two submitted states the remove button is hidden, matching the server-file branch
        // above, where there is no local path to remove.
        if ("graded".equals(state)||"commited".equals(state)){
            holder.mTextView3.setVisibility(View.GONE);
        }
        // Rebinds the row click on every getView so the reported position matches the row's
        // current data.
        setAction(convertView,position);
         return convertView;
    }
   public class ViewHolder{
    TextView mTextView1;
       ImageView mTextView2;
    ImageView mTextView3;
}
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * Installs a click listener on the whole row that passes the captured position and the view to
     * mOnItemClickListener, if one is set.
     */
    private void setAction(View root_view, final int position) {

        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }
}
