// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no reachable registry serves:
// the result codes the app compares with.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
