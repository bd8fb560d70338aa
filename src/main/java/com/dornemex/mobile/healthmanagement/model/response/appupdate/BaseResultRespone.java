/*
 * Unlike the other envelopes, this one has no result code or description; it only wraps a list,
 * which is null until set.
 */
package com.dornemex.mobile.healthmanagement.model.response.appupdate;

import java.util.List;

/**
 * Envelope of the update service: the found entries under results.
 */
public class BaseResultRespone<T> {
    private List<T> results;

    public List<T> getResults() {
        return results;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }
}
