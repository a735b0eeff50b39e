/*
 * Stores cards in a single SQLite table "cards" in the database "CDB", with each method opening
 * and closing its own connection. Rows are keyed by a text mid made in addCard, which deleteCard
 * and updateCard match on; the autoincrement id is never read back. readCards depends on the
 * column order that onCreate declares, so the two must change together.
 */
package com.solbeno.walletapp.Databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solbeno.walletapp.Models.CardModel;

import java.util.ArrayList;
import java.util.Random;

public class CardsDB extends SQLiteOpenHelper {

    /**
     * Changing DB_VERSION makes onUpgrade drop and recreate the table, which erases every stored
     * card.
     */
    private static final String DB_NAME = "CDB";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "cards";

    private static final String ID_COL = "id";
    private static final String MID_COL = "mid";
    private static final String OWNER_COL = "owner";
    private static final String NUMBER_COL = "number";
    private static final String CCV_COL = "ccv";
    private static final String DATE_COL = "date";
    private static final String THEME_COL = "theme";
    private static final String NICK_COL = "nick";
    private static final String SYSTEM_COL = "system";


    public CardsDB(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String q = "CREATE TABLE "+TABLE_NAME+" ("
                +ID_COL+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +MID_COL+" TEXT,"
                +OWNER_COL+" TEXT,"
                +NUMBER_COL+" TEXT,"
                +CCV_COL+" TEXT,"
                +DATE_COL+" TEXT,"
                +THEME_COL+" TEXT,"
                +NICK_COL+" TEXT,"
                +SYSTEM_COL+" INTEGER)";

        db.execSQL(q);
    }

    public void addCard(CardModel card){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        // nextInt(max) gives 0 to 9999998, so a mid looks like "4821733-90512". Any mid already on
        // the model is ignored.
        int max = 9999999;
        Random r = new Random();
        int mida = r.nextInt(max);
        int midb = r.nextInt(max);
        cv.put(MID_COL, mida+"-"+midb);

        cv.put(OWNER_COL, card.getOwner());
        cv.put(NUMBER_COL, card.getNumber());
        cv.put(CCV_COL, card.getCcv());
        cv.put(DATE_COL, card.getDate());
        cv.put(THEME_COL, card.getColor());
        cv.put(NICK_COL, card.getNick());
        cv.put(SYSTEM_COL, card.getSystem());

        db.insert(TABLE_NAME, null, cv);
        // Closing here closes the helper's shared connection, so each call reopens it through
        // getWritableDatabase.
        db.close();
    }
    public void deleteCard(String mid){
        SQLiteDatabase db = this.getWritableDatabase();

        // Every row with this mid is removed; an unknown mid deletes nothing.
        db.delete(TABLE_NAME, MID_COL+"=?", new String[]{mid});
        db.close();
    }
    /**
     * The parameters come in a different order than the columns: ccv comes before number, so
     * callers must not swap them. The mid is written back unchanged and every other column is
     * overwritten, including with null.
     */
    public void updateCard(String mid, String owner, String ccv, String number, String date, String theme, String nick, int system){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put(MID_COL, mid);
        cv.put(OWNER_COL, owner);
        cv.put(CCV_COL, ccv);
        cv.put(NUMBER_COL, number);
        cv.put(DATE_COL, date);
        cv.put(THEME_COL, theme);
        cv.put(NICK_COL, nick);
        cv.put(SYSTEM_COL, system);

        db.update(TABLE_NAME, cv, MID_COL + "=?", new String[]{mid});

        db.close();
    }

    public ArrayList<CardModel> readCards(){
        ArrayList<CardModel> cards = new ArrayList<>();
        Cursor cursor = null;

        try (SQLiteDatabase db = this.getReadableDatabase()) {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

            // An empty table skips the loop and returns an empty list. Columns 1 to 8 map in table
            // order from mid to system, skipping id at index 0.
            if (cursor.moveToFirst()) {
                do {
                    cards.add(new CardModel(cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getInt(8)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("CardsDB", "readCards: "+e);
            // Any failure returns null instead of a partial list, so callers must check for null;
            // the finally block still closes the cursor.
            return null;
        }finally {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return cards;
    }

    public boolean isExist(String number){
        // The match is exact on the stored string, so the same digits with different spacing count
        // as a new card.
        String q = " SELECT "+NUMBER_COL+" FROM "+TABLE_NAME+" WHERE "+NUMBER_COL+" =?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cr = db.rawQuery(q, new String[]{number});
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
