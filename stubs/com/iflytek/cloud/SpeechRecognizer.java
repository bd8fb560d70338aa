// Stand-in for the iFlytek speech SDK's dictation (com.iflytek.cloud.SpeechRecognizer), which no
// reachable registry serves. There is no microphone or speech cloud: what the user "says" is the
// setting (Java system property, read when listening starts)
//   stub.speech.text   the recognised text; unset or empty = nothing heard (error 10118)
// A session reports, each step posted on the main looper: onBeginOfSpeech, onVolumeChanged,
// onEndOfSpeech, then onResult({"sn":1,"ls":false,"ws":[{"cw":[{"w":"<text>"}]}]}, false) and
// onResult({"sn":2,"ls":true,"ws":[]}, true); with no text, onError(10118) after the end of speech.
// createRecognizer reports ErrorCode.SUCCESS to its InitListener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    static final String TEXT = "stub.speech.text";
    private static final int NOTHING_HEARD = 10118;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<String, String>();
    private boolean listening;

    private SpeechRecognizer() {
    }

    /**
     * Unlike the SDK, which returns null until SpeechUtility has been created, this always returns
     * a recognizer.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            // Values are stored but never read, so no setting changes a session: results stay
            // JSON, VAD timeouts do nothing, and no audio file is written to asr_audio_path.
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        listening = true;
        final String text = System.getProperty(TEXT);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The volume is fixed at 0 or 10 with empty data, where the SDK reports measured
                // levels and recorded bytes.
                listener.onVolumeChanged(TextUtils.isEmpty(text) ? 0 : 10, new byte[0]);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listening = false;
                listener.onEndOfSpeech();
            }
        });
        if (TextUtils.isEmpty(text)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(NOTHING_HEARD, "没有听到说话 (nothing heard)"));
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new RecognizerResult(resultJson(1, false, text)), false);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new RecognizerResult(resultJson(2, true, null)), true);
                }
            });
        }
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listening;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        listening = false;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static String resultJson(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            if (text != null) {
                JSONArray cw = new JSONArray().put(new JSONObject().put("w", text));
                ws.put(new JSONObject().put("cw", cw));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
