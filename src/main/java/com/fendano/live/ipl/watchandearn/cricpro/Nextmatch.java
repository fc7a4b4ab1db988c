/*
 * Holds four strings for an upcoming match, teama, teamb, title and sd, each with a getter and
 * setter.
 */
package com.fendano.live.ipl.watchandearn.cricpro;

public class Nextmatch {
    public Nextmatch(String teama, String teamb, String title, String sd) {
        this.teama = teama;
        this.teamb = teamb;
        this.title = title;
        this.sd = sd;
    }

    /**
     * The empty constructor lets an instance be created first and then filled through the setters.
     */
    public Nextmatch() {
    }

    private String teama, teamb, title, sd;

    public String getTeama() {
        return teama;
    }

    public void setTeama(String teama) {
        this.teama = teama;
    }

    public String getTeamb() {
        return teamb;
    }

    public void setTeamb(String teamb) {
        this.teamb = teamb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }
}
