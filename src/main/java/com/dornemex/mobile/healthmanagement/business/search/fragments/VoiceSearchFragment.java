/*
 * Runs a voice search in a dialog: it records speech with the iFlytek cloud recognizer, joins the
 * recognized text into a hospital-list search keyword and hands the request to the result
 * listener. bindDialogViews creates and configures the recognizer and then calls voice(), which
 * starts listening. From there the recognizer drives the UI through recognizerListener callbacks.
 * Partial results build up in results, keyed by sentence number, and the last result posts a
 * delayed searchRunnable that passes the stored dialog and listRequest on. The three layouts
 * llVoiceTip, llVoiceResultTip and llVoiceResult act as mutually exclusive panels, with the
 * spinner and microphone icon toggled alongside them.
 */
package com.dornemex.mobile.healthmanagement.business.search.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.SpeechResultParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceSearchFragment extends BaseDialogFragment {

    @Bind(R.id.iv_voice)
    protected ImageView ivVoice;
    @Bind(R.id.iv_voice_tip)
    protected TextView tvVoiceTip;
    @Bind(R.id.iv_voice_result)
    protected TextView tvVoiceResult;
    @Bind(R.id.iv_voice_result_to_search)
    protected TextView tvVoiceResultToSearch;
    @Bind(R.id.ll_voice_tip)
    protected LinearLayout llVoiceTip;
    @Bind(R.id.ll_voice_result)
    protected LinearLayout llVoiceResult;
    @Bind(R.id.ll_voice_result_tip)
    protected LinearLayout llVoiceResultTip;
    @Bind(R.id.iv_voice_result_tip)
    protected TextView voiceResultTip1;
    @Bind(R.id.iv_voice_result_tip2)
    protected TextView voiceResultTip2;
    @Bind(R.id.spkit_voiceing)
    protected SpinKitView progressBar;

    static String TAG = VoiceSearchFragment.class.getSimpleName();

    /**
     * Holds the return code of the last startListening call, which voice() compares with
     * ErrorCode.SUCCESS.
     */
    int resultCode = 0;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and searchRunnable
     * is posted through it.
     */
    Handler handler = new Handler();
    private SpeechRecognizer recognizer;
    private String engineType = SpeechConstant.TYPE_CLOUD;

    /**
     * Declared as HashMap but built as a LinkedHashMap, so the loop in onResult follows insertion
     * order. Putting an sn that is already present replaces its text without moving it. Example:
     * sn "1" -> "heart", then sn "2" -> " clinic", joins to "heart clinic".
     */
    HashMap<String, String> results = new LinkedHashMap<String, String>();
    /**
     * Reused across sessions; only its keyword is set, in onResult, before it is handed on.
     */
    HospitalListReq listRequest = new HospitalListReq();

    /**
     * Set in bindDialogViews and passed to resultListener by searchRunnable.
     */
    Dialog dialog;

    /**
     * Called when createRecognizer finishes initialising. A non-success code is only logged and
     * shown as a toast; nothing else changes.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败，错误码：" + code);
            }
        }
    };

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Each volume update shows the spinner in place of the microphone icon.
            progressBar.setVisibility(View.VISIBLE);
            ivVoice.setVisibility(View.GONE);
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            // After speech ends and before a result arrives, the tip panel is reused as a
            // recognizing notice in a lighter colour. The spinner and icon are both hidden, so
            // nothing is tappable until onResult or onError.
            tvVoiceTip.setText("正在识别您说的关键词...");
            tvVoiceTip.setTextColor(getActivity().getResources().getColor(R.color.cl_9f9f9f));
            llVoiceTip.setVisibility(View.VISIBLE);
            llVoiceResultTip.setVisibility(View.GONE);
            llVoiceResult.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            ivVoice.setVisibility(View.GONE);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Log.d(TAG, recognizerResult.getResultString());
            // Every result, partial or last, is stored in results; the text parseResult returns is
            // not used here.
            parseResult(recognizerResult);
            // Only the last result builds the keyword, joining the texts in sn insertion order
            // with no separator. The same string goes to the request and to both result text
            // views.
            if (isLast) {
                StringBuffer sb = new StringBuffer();
                for (String k : results.keySet()) {
                    sb.append(results.get(k));
                }
                listRequest.setKeyword(sb.toString());
                tvVoiceResult.setText(sb.toString());
                tvVoiceResultToSearch.setText(sb.toString());
                llVoiceResult.setVisibility(View.VISIBLE);
                llVoiceResultTip.setVisibility(View.GONE);
                llVoiceTip.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                ivVoice.setVisibility(View.GONE);

                // The one-second delay leaves the recognized text on screen before searchRunnable
                // passes the request on. It is posted once per final result.
                handler.postDelayed(searchRunnable, 1000);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Three error codes get their own messages, and any other code shows the SDK's error
            // description. The enable or disable drawable chosen in each branch is what the
            // microphone icon shows afterwards.
            if (10118 == speechError.getErrorCode()) {
                voiceResultTip1.setText(getString(R.string.label_vioce_search_unrecognition1));
                voiceResultTip2.setText(getString(R.string.label_vioce_search_unrecognition2));
                ivVoice.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.voice_search_enable));
                voiceResultTip2.setVisibility(View.VISIBLE);
            } else if (20001 == speechError.getErrorCode()) {
                voiceResultTip1.setText(getString(R.string.label_common_no_api_network_msg));
                voiceResultTip2.setVisibility(View.GONE);
                ivVoice.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.voice_search_disable));
            } else if (20006 == speechError.getErrorCode()) {
                voiceResultTip1.setText("启动录音失败");
                voiceResultTip2.setText("请授权开启医健无忧本地录音权限");
                voiceResultTip2.setVisibility(View.VISIBLE);
                ivVoice.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.voice_search_disable));
            } else {
                voiceResultTip1.setText(speechError.getErrorDescription());
                voiceResultTip2.setVisibility(View.GONE);
                ivVoice.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.voice_search_enable));
            }
            // Whatever the branch, the error panel replaces the others and the microphone icon
            // becomes visible again, so tapping it calls voice() for a new attempt.
            llVoiceResultTip.setVisibility(View.VISIBLE);
            llVoiceTip.setVisibility(View.GONE);
            llVoiceResult.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            ivVoice.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };


    /**
     * Forwards the dialog saved in bindDialogViews and the keyword-filled listRequest to
     * resultListener.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            resultListener.onResult(dialog, listRequest);
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_search;
    }

    @Override
    protected String getTitleText() {
        return "语音搜索";
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        llVoiceTip.setVisibility(View.VISIBLE);
        llVoiceResultTip.setVisibility(View.GONE);
        llVoiceResult.setVisibility(View.GONE);

        // ColorDrawable(0) is fully transparent, so the default dialog window background does not
        // show behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);
        progressBar.setVisibility(View.GONE);
        this.dialog = dialog;

        // The recognizer must exist before configureRecognizer and voice() run, since both call
        // it. voice() then starts listening as soon as the dialog opens.
        recognizer = SpeechRecognizer.createRecognizer(getActivity(), initListener);
        configureRecognizer();
        voice();
    }

    @OnClick(R.id.iv_voice)
    protected void voice() {
        tvVoiceTip.setText(getString(R.string.label_vioce_search_tip));
        tvVoiceTip.setTextColor(getActivity().getResources().getColor(R.color.cl_3c3c3c));
        llVoiceTip.setVisibility(View.VISIBLE);
        llVoiceResultTip.setVisibility(View.GONE);
        llVoiceResult.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ivVoice.setVisibility(View.GONE);
        // Cleared before each session so sn keys from an earlier attempt cannot leak into the new
        // keyword.
        results.clear();
        FlowerCollector.onEvent(getActivity(), "iat_recognize");
        // startListening returns a code at once. On failure a toast shows the code, and the
        // spinner and icon both stay hidden.
        resultCode = recognizer.startListening(recognizerListener);
        if (resultCode != ErrorCode.SUCCESS) {
            showToast("听写失败,错误码：" + resultCode);
        } else {
            LogUtils.log(TAG, getString(R.string.text_begin));
            progressBar.setVisibility(View.VISIBLE);
            ivVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Extracts the text with SpeechResultParser and separately reads the sn field from the same
     * JSON. If parsing for sn fails, the stack trace is printed and sn stays null, which then
     * becomes the map key.
     */
    private String parseResult(RecognizerResult recognizerResult) {
        String text = SpeechResultParser.parseSpeechResult(recognizerResult.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        results.put(sn, text);
        return text;
    }

    public void configureRecognizer() {
        // 清空参数
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
        // 设置返回结果格式
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // lag is fixed to "mandarin", so the else branch runs, setting language zh_cn with accent
        // mandarin.
        String lag = "mandarin";
        if (lag.equals("en_us")) {
            // 设置语言
            recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            // 设置语言
            recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            recognizer.setParameter(SpeechConstant.ACCENT, lag);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入
        recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置为"0"返回结果无标点
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存格式和路径
        recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recognized audio is saved as a wav file under msc on external storage, at the same
        // path for every session.
        recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    @Override
    public void onDestroy() {
        // cancel and destroy run only when the recognizer is still listening at destroy time.
        if (null != recognizer && recognizer.isListening()) {
            // 退出时释放连接
            recognizer.cancel();
            recognizer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onResume(getActivity());
        // Page tracking uses TAG as the page name, and onPause ends the page with the same name,
        // so the start and end calls stay paired.
        FlowerCollector.onPageStart(TAG);
        super.onResume();
    }

    @Override
    public void onPause() {
        // 开放统计 移动数据统计分析
        FlowerCollector.onPageEnd(TAG);
        FlowerCollector.onPause(getActivity());
        super.onPause();
    }
}
