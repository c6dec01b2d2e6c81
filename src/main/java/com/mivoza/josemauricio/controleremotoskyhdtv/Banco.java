/*
 * Opens the app's SQLite database through SQLiteOpenHelper and defines its schema: four table
 * names, the column-name constants that ManipulaBD also reads by, and numeric codes for brands and
 * model indices. On first open, onCreate builds the marca, controle, sistema and controleSTB
 * tables. It then hands the same database to Persistencia, which runs three populate calls. When
 * the stored version is lower than DB_VERSION, onUpgrade drops all four tables and runs onCreate
 * again. ManipulaBD creates a new Banco for each operation and writes and reads columns through
 * these constants, so the strings here are the single source of column names.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Classe responsável pela conexão com o banco de dado e criação do
 * mesmo.
 */

public class Banco extends SQLiteOpenHelper{
    Context context;

    public static final String DB_NAME = "ControleSky.db"; //variável com o nome do Banco de Dados.
    /**
     * SQLiteOpenHelper stores this number in the database file. Opening a file with a lower number
     * runs onUpgrade, which here drops every table, so raising it from 2 to 3 discards all saved
     * rows, sistema included, and repopulates from scratch.
     */
    public static final int DB_VERSION = 2; //variável com a versão do Banco de Dados.
    public static final String TABLE1 = "marca"; //variável com o nome da tabela.
    public static final String TABLE2 = "controle";
    public static final String TABLE3 = "sistema";
    public static final String TABLE4 = "controleSTB";

    //  Códigos das marcas de TV.
    public static final int LG = 1;
    /**
     * Brand codes run from 1 (LG) to 14 (ZENITH) with no gaps, unlike the model indices below,
     * which start at 0.
     */
    public static final int SONY = 2;
    public static final int SAMSUNG = 3;
    public static final int PANASONIC = 4;
    public static final int THOSHIBA = 5;
    public static final int PHILIPS = 6;
    public static final int SANYO = 7;
    public static final int SEMP = 8;
    public static final int PHILCO = 9;
    public static final int AOC = 10;
    public static final int GRADIENTE = 11;
    public static final int CCE = 12;
    public static final int MITSUBISHI = 13;
    public static final int ZENITH = 14;

    //  Índices dos modelos.
    public static final int MOD1 = 0;
    /**
     * Model indices are zero-based, so MODn equals n-1: MOD1 is 0 and MOD20 is 19.
     */
    public static final int MOD2 = 1;
    public static final int MOD3 = 2;
    public static final int MOD4 = 3;
    public static final int MOD5 = 4;
    public static final int MOD6 = 5;
    public static final int MOD7 = 6;
    public static final int MOD8 = 7;
    public static final int MOD9 = 8;
    public static final int MOD10 = 9;
    public static final int MOD11 = 10;
    public static final int MOD12 = 11;
    public static final int MOD13 = 12;
    public static final int MOD14 = 13;
    public static final int MOD15 = 14;
    public static final int MOD16 = 15;
    public static final int MOD17 = 16;
    public static final int MOD18 = 17;
    public static final int MOD19 = 18;
    public static final int MOD20 = 19;

    //  Tabela marca.
    public static final String ID = "id"; //String contento o dado String "id".
    /**
     * cod_marca is the one column name used in marca, controle and sistema alike.
     */
    public static final String COD_MARCA = "cod_marca";
    public static final String MARCA = "marca"; //String contendo o dado "marca".

    //  Tabela Controle.
    public static final String PWR_ON = "pwr_on";
    public static final String PWR_OFF = "pwr_off";
    public static final String VOL_UP = "vol_up";
    public static final String VOL_DOWN = "vol_down";
    public static final String MUTE = "mute";
    public static final String HDMI1 = "hdmi1";
    public static final String HDMI2 = "hdmi2";
    public static final String HDMI3 = "hdmi3";
    public static final String VGA = "vga";
    public static final String CABO = "cabo";
    public static final String RCA = "rca";

    // Tabela sistema.
    public static final String DATE = "date";
    /**
     * cod_controle is a column in both sistema and controleSTB.
     */
    public static final String COD_CONTROLE = "cod_controle";

    //RECEPTOR
    public static final String PWR_ON_TV = "pwr_on";
    public static final String PWR_OFF_TV = "pwr_off";
    public static final String ACTIVE = "active";
    public static final String GUIDE = "guide";
    public static final String MENU = "menu";
    public static final String INFO = "info";
    public static final String EXIT = "exit";
    public static final String LIST = "list";
    public static final String CURSOR_UP = "up";
    public static final String CURSOR_DOWN = "down";
    public static final String CURSOR_LEFT = "left";
    /**
     * These values are the literal column names in controleSTB, so rigth is the column's real
     * spelling. Changing a value alters the schema only for databases created afterwards, unless
     * DB_VERSION is also raised to force onUpgrade.
     */
    public static final String CURSOR_RIGTH = "rigth";
    public static final String CURSOR_ENTER = "enter";
    public static final String CHANEL_UP = "chup";
    public static final String CHANEL_DOWN = "chdown";
    public static final String VOLUP = "volup";
    public static final String VOLDOWN = "voldown";
    public static final String RED = "red";
    public static final String GREEN = "green";
    public static final String YELLOW = "yellow";
    public static final String BLUE = "blue";
    public static final String PLAY = "play";
    public static final String PAUSE = "pause";
    /**
     * The constant REVERSE names the column previos, which ManipulaBD reads into
     * ControleSTB.setPrevios.
     */
    public static final String REVERSE = "previos";
    public static final String FOWARD = "foward";
    public static final String REC = "rec";
    public static final String STOP = "stop";
    public static final String N1 = "n1";
    public static final String N2 = "n2";
    public static final String N3 = "n3";
    public static final String N4 = "n4";
    public static final String N5 = "n5";
    public static final String N6 = "n6";
    public static final String N7 = "n7";
    public static final String N8 = "n8";
    public static final String N9 = "n9";
    public static final String N0 = "n0";
    public static final String DASH = "dash";
    public static final String ENTER = "ent";
    public static final String PREVIOUS_CH = "chback";

    /**
     * Criador da Classe Banco.
     * Utiliza todos os parâmetros para a criação do banco de dados.
     *
     */
    public Banco(Context context){
        // Passes a null cursor factory so the default one is used. The file is not opened or
        // created here but on the first getWritableDatabase or getReadableDatabase call, which is
        // when onCreate or onUpgrade runs.
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Método responsável por criar as tabelas no banco de dados.
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table names are concatenated and column names filled in through %s placeholders. IF NOT
        // EXISTS lets onCreate run again after onUpgrade without failing on a table that is
        // already present.
        String sql = String.format("create table IF NOT EXISTS " + TABLE1 +
                " (%s integer primary key autoincrement, %s integer, %s String);",
                this.ID, this.COD_MARCA, this.MARCA);
        db.execSQL(sql);

        // controle has 13 columns (id, cod_marca and 11 button columns) and the format string has
        // 13 placeholders. Adding a column needs both a %s and an argument in the same position,
        // since a missing argument makes String.format throw.
        sql = String.format("create table IF NOT EXISTS " + TABLE2 +
                        " (%s integer primary key autoincrement, %s integer, %s String , %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String);",
                this.ID, this.COD_MARCA, this.PWR_ON, this.PWR_OFF, this.VOL_UP, this.VOL_DOWN,
                this.MUTE, this.HDMI1, this.HDMI2, this.HDMI3, this.VGA, this.CABO, this.RCA);
        db.execSQL(sql);

        sql = String.format("create table IF NOT EXISTS " + TABLE3 +
                " (%s integer primary key autoincrement, %s integer, %s integer, %s String);",
                this.ID, this.COD_CONTROLE, this.COD_MARCA, this.DATE);
        db.execSQL(sql);

        // controleSTB has 42 columns: id, cod_controle and 40 receiver buttons, matched one-to-one
        // by 42 placeholders and 42 arguments in the same order.
        sql = String.format("create table IF NOT EXISTS " + TABLE4 +
                        " (%s integer primary key autoincrement, %s integer, %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String, %s String, %s String, %s String, %s String, %s String, %s String," +
                        " %s String, %s String, %s String);",
                this.ID, this.COD_CONTROLE, this.PWR_ON_TV, this.PWR_OFF_TV, this.ACTIVE, this.GUIDE,
                this.MENU, this.INFO, this.EXIT, this.LIST, this.CURSOR_UP, this.CURSOR_DOWN,
                this.CURSOR_LEFT, this.CURSOR_RIGTH, this.CURSOR_ENTER, this.CHANEL_UP, this.CHANEL_DOWN,
                this.VOLUP, this.VOLDOWN, this.RED, this.GREEN, this.YELLOW, this.BLUE,
                this.PLAY, this.PAUSE, this.REVERSE, this.FOWARD, this.REC, this.STOP,
                this.N1, this.N2, this.N3, this.N4, this.N5, this.N6, this.N7, this.N8,
                this.N9, this.N0, this.DASH, this.ENTER,this.PREVIOUS_CH);

        db.execSQL(sql);

        // Population runs only after all four tables exist, on the same db handle. Because
        // SQLiteOpenHelper wraps onCreate in a transaction, an exception from any populate call
        // leaves no tables or rows committed.
        Persistencia p = new Persistencia(); //instancia o objeto persistência
        p.populaMarca(db); //popula as tabelas marca no Banco de Dados.
        p.populaControle(db);
        p.populaControleSTB(db);

    }

    /**
     * Atualiza a versão do banco de dados.
     * @param db
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //apaga as tabelas.
        db.execSQL("DROP TABLE IF EXISTS " + this.TABLE1);
        // oldVersion and newVersion are not consulted, so any upgrade drops every table. IF EXISTS
        // keeps the drop from failing when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS " + this.TABLE2);
        db.execSQL("DROP TABLE IF EXISTS " + this.TABLE3);
        db.execSQL("DROP TABLE IF EXISTS " + this.TABLE4);

        // Recreating through onCreate also reruns the Persistencia calls, so after an upgrade the
        // tables hold only freshly inserted rows.
        onCreate(db); //cria o banco de dados novamente.

    }

}
