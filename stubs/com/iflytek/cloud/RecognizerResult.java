// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no reachable registry serves:
// one dictation result, a JSON string {"sn":n,"ls":last,"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
