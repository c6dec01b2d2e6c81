package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Classe responsável por popular as tabelas marca, controle e controleSTB quando o banco de dados
 * é criado. Os códigos são gerados no formato NEC e gravados em Pronto hexadecimal, como SendIRTV
 * os lê.
 */
public class Persistencia {

    private static final int[] COD_MARCAS = {
            Banco.LG, Banco.SONY, Banco.SAMSUNG, Banco.PANASONIC, Banco.THOSHIBA, Banco.PHILIPS,
            Banco.SANYO, Banco.SEMP, Banco.PHILCO, Banco.AOC, Banco.GRADIENTE, Banco.CCE,
            Banco.MITSUBISHI, Banco.ZENITH
    };
    private static final String[] MARCAS = {
            "LG", "Sony", "Samsung", "Panasonic", "Toshiba", "Philips", "Sanyo", "Semp", "Philco",
            "AOC", "Gradiente", "CCE", "Mitsubishi", "Zenith"
    };
    private static final int[] MODELOS = {Banco.MOD1, Banco.MOD2};

    private static final String[] COLUNAS_TV = {
            Banco.PWR_ON, Banco.PWR_OFF, Banco.VOL_UP, Banco.VOL_DOWN, Banco.MUTE, Banco.HDMI1,
            Banco.HDMI2, Banco.HDMI3, Banco.VGA, Banco.CABO, Banco.RCA
    };
    // Entradas que o segundo modelo de cada marca não tem; ficam gravadas como "".
    private static final String[] SEM_ENTRADA_MOD2 = {Banco.HDMI3, Banco.VGA, Banco.RCA};

    private static final String[] COLUNAS_STB = {
            Banco.PWR_ON_TV, Banco.PWR_OFF_TV, Banco.ACTIVE, Banco.GUIDE, Banco.MENU, Banco.INFO,
            Banco.EXIT, Banco.LIST, Banco.CURSOR_UP, Banco.CURSOR_DOWN, Banco.CURSOR_LEFT,
            Banco.CURSOR_RIGTH, Banco.CURSOR_ENTER, Banco.CHANEL_UP, Banco.CHANEL_DOWN, Banco.VOLUP,
            Banco.VOLDOWN, Banco.RED, Banco.GREEN, Banco.YELLOW, Banco.BLUE, Banco.PLAY, Banco.PAUSE,
            Banco.REVERSE, Banco.FOWARD, Banco.REC, Banco.STOP, Banco.N1, Banco.N2, Banco.N3,
            Banco.N4, Banco.N5, Banco.N6, Banco.N7, Banco.N8, Banco.N9, Banco.N0, Banco.DASH,
            Banco.ENTER, Banco.PREVIOUS_CH
    };
    // Códigos do receptor oferecidos em MainActivity.configuraSetTopBox: 0 a 16.
    private static final int CODIGOS_STB = 17;
    private static final int ENDERECO_STB = 0x80;

    public void populaMarca(SQLiteDatabase db) {
        for (int i = 0; i < COD_MARCAS.length; i++) {
            ContentValues values = new ContentValues();
            values.put(Banco.COD_MARCA, COD_MARCAS[i]);
            values.put(Banco.MARCA, MARCAS[i]);
            db.insert(Banco.TABLE1, null, values);
        }
    }

    public void populaControle(SQLiteDatabase db) {
        int endereco = 1; // cada controle tem o seu endereço, então nenhum divide códigos
        for (int marca : COD_MARCAS) {
            for (int modelo : MODELOS) {
                ContentValues values = new ContentValues();
                values.put(Banco.COD_MARCA, marca);
                for (int tecla = 0; tecla < COLUNAS_TV.length; tecla++)
                    values.put(COLUNAS_TV[tecla], nec(endereco, tecla));
                if (modelo == Banco.MOD2)
                    for (String entrada : SEM_ENTRADA_MOD2)
                        values.put(entrada, "");
                db.insert(Banco.TABLE2, null, values);
                endereco++;
            }
        }
    }

    public void populaControleSTB(SQLiteDatabase db) {
        for (int cod = 0; cod < CODIGOS_STB; cod++) {
            ContentValues values = new ContentValues();
            values.put(Banco.COD_CONTROLE, cod);
            for (int tecla = 0; tecla < COLUNAS_STB.length; tecla++)
                values.put(COLUNAS_STB[tecla], nec(ENDERECO_STB + cod, tecla));
            db.insert(Banco.TABLE4, null, values);
        }
    }

    /**
     * Quadro NEC em Pronto a 38 kHz (palavra 006D): marca de 9 ms e espaço de 4,5 ms, os 32 bits
     * (endereço, endereço invertido, comando, comando invertido, o menos significativo primeiro)
     * e a marca final, com as durações em ciclos da portadora.
     */
    private static String nec(int endereco, int comando) {
        int dados = endereco | (~endereco & 0xFF) << 8 | comando << 16 | (~comando & 0xFF) << 24;
        StringBuilder pronto = new StringBuilder("0000 006D 0022 0000 0156 00AB");
        for (int bit = 0; bit < 32; bit++)
            pronto.append((dados >>> bit & 1) == 1 ? " 0015 0040" : " 0015 0015");
        return pronto.append(" 0015 0622").toString();
    }
}
