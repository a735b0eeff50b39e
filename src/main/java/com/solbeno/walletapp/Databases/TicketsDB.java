/*
 * Stores tickets in one SQLite table "tickets" inside the database "TDB", with each method opening
 * and closing its own connection. Unlike the card store, addTicket takes the mid from the model,
 * and deleteTicket and updateTicket then match rows on it. readTickets builds each TicketModel
 * from columns by position, so it relies on the column order declared in onCreate. isExist looks
 * tickets up by code.
 */
package com.solbeno.walletapp.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solbeno.walletapp.Models.TicketModel;

import java.util.ArrayList;

public class TicketsDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "TDB";
    /**
     * A version bump runs onUpgrade, which drops the table together with all stored tickets.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "tickets";

    private static final String ID_COL = "id";
    private static final String MID_COL = "mid";
    private static final String TYPE_COL = "type";
    private static final String CODE_COL = "code";
    /**
     * FROM and TO are SQL keywords, so bare column names like these would break the unquoted
     * statements built here.
     */
    private static final String FROM_COL = "froms";
    private static final String FROM_EXT_COL = "fromext";
    private static final String TO_COL = "tos";
    private static final String TO_EXT_COL = "toext";
    private static final String QUEUE_COL = "queue";
    private static final String SEAT_COL = "seat";
    private static final String DEPARTS_COL = "departs";
    private static final String GATE_COL = "gate";
    private static final String DATE_COL = "date";

    private static final String TICKET_ID_COL = "ticketId";


    public TicketsDB(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String q = "CREATE TABLE "+TABLE_NAME+" ("
                +ID_COL+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +MID_COL+" TEXT,"
                +TYPE_COL+" INTEGER,"
                +CODE_COL+" TEXT,"
                +FROM_COL+" TEXT,"
                +FROM_EXT_COL+" TEXT,"
                +TO_COL+" TEXT,"
                +TO_EXT_COL+" TEXT,"
                +QUEUE_COL+" TEXT,"
                +SEAT_COL+" TEXT,"
                +DEPARTS_COL+" TEXT,"
                +GATE_COL+" TEXT,"
                +DATE_COL+" TEXT,"
                +TICKET_ID_COL+" TEXT)";

        db.execSQL(q);
    }

    public void addTicket(TicketModel ticket){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        // The caller must set mid before adding, since it is the only key the delete and update
        // methods use.
        cv.put(MID_COL, ticket.getMid());
        cv.put(TYPE_COL, ticket.getType());
        cv.put(CODE_COL, ticket.getCode());
        cv.put(FROM_COL, ticket.getFrom());
        cv.put(FROM_EXT_COL, ticket.getFromExt());
        cv.put(TO_COL, ticket.getTo());
        cv.put(TO_EXT_COL, ticket.getToExt());
        cv.put(QUEUE_COL, ticket.getQueue());
        cv.put(SEAT_COL, ticket.getSeat());
        cv.put(DEPARTS_COL, ticket.getDeparts());
        cv.put(GATE_COL, ticket.getGate());
        cv.put(DATE_COL, ticket.getDate());
        cv.put(TICKET_ID_COL, ticket.getTicketId());

        db.insert(TABLE_NAME, null, cv);
        db.close();
    }
    public void deleteTicket(String mid){
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_NAME, MID_COL+"=?", new String[]{mid});
        db.close();
    }
    /**
     * The parameter order differs from the column order: from, to, queue, seat and departs come
     * before fromExt, toExt, gate, date and ticketId. The type column is not in the values, so an
     * update keeps the stored type.
     */
    public void updateTicket(String mid, String code, String from, String to, String queue, String seat, String departs,
                             String fromExt, String toExt, String gate, String date, String ticketId){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(MID_COL, mid);
        cv.put(CODE_COL, code);
        cv.put(FROM_COL, from);
        cv.put(FROM_EXT_COL, fromExt);
        cv.put(TO_COL, to);
        cv.put(TO_EXT_COL, toExt);
        cv.put(QUEUE_COL, queue);
        cv.put(SEAT_COL, seat);
        cv.put(DEPARTS_COL, departs);
        cv.put(GATE_COL, gate);
        cv.put(DATE_COL, date);
        cv.put(TICKET_ID_COL, ticketId);

        // Every row sharing this mid is rewritten; with no match, nothing changes.
        db.update(TABLE_NAME, cv, MID_COL + "=?", new String[]{mid});

        db.close();
    }

    public ArrayList<TicketModel> readTickets(){
        ArrayList<TicketModel> tickets = new ArrayList<>();
        Cursor cursor = null;

        try (SQLiteDatabase db = this.getReadableDatabase()) {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

            if (cursor.moveToFirst()) {
                do {
                    // The indexes follow onCreate: 1 mid, 2 type as int, 3 code, 4 froms, 5
                    // fromext, 6 tos, 7 toext, 8 queue, 9 seat, 10 departs, 11 gate, 12 date, 13
                    // ticketId. The id at index 0 is skipped.
                    tickets.add(new TicketModel(cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13)));

                    // Logs every column except ticketId, once for each row read.
                    Log.d("TicketsDB", "readTickets: mid " + cursor.getString(1) + " type: " + cursor.getInt(2)
                            + " code: " + cursor.getString(3) + " from: " + cursor.getString(4)
                            + " fromext: " + cursor.getString(5) +" to: "+ cursor.getString(6)
                            + " toext: "+cursor.getString(7) + " queue: " + cursor.getString(8)
                            + " seat: " + cursor.getString(9) + " departs: " + cursor.getString(10)
                            + " gate: " + cursor.getString(11) + " date: "+cursor.getString(12));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("TicketsDB", "readTickets: "+e);
            // Any exception returns null rather than an empty or partial list; an empty table
            // returns an empty list.
            return null;
        }finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return tickets;
    }

    public boolean isExist(String code){
        // The match is exact on code, so a ticket whose code is already stored counts as existing
        // whatever its other fields.
        String q = " SELECT "+CODE_COL+" FROM "+TABLE_NAME+" WHERE "+CODE_COL+" =?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cr = db.rawQuery(q, new String[]{code});
        boolean exists = cr.getCount() > 0;
        cr.close();
        return exists;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }
}
