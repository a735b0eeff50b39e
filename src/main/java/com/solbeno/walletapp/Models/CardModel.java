package com.solbeno.walletapp.Models;

/**
 * One stored card. mid is the row key used by CardsDB, color is a string Color.parseColor
 * accepts, and system is the card network id (0 unknown, 4 Visa, 5 Mastercard, 6 Discover,
 * 37 Amex).
 */
public class CardModel {

    private String mid;
    private String owner;
    private String number;
    private String ccv;
    private String date;
    private String color;
    private String nick;
    private int system = 0;

    public CardModel() {
    }

    public CardModel(String mid, String owner, String number, String ccv, String date, String color, String nick, int system) {
        this.mid = mid;
        this.owner = owner;
        this.number = number;
        this.ccv = ccv;
        this.date = date;
        this.color = color;
        this.nick = nick;
        this.system = system;
    }

    public String getMid() {
        return mid;
    }

    public String getOwner() {
        return owner;
    }

    public String getNumber() {
        return number;
    }

    public String getCcv() {
        return ccv;
    }

    public String getDate() {
        return date;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNick() {
        return nick;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
