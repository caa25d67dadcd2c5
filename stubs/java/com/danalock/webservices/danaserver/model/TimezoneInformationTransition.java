// Stand-in for the lock maker's cloud model: from this UTC time on, this offset (seconds) applies.
package com.danalock.webservices.danaserver.model;

import com.google.gson.annotations.SerializedName;

public class TimezoneInformationTransition {
    @SerializedName("unix_timestamp")
    private Long unixTimestamp;

    private Long offset;

    public Long getUnixTimestamp() {
        return unixTimestamp;
    }

    public Long getOffset() {
        return offset;
    }
}
