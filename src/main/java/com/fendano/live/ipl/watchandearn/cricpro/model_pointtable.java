/*
 * Holds one row of eight text values, each stored exactly as given with one getter and one setter
 * per field. No value is parsed, validated or converted, so numeric-looking values such as match
 * counts or points stay strings.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class model_pointtable {

    private String no, ti, tn,tmatch,twin,tloss,tdro,tpoint;


    /**
     * The arguments arrive as no, ti, tmatch, tn, so the third is stored as tmatch and the fourth
     * as tn, even though tn is declared before tmatch; callers must pass them in this order.
     */
    public model_pointtable(String no, String ti, String tmatch, String tn,String twin,String tloss, String tdro, String tpoint) {
        this.no = no;
        this.ti = ti;
        this.tn = tn;
        this.tmatch = tmatch;
        this.twin = twin;
        this.tloss = tloss;
        this.tdro = tdro;
        this.tpoint = tpoint;
    }

    /**
     * Every field stays null until a setter fills it.
     */
    public model_pointtable(){

    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public String getTmatch() {
        return tmatch;
    }

    public void setTmatch(String tmatch) {
        this.tmatch = tmatch;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getTwin() {
        return twin;
    }

    public void setTwin(String twin) {
        this.twin = twin;
    }

    public String getTloss() {
        return tloss;
    }

    public void setTloss(String tloss) {
        this.tloss = tloss;
    }

    public String getTdro() {
        return tdro;
    }

    public void setTdro(String tdro) {
        this.tdro = tdro;
    }

    public String getTpoint() {
        return tpoint;
    }

    public void setTpoint(String tpoint) {
        this.tpoint = tpoint;
    }

}
