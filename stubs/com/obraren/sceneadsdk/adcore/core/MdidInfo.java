/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the device ids from the MSA SDK, which this host lacks. */
package com.obraren.sceneadsdk.adcore.core;

public class MdidInfo {

    private final String oaid;
    private final String cdid;

    public MdidInfo(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
