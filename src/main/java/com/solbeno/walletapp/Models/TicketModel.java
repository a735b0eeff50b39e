package com.solbeno.walletapp.Models;

import android.graphics.Bitmap;

/**
 * One stored ticket. The constructor follows TicketsDB's column order. from and to are the short
 * upper-case codes, fromExt and toExt the full place names, and ticketId the scanned code text
 * shown as a QR. The bitmap is made by TicketsAdapter and is never stored.
 */
public class TicketModel {

    private final String mid;
    private final int type;
    private final String code;
    private final String from;
    private final String fromExt;
    private final String to;
    private final String toExt;
    private final String queue;
    private final String seat;
    private final String departs;
    private final String gate;
    private final String date;
    private final String ticketId;
    private Bitmap bitmap;

    public TicketModel(String mid, int type, String code, String from, String fromExt, String to, String toExt,
                       String queue, String seat, String departs, String gate, String date, String ticketId) {
        this.mid = mid;
        this.type = type;
        this.code = code;
        this.from = from;
        this.fromExt = fromExt;
        this.to = to;
        this.toExt = toExt;
        this.queue = queue;
        this.seat = seat;
        this.departs = departs;
        this.gate = gate;
        this.date = date;
        this.ticketId = ticketId;
    }

    public String getMid() {
        return mid;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public String getFromExt() {
        return fromExt;
    }

    public String getTo() {
        return to;
    }

    public String getToExt() {
        return toExt;
    }

    public String getQueue() {
        return queue;
    }

    public String getSeat() {
        return seat;
    }

    public String getDeparts() {
        return departs;
    }

    public String getGate() {
        return gate;
    }

    public String getDate() {
        return date;
    }

    public String getTicketId() {
        return ticketId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
