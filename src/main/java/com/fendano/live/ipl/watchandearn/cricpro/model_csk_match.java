/*
 * Holds the five strings of one match row that the team fragments bind: match, tai, tbi, mt and
 * sd. Firebase fills it through the empty constructor and the setters, matching child keys to
 * these names case-sensitively.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class model_csk_match {
    private String match;
private String tai ;
private String tbi;
private String mt;
private String sd;

    public model_csk_match(String match, String tai, String tbi,String mt,String sd) {
        this.match = match;
        this.tai = tai;
        this.tbi = tbi;
        this.mt = mt;
        this.sd = sd;

    }
    /**
     * Firebase mapping calls this and then the setters, so any child key missing from a snapshot
     * leaves its field null.
     */
    public model_csk_match() {
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getTai() {
        return tai;
    }

    public void setTai(String tai) {
        this.tai = tai;
    }

    public String getTbi() {
        return tbi;
    }

    public void setTbi(String tbi) {
        this.tbi = tbi;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }
}
