// Stand-in for the lock maker's cloud model: a time zone's offset (seconds) and its transitions.
package com.danalock.webservices.danaserver.model;

import java.util.ArrayList;
import java.util.List;

public class TimezoneInformation {
    private Integer offset;
    private List<TimezoneInformationTransition> transitions = new ArrayList<>();

    public Integer getOffset() {
        return offset;
    }

    public List<TimezoneInformationTransition> getTransitions() {
        return transitions;
    }
}
