package com.calledex.agency.common.bean;

/**
 * Alipay's answer to PayTask.pay, a string of key={value} pairs joined by ';'
 * (resultStatus, memo, result); resultStatus "9000" is paid.
 */
public class AlipayResult {
    private String resultStatus = "";

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String pair : rawResult.split(";")) {
            if (pair.startsWith("resultStatus")) {
                int start = pair.indexOf('{');
                int end = pair.lastIndexOf('}');
                resultStatus = start >= 0 && end > start ? pair.substring(start + 1, end) : "";
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
