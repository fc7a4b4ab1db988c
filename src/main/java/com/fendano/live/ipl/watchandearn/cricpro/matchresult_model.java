/*
 * Holds one match result as ten strings: four prefixed ta, four prefixed tb, plus match and win.
 * The empty constructor and the public getters and setters let Firebase's class mapping build an
 * instance from a snapshot and write it back, matching child keys to these names.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class matchresult_model {
    private String tai;
    private String tan;
    private String tar;
    private String tao;
    private String tbi;
    private String tbn;
    private String tbr;
    private String tbo;
    private String match;
    private String win;

    /**
     * The arguments are the ta fields, then the tb fields, then match and win; because all ten are
     * strings, swapping two of them still compiles.
     */
    public matchresult_model(String tai, String tan, String tar, String tao, String tbi, String tbn, String tbr, String tbo, String match, String win) {
        this.tai = tai;
        this.tan = tan;
        this.tar = tar;
        this.tao = tao;
        this.tbi = tbi;
        this.tbn = tbn;
        this.tbr = tbr;
        this.tbo = tbo;
        this.match = match;
        this.win = win;
    }

    /**
     * Firebase mapping creates the object through this constructor and then fills it with the
     * setters, so any key missing from the snapshot leaves its field null.
     */
    public matchresult_model() {
    }

    public String getTai() {
        return tai;
    }

    public void setTai(String tai) {
        this.tai = tai;
    }

    public String getTan() {
        return tan;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }

    public String getTar() {
        return tar;
    }

    public void setTar(String tar) {
        this.tar = tar;
    }

    public String getTao() {
        return tao;
    }

    public void setTao(String tao) {
        this.tao = tao;
    }

    public String getTbi() {
        return tbi;
    }

    public void setTbi(String tbi) {
        this.tbi = tbi;
    }

    public String getTbn() {
        return tbn;
    }

    public void setTbn(String tbn) {
        this.tbn = tbn;
    }

    public String getTbr() {
        return tbr;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public String getTbo() {
        return tbo;
    }

    public void setTbo(String tbo) {
        this.tbo = tbo;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
