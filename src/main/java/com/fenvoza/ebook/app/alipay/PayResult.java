/*
 * Parses the raw pay result once, in the constructor, and keeps only its resultStatus value. A
 * null input leaves the status null.
 */
package com.fenvoza.ebook.app.alipay;

/**
 * Alipay's pay result text, "resultStatus={9000};memo={...};result={...}", taken apart.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                // Keeps the text between the first '{' and the last '}', so "resultStatus={6001}"
                // gives 6001.
                resultStatus = part.substring(part.indexOf('{') + 1, part.lastIndexOf('}'));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
