/*
 * Value object for a payment request. The seven-argument constructor sets every field, and only
 * getters exist. Firebase therefore reads the values through the getters when the object is
 * written. The empty constructor is there for the mapper.
 */
package com.fendano.live.ipl.watchandearn.cricpro.Model;

/**
 * A payment request, written to users/(8)PaypalPayment/&lt;uid&gt;.
 */
public class RequestPayment {
    private String name, email, number, paytmNumber, amount, date;
    /**
     * The only numeric field; amount and the other values are stored as strings.
     */
    private int balance;

    public RequestPayment(String name, String email, String number, String paytmNumber, String amount, String date, int balance) {
        this.name = name;
        this.email = email;
        this.number = number;
        this.paytmNumber = paytmNumber;
        this.amount = amount;
        this.date = date;
        this.balance = balance;
    }

    public RequestPayment() {
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getPaytmNumber() {
        return paytmNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getBalance() {
        return balance;
    }
}
