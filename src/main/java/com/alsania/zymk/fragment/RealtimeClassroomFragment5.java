/*
 * An attendance screen for one course. It loads sign records for a date range, shows the total
 * count from the server and a locally counted number of normal records, and lists the abnormal
 * sign-in and sign-out records. Two lists shared with the adapter hold those records: each load
 * clears them first, seprateData refills them, and the adapter is then notified. The scan button
 * opens a barcode scanner; onActivityResult posts the scanned code to the commit endpoint and, on
 * success, reloads the records. Tapping either date field picks the start or end date of the
 * range.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CustomScanAct;
import com.alsania.zymk.adapter.RealtimeClassroomFragment5Adapter;
import com.alsania.zymk.been.RealtimeClassroomFragment5Bean;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.util.CustomToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeClassroomFragment5 extends Fragment {
    private RealtimeClassroomFragment5Adapter adapter;
    private Activity activity;
    private ListView listview;
    private Button sign;
    private TextView totalCount;
    private TextView normalCount;
    private Button commit;
    private TextView dateDisplay1;
    private TextView dateDisplay2;
    /**
     * Reused for each date pick; it holds the text written into a date field.
     */
    private StringBuffer stringBuilder;
    /**
     * The response body parsed by the latest successful initNet2 call.
     */
    private RealtimeClassroomFragment5Bean bean;
    private List<RealtimeClassroomFragment5Bean.RecordBean> list;
    /**
     * Incremented in seprateData for each abnormal record in the signIn or signOut category.
     */
    private int numberssignIn=0;
    private int numberssignOut=0;
    /**
     * The adapter holds these same list instances, so clearing and refilling them changes what it
     * shows. Each reload clears them first; otherwise records would be added twice.
     */
    List<RealtimeClassroomFragment5Bean.RecordBean> listErrorIn=new ArrayList<>();
    List<RealtimeClassroomFragment5Bean.RecordBean> listErrorOut=new ArrayList<>();
    private String rtCourseId;

    /**
     * 初始化 activity
     *
     * @param activity
     * @param rtCourseId
     */
    public RealtimeClassroomFragment5(Activity activity, String rtCourseId) {
        // Stores the course id in a field and in the arguments; onCreate reads it back from the
        // arguments.
        this.activity = activity;
        this.rtCourseId = rtCourseId;
        Bundle args = new Bundle();
        args.putString("rtCourseId", rtCourseId);
        setArguments(args);
    }

    public RealtimeClassroomFragment5() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        activity = getActivity();
        rtCourseId = getArguments().getString("rtCourseId");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment5_realtimeclassroom, null);
        listview = view.findViewById(R.id.listview);
        sign = view.findViewById(R.id.sign);
        totalCount = view.findViewById(R.id.fragment5_realtimeclassroom_totalCount);
        normalCount = view.findViewById(R.id.fragment5_realtimeclassroom_normalCount);
        commit = view.findViewById(R.id.fragment5_realtimeclassroom_commit);
        dateDisplay2 = view.findViewById(R.id.visittime);
        dateDisplay1 = view.findViewById(R.id.visittime1);
        // Both date fields start at today in yyyy-MM-dd. dateDisplay2 is the range start and
        // dateDisplay1 is the range end.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");//格式化
        String  date    =    sDateFormat.format(new    Date());
        dateDisplay1.setText(date);
        dateDisplay2.setText(date);
        listErrorIn.clear();
        listErrorOut.clear();
        // Loads one day's records: a day D becomes "D 00:00:00" to "D 23:59:59". The request is
        // asynchronous; its callback later relies on the adapter that invit creates below.
        initNet2(dateDisplay2.getText().toString().trim()+" 00:00:00",dateDisplay1.getText().toString().trim()+" 23:59:59");
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the scan button and sets the reload button back to its plain colours.
                sign.setTextColor(Color.parseColor("#ffffff"));
                sign.setBackgroundResource(R.color.theme);
                commit.setTextColor(Color.parseColor("#1FC8AE"));
                commit.setBackgroundResource(R.color.white);

                // forSupportFragment sends the scan result to this fragment's onActivityResult.
                // Every code type is accepted, and the orientation stays unlocked.
                IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(RealtimeClassroomFragment5.this).setCaptureActivity(CustomScanAct.class);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt("将二维码/条码放入框内，即可自动扫描")
                        .setOrientationLocked(false)
                        .setCaptureActivity(CustomScanAct.class)
                        .initiateScan();

            }
        });
        invit();
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this button, then reloads the records for the range currently shown
                // in the two date fields.
                sign.setTextColor(Color.parseColor("#1FC8AE"));
                sign.setBackgroundResource(R.color.white);
                commit.setTextColor(Color.parseColor("#ffffff"));
                commit.setBackgroundResource(R.color.theme);
                // The shared lists are cleared before reloading so seprateData does not append to
                // the previous results.
                listErrorIn.clear();
                listErrorOut.clear();
                initNet2(dateDisplay2.getText().toString().trim()+" 00:00:00",dateDisplay1.getText().toString().trim()+" 23:59:59");
            }
        });

        // The start field opens gettime1 and the end field opens gettime2. Picking a date only
        // changes the text; records reload on the next button press or successful scan.
        dateDisplay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettime1();
            }
        });
        dateDisplay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettime2();
            }
        });
        return view;
    }

    /**
     * Hands the adapter references to the two shared lists and attaches it to the list view.
     */
    private void invit() {
        adapter = new RealtimeClassroomFragment5Adapter(activity);
        adapter.setbean(listErrorIn,listErrorOut);
        listview.setAdapter(adapter);
    }
    private void gettime1() {
        final Calendar c= Calendar.getInstance();
        Dialog dateDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                stringBuilder=new StringBuffer("");
                stringBuilder.append(year+"-"+(month+1)+"-"+day+" ");
                dateDisplay2.setText(stringBuilder);
            }
        },    c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle("请选择日期");
        dateDialog.show();
    }

    /**
     * Same as gettime1, but it writes into the end field.
     */
    protected void gettime2() {
        final Calendar c= Calendar.getInstance();
        Dialog dateDialog=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                stringBuilder=new StringBuffer("");
                stringBuilder.append(year+"-"+(month+1)+"-"+day+" ");
                dateDisplay1.setText(stringBuilder);
            }
        },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle("请选择日期");
        dateDialog.show();
    }

    /**
     * Posts the token, the course id and the start and end times to the records endpoint. The
     * fifth parameter is always null here.
     */
    private void initNet2(String starTime, String endtime) {
        SharedPreferences       preferences=     getActivity().getSharedPreferences("Infor",
                getActivity().MODE_PRIVATE);
        String  token = preferences.getString("token", "");
        OkHttpUtils.post()
                .url(Network.rtRecord)
                .params(Params.courseRecord(token,rtCourseId,starTime,endtime,null))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure is logged under the rtRecord tag and a network error toast
                        // is shown.
                        Log.e("rtRecord",e.toString());
                        CustomToast.showToast(getActivity(),"网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("rtRecord",response.toString());

                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            if ("suc".equals(errorCode)) {
                                JSONObject body = jsonObject.getJSONObject("body");
                                Gson gson = new Gson();
                                // The body is an object holding a total count and a record list,
                                // read through RealtimeClassroomFragment5Bean.
                                bean = gson.fromJson(body.toString(), RealtimeClassroomFragment5Bean.class);
                                list = bean.getRecord();
                                // Counts records whose signInType is "normal". A record without
                                // that field throws; the broad catch below logs the error, and the
                                // counts and lists are then left unchanged.
                                int numbersnormal=0;
                                for (RealtimeClassroomFragment5Bean.RecordBean recordBean:list ){
                                    if (recordBean.getSignInType().equals("normal")){
                                        numbersnormal++;
                                    }
                                }
                                // The total comes from the server, while the normal count is
                                // computed from the returned records.
                                totalCount.setText(bean.getTotalCount() + "");
                                normalCount.setText(numbersnormal + "");
                                seprateData(list);
                            } else {
                                CustomToast.showToast(getActivity(), mesg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Normal records are skipped. Each other record goes to the sign-in or sign-out list by its
     * category; records with any other category are dropped. For example, 3 normal records, 1
     * abnormal signIn and 1 abnormal signOut give normalCount 3 and one row in each list.
     */
    private void seprateData(List<RealtimeClassroomFragment5Bean.RecordBean> list) {
        for (RealtimeClassroomFragment5Bean.RecordBean recordBean:list ){
            if (recordBean.getSignInType().equals("normal")){
            }else {
                if (recordBean.getSignInCategory().equals("signIn")){
                    numberssignIn++;
                    listErrorIn.add(recordBean);
                }else if (recordBean.getSignInCategory().equals("signOut")) {
                    numberssignOut++;
                    listErrorOut.add(recordBean);
                }
           }
       }
       // The lists were changed in place, so the adapter is notified to redraw.
       adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // parseActivityResult returns null for results that are not from the scanner; those go to
        // super. A cancelled scan has null contents, and then nothing happens.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                String ScanResult = intentResult.getContents();
                initNet1(ScanResult);
                Log.e("rtRecord",ScanResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts the scanned code, the token and the course id to the commit endpoint.
     */
    private void initNet1(String code) {
        SharedPreferences   preferences=     getActivity().getSharedPreferences("Infor",
                getActivity().MODE_PRIVATE);
        String  token = preferences.getString("token", "");
        OkHttpUtils.post()
                .url(Network.rtCommit)
                .params(Params.rtCommit(token,code,rtCourseId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("rtCommit",e.toString());
                        CustomToast.showToast(getActivity(),"网络错误！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("rtCommit",response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            String mesg = jsonObject.getString("msg");
                            // On success the shared lists are cleared and the current date range
                            // is reloaded, so the counts and lists include the new record.
                            if ("suc".equals(errorCode)) {
                                CustomToast.showToast(getActivity(), "考勤成功！");
                                listErrorIn.clear();
                                listErrorOut.clear();
                                initNet2(dateDisplay2.getText().toString().trim()+" 00:00:00",dateDisplay1.getText().toString().trim()+" 23:59:59");
                            } else {
                                CustomToast.showToast(getActivity(), mesg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
