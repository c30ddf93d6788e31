package com.seldania.pi.pay;

import java.util.Map;

/**
 * The answer of an Alipay payV2 call: the map it returns holds the status code ("9000" is paid)
 * under "resultStatus" and the signed trade response under "result".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
