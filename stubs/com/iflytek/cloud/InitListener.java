// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no reachable registry serves:
// told the result of creating a recognizer (the stand-in always reports ErrorCode.SUCCESS).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
