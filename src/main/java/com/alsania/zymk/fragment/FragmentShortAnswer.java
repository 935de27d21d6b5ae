/*
 * Builds the answer view for one question from a QuestionsBean and a state string, and reads both
 * back from the arguments so a re-created fragment keeps them. The state controls editing: only
 * "undo" and "doing" enable the text field and the add button. Picking a file runs
 * onActivityResult, localPath, upload and uploaded in that order. uploaded records the local path
 * in the question's sd list and in the urls map and then notifies the adapter, whose observer
 * rebuilds sdurl from sd and the map and shows or hides the add button again.
 */
package com.alsania.zymk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsania.zymk.R;
import com.alsania.zymk.adapter.WenjianAdapter;
import com.alsania.zymk.been.PraxisdetailsBeen;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.ExercisesDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Shows one short-answer (or other) question: the typed answer goes into the first answers entry,
 * and each attached file is uploaded to Network.upload; its local path joins the question's sd list
 * and the URL the server answers joins its sdurl list, which AnswersActivity sends as "files". The
 * reference answer and the explanation appear only when the state is "graded".
 */
public class FragmentShortAnswer extends Fragment {
    /**
     * Request code that onActivityResult uses to recognise the file picker's result among other
     * results.
     */
    private static final int PICK_FILE = 7;
    /** Attachments per question; the add button hides at this count. */
    private static final int MAX_FILES = 3;

    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.fujian)
    TextView fujian;
    @BindView(R.id.textView_annex)
    TextView textViewAnnex;
    @BindView(R.id.completion_do_Analysis_text)
    WebView completionDoAnalysisText;
    @BindView(R.id.Analysis_textView_annex)
    TextView AnalysisTextViewAnnex;
    @BindView(R.id.yous_Analysis_text)
    TextView yousAnalysisText;
    /**
     * Set by the two-argument constructor and restored from the arguments in onCreate; initViews
     * relies on both fields.
     */
    private PraxisdetailsBeen.QuestionsBean questionsBean;
    private String state;
    private WenjianAdapter adapter;
    /** The URL the server answered for each uploaded local path. */
    private final HashMap<String, String> urls = new HashMap<>();

    /**
     * Needed by the system to re-create the fragment; onCreate then fills the fields from the
     * arguments.
     */
    public FragmentShortAnswer() {
    }

    public FragmentShortAnswer(PraxisdetailsBeen.QuestionsBean questionsBean, String state) {
        this.questionsBean = questionsBean;
        this.state = state;
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putString("state", state);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment with the no-argument constructor and these arguments.
        questionsBean = (PraxisdetailsBeen.QuestionsBean) getArguments().getSerializable("questionsBean");
        state = getArguments().getString("state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.short_answer_done, null);
        // Binding must come before initViews, which uses add, textViewAnnex and the analysis views
        // that this call fills.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * True while the question can still be answered; any other state, including null, makes the
     * view read-only.
     */
    private boolean open() {
        return "undo".equals(state) || "doing".equals(state);
    }

    private void initViews(View view) {
        WebView title = view.findViewById(R.id.short_answer_title);
        load(title, questionsBean.getTitle());
        // Only the first answers entry is used, so an empty answers list throws here.
        final PraxisdetailsBeen.QuestionsBean.AnswersBean answer = questionsBean.getAnswers().get(0);
        EditText input = view.findViewById(R.id.short_answer_input);
        input.setText(answer.getInput());
        input.setEnabled(open());
        // The listener is added after setText, so the initial text is not written back; from then
        // on each edit goes straight into the bean and no separate save step is needed.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                answer.setInput(s.toString());
            }
        });
        ListView files = view.findViewById(R.id.short_answer_files);
        adapter = new WenjianAdapter(getActivity(), add, state, questionsBean);
        files.setAdapter(adapter);
        // A removed row leaves sd only: its URL leaves sdurl here, so both lists stay in step.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                questionsBean.getSdurl().clear();
                for (String path : questionsBean.getSd()) {
                    if (urls.containsKey(path)) {
                        questionsBean.getSdurl().add(urls.get(path));
                    }
                }
                // Example: with the state open and 3 paths in sd the button hides, and after a
                // removal leaves 2 it shows again.
                add.setVisibility(open() && questionsBean.getSd().size() < MAX_FILES ? View.VISIBLE : View.GONE);
            }
        });
        // Before any change the button depends on the state alone; the MAX_FILES limit applies
        // only once the adapter reports a change.
        add.setVisibility(open() ? View.VISIBLE : View.GONE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any MIME type with CATEGORY_OPENABLE asks for a file that can be opened as a
                // stream, which localPath needs for its copy.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_FILE);
            }
        });
        // A null or empty questionFiles list hides the link that opens the question's own
        // attachments.
        boolean hasFiles = questionsBean.getQuestionFiles() != null && questionsBean.getQuestionFiles().size() > 0;
        textViewAnnex.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
        textViewAnnex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExercisesDialog(getActivity(), questionsBean.getQuestionFiles()).show();
            }
        });
        // Only the graded state makes the analysis section visible and fills it with the standard
        // answer and the explanation.
        if ("graded".equals(state)) {
            view.findViewById(R.id.short_answer_analysis).setVisibility(View.VISIBLE);
            yousAnalysisText.setText("参考答案：" + answer.getStandard());
            load(completionDoAnalysisText, "答案解析：" + questionsBean.getExplain());
        }
    }

    /**
     * Both the title and the explanation go through here: zoom, smaller text and a single-column
     * layout make the HTML fit the narrow view, and the content is loaded as a string with no base
     * URL.
     */
    private static void load(WebView webView, String html) {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored with no message.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = localPath(data.getData());
            if (path == null) {
                CustomToast.showToast(getActivity(), "无法读取文件");
            } else {
                upload(path);
            }
        }
    }

    /** A file Uri's path; another Uri's content is copied into the cache folder first. */
    private String localPath(Uri uri) {
        // A file Uri already names a path on disk, so nothing needs copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy takes the Uri's last path segment with slashes replaced, so a later pick with
        // the same segment overwrites it; a Uri without a segment throws a NullPointerException
        // here, which the catch turns into null.
        File copy = new File(getActivity().getCacheDir(), uri.getLastPathSegment().replace('/', '_'));
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Sends the file as base64 with its name, as the app's uploads do. */
    private void upload(final String path) {
        File file = new File(path);
        // The whole file goes into one array sized by its length; the int cast limits this to
        // files below 2^31 bytes.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            // Loops because read may return fewer bytes than requested; it stops when the array is
            // full or read returns no more.
            for (int done = 0, n; done < bytes.length && (n = in.read(bytes, done, bytes.length - done)) > 0; ) {
                done += n;
            }
        } catch (IOException e) {
            CustomToast.showToast(getActivity(), "无法读取文件");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getActivity().getSharedPreferences("Infor", Activity.MODE_PRIVATE).getString("token", ""));
        map.put("fileName", file.getName());
        // NO_WRAP keeps the base64 text free of line breaks.
        map.put("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        OkHttpUtils.post().url(Network.upload).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The path is captured so the server's answer is matched to the file that produced
                // it.
                uploaded(path, response);
            }
        });
    }

    private void uploaded(String path, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only errorCode "suc" counts as success: body then holds the uploaded file's URL, and
            // otherwise msg holds the text shown to the user.
            if ("suc".equals(jsonObject.getString("errorCode"))) {
                // The URL enters the map before sd grows, so the observer that
                // notifyDataSetChanged triggers finds it and adds it to sdurl.
                urls.put(path, jsonObject.getString("body"));
                questionsBean.getSd().add(path);
                adapter.notifyDataSetChanged();
                CustomToast.showToast(getActivity(), "上传成功");
            } else {
                CustomToast.showToast(getActivity(), jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            CustomToast.showToast(getActivity(), "上传失败");
        }
    }
}
