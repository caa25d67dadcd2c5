// Stand-in for the lock maker's cloud model: the body that registers an older-generation (MWM)
// lock with its new key ("slek", sent as Base64) and firmware data.
package com.danalock.webservices.danaserver.model;

import java.util.Base64;

public class EkeyV2CreateMwmInclude {
    private String slek;
    private String mcu;
    private String alias;
    private String rf;
    private String designid;

    public EkeyV2CreateMwmInclude slek(byte[] slek) {
        this.slek = slek != null ? Base64.getEncoder().encodeToString(slek) : null;
        return this;
    }

    public EkeyV2CreateMwmInclude mcu(String mcu) {
        this.mcu = mcu;
        return this;
    }

    public EkeyV2CreateMwmInclude alias(String alias) {
        this.alias = alias;
        return this;
    }

    public EkeyV2CreateMwmInclude rf(String rf) {
        this.rf = rf;
        return this;
    }

    public EkeyV2CreateMwmInclude designid(String designid) {
        this.designid = designid;
        return this;
    }
}
