/*
 * Holds six text values for one record, with one getter and one setter per field; nothing is
 * parsed or checked, so any value, null included, is kept as given.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class model_stats {

    private String cap, tpi, tpn,tn,pr,prt;


    /**
     * Arguments map one to one, in declaration order, onto cap, tpi, tpn, tn, pr and prt.
     */
    public model_stats(String cap, String tpi, String tpn, String tn,String pr,String prt) {
        this.cap = cap;
        this.tpi = tpi;
        this.tpn = tpn;
        this.tn = tn;
        this.pr = pr;
        this.prt = prt;
    }

    /**
     * All six fields stay null until setters run.
     */
    public model_stats(){

    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getTpi() {
        return tpi;
    }

    public void setTpi(String tpi) {
        this.tpi = tpi;
    }

    public String getTpn() {
        return tpn;
    }

    public void setTpn(String tpn) {
        this.tpn = tpn;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getPrt() {
        return prt;
    }

    public void setPrt(String prt) {
        this.prt = prt;
    }
}
