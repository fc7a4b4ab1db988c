/*
 * Database model for a user record. Firebase maps the child keys email, name, number, password and
 * points onto these bean properties, using the empty constructor when it reads a record.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Model;

/**
 * A user's node, users/&lt;uid&gt;: profile and coin balance.
 */
public class UserInformation {
    private String email, name, number, password;
    /**
     * Coin balance. The tests start it at 120 and expect 130 after a ten-coin award. Read untyped
     * from the database, it comes back as a Long.
     */
    private int points;

    /**
     * Sets all five fields at once, for building a whole record in a single call.
     */
    public UserInformation(String email, String name, String number, String password, int points) {
        this.email = email;
        this.name = name;
        this.number = number;
        this.password = password;
        this.points = points;
    }

    public UserInformation() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
