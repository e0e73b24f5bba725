package com.valvonex.germanverblearn;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database contendo as notas do usuário ao longo do tempo.
public class ResultsDatabase extends SQLiteOpenHelper {
    public ResultsDatabase(Context context) {
        // Schema version 1 for the file results.db.
        super(context, "results.db", null,1);
    }

    // Inserir resultado do teste no banco de dados.
    public boolean saveResult(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        // insert returns the new row ID, or -1 on failure. The keys in values must match the
        // column names DATA and MARKS.
        long result = db.insert("marks", null, values);
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * ProgressFragment reads column 1 as "date time percent" and column 2 as space-separated
     * scores, so the column order matters.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Definição do banco de dados e suas colunas
        db.execSQL("CREATE TABLE marks " +
                "(ID INTEGER PRIMARY KEY," +
                "DATA TEXT," +
                "MARKS TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS marks");
        onCreate(db);
    }

    // Obter todos os dados salvos.
    public Cursor queryAllMarks() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT * FROM marks", null);
    }
}
