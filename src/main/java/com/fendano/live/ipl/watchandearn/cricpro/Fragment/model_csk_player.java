/*
 * Database model for a player, which Firebase maps from the child keys pi, pfn and psn through
 * these bean properties.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Fragment;

/**
 * A player: image (pi), first name (pfn) and second name (psn).
 */
public class model_csk_player {
    private String pi, pfn, psn;

    /**
     * Firebase needs this empty constructor to create the object before it calls the setters.
     */
    public model_csk_player() {
    }

    public String getPi() {
        return pi;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public String getPfn() {
        return pfn;
    }

    public void setPfn(String pfn) {
        this.pfn = pfn;
    }

    public String getPsn() {
        return psn;
    }

    public void setPsn(String psn) {
        this.psn = psn;
    }
}
