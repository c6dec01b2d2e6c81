package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Vector;

/**
 * Classe para manipulação do Banco de Dados com a finalidade de adicionar,
 * remover ou alterar algum dado.
 */

public class ManipulaBD {

    /**
     * Insere dados em alguma tabela do banco de dados.
     * @param context - Contexto da aplicação chamadora.
     * @param tabela - Nome da tabela para qual sera inserida.
     * @param valor - Contentor de valores a serem inseridos, retorna o id do elemento inserido.
     * @return - Retorna o ID se inserido, ou -1 se nao inserido nada.
     */
    public int InsertTable(Context context, String tabela, ContentValues valor) {
        // A new Banco per call means the first call on a fresh install creates and seeds the
        // tables. Returns -1 on an error and also when CONFLICT_IGNORE skips the row. The long row
        // id is cast to int, so ids above Integer.MAX_VALUE wrap.
        int id = -1;

        //Intancia objetos para comunicao com Banco de dados
        Banco dbHelper = new Banco(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            id = (int) db.insertWithOnConflict(tabela, "", valor,  SQLiteDatabase.CONFLICT_IGNORE);
        } catch( Exception e ){
            id =  -1;
        }
        // A close failure is ignored and does not change the returned id.
        try {
            db.close();
            dbHelper.close();
        } catch (Exception e){
            //Falha caso ao fechar connections do banco
        }
        return id;
    }

    /**
     * Altera dados em uma tabela do banco de dados.
     * @param context - Contexto da aplicaçao chamadora.
     * @param tabela - Nome da tabela para qual sera modificada.
     * @param valor - Contentor de valores a serem alterados.
     * @return - Retorna a quantidade de linhas afetadas.
     */
    public int alterTable(Context context, String tabela, ContentValues valor, int id){
        int qntAfect = 0;

        //Intancia objetos para comunicao com Banco de dados
        Banco dbHelper = new Banco(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // Matches the literal id column. id is an int, so no quoting is needed. A result of 0
            // means either that no row had that id or that the update threw, and callers cannot
            // tell which.
            qntAfect = db.update(tabela, valor, "id=" + id, null);
        } catch( Exception e ){
            qntAfect =  0;
        }
        try {
            db.close();
            dbHelper.close();
        } catch (Exception e){
            //Falha caso ao fechar connections do banco
        }
        return qntAfect;
    }

    /**
     * Retorna um vector(Array List) de Estruturas MarcaTV( tabela MARCAS).
     * @param context - Contexto da aplicaçao chamado.
     * @return - Se houver resultado retorna Vector(Array List) de MarcaTV(Tabela MARCAS), caso nao existe retorna um Vector vazio.
     */
    public Vector<Structs.MarcaTV> getMarcas(Context context){
        // Never returns null: an empty table gives an empty vector.
        Banco bd = new Banco(context);
        SQLiteDatabase database;
        Structs.MarcaTV marcas;
        Cursor data;
        String Coluns[] = {
                Banco.ID,
                Banco.COD_MARCA,
                Banco.MARCA
        };

        Vector<Structs.MarcaTV> vet_marcas = new Vector<>();

        try{
            database = bd.getWritableDatabase();
            // No orderBy is given, so SQLite does not guarantee the order of the rows.
            data = database.query(
                    Banco.TABLE1,
                    Coluns,
                    null,
                    null,
                    null,
                    null,
                    null);
            vet_marcas.clear();
            if(data.getCount() > 0) {
                while (data.moveToNext()) {
                    marcas = new Structs.MarcaTV();
                    marcas.setId(data.getInt(data.getColumnIndex(Banco.ID)));
                    marcas.setCodMarca(data.getInt(data.getColumnIndex(Banco.COD_MARCA)));
                    marcas.setMarca(data.getString(data.getColumnIndex(Banco.MARCA)));
                    vet_marcas.add(marcas);
                }
            }
            database.close();
            data.close();
        } catch(Exception e){
            //Em caso de falha retorna o vetor como estiver.
        }
        return vet_marcas;
    }

    /**
     * Retorna um vector(Array List) de Estrutura ControleTV(Tabela CONTROLES).
     * Pode retonar mais de um controle pois pode existir mais de um de diferentes.
     * @param context - Contexto da aplicação chamada.
     * @param where - String contendo a clauza sql para a busca desejada.
     * @param argumento - Inteiro com o argumento da clausula.
     * @return - Se houver resultado retorna Vector(Array List) de ControleTV(Tabela CONTROLES), caso nao existe retorna Vector null.
     */
    public Vector<Structs.ControleTV> getControles(Context context, String where, int argumento){

        // where must hold exactly one ? because one argument is always bound, e.g. where
        // "cod_marca = ?" with argumento 3 selects rows whose cod_marca is 3. Unlike getMarcas, an
        // empty result is null, not an empty vector.
        Banco bd = new Banco(context);
        Cursor data;
        SQLiteDatabase database;
        Structs.ControleTV controle;
        // For argumento 3 the value is bound as the text "3". When compared with an integer
        // column, SQLite converts it, so the match is numeric.
        String arg[] = {argumento + ""};
        String Coluns[] = {
                Banco.ID, Banco.COD_MARCA, Banco.PWR_ON, Banco.PWR_OFF, Banco.VOL_UP, Banco.VOL_DOWN,
                Banco.MUTE, Banco.HDMI1, Banco.HDMI2, Banco.HDMI3, Banco.VGA, Banco.CABO, Banco.RCA
        };

        Vector<Structs.ControleTV> vet_controle = new Vector<>();

        try{
            database = bd.getWritableDatabase();

            data = database.query(
                    Banco.TABLE2,
                    Coluns,
                    where,
                    arg,
                    null,
                    null,
                    null);

            vet_controle.clear();

            // This count check is what turns zero rows into null below; the loop alone would leave
            // an empty vector.
            if(data.getCount() > 0) {
                while (data.moveToNext()) {
                    controle = new Structs.ControleTV();
                    controle.setId(data.getInt(data.getColumnIndex(Banco.ID)));
                    controle.setCodMarca(data.getInt(data.getColumnIndex(Banco.COD_MARCA)));
                    controle.setPW_ON(data.getString(data.getColumnIndex(Banco.PWR_ON)));
                    controle.setPW_OFF(data.getString(data.getColumnIndex(Banco.PWR_OFF)));
                    controle.setVol_UP(data.getString(data.getColumnIndex(Banco.VOL_UP)));
                    controle.setVol_DOWN(data.getString(data.getColumnIndex(Banco.VOL_DOWN)));
                    controle.setMute(data.getString(data.getColumnIndex(Banco.MUTE)));
                    controle.setHdmi1(data.getString(data.getColumnIndex(Banco.HDMI1)));
                    controle.setHdmi2(data.getString(data.getColumnIndex(Banco.HDMI2)));
                    controle.setHdmi3(data.getString(data.getColumnIndex(Banco.HDMI3)));
                    controle.setVga(data.getString(data.getColumnIndex(Banco.VGA)));
                    controle.setCabo(data.getString(data.getColumnIndex(Banco.CABO)));
                    controle.setRca(data.getString(data.getColumnIndex(Banco.RCA)));
                    vet_controle.add(controle);
                }
                database.close();
                data.close();
            } else{
                database.close();
                data.close();
                vet_controle = null;
            }
        } catch(Exception e){
            vet_controle = null;
        }
        return vet_controle;
    }

    /**
     * Busca controle do receptor utilizando arguemento.
     * @param context - Contexto da chamada referente a Actvity.
     * @param where - Sentença do SQL para realizar a busca desejada.
     * @param argumento - Inteiro com argumento para realizar busca.
     * @return - O controle caso exista, se nao e nao encontrado retorna null.
     */
    public ControleSTB getControleSTB(Context context, String where, int argumento){

        // Uses the same where rule as getControles: one ? for the one bound argument. Returns null
        // when no row matches or on any failure.
        Banco bd = new Banco(context);
        SQLiteDatabase database;
        Cursor data;
        ControleSTB controle = null;
        String arg[] = {argumento+""};
        String Coluns[] = {
                bd.ID,         bd.COD_CONTROLE,
                bd.PWR_ON_TV,  bd.PWR_OFF_TV,
                bd.ACTIVE,     bd.GUIDE,
                bd.MENU,       bd.INFO,
                bd.EXIT,       bd.LIST,
                bd.CURSOR_UP,  bd.CURSOR_DOWN,
                bd.CURSOR_LEFT,bd.CURSOR_RIGTH,
                bd.CURSOR_ENTER,bd.CHANEL_UP,
                bd.CHANEL_DOWN, bd.VOLUP,
                bd.VOLDOWN,    bd.RED,
                bd.GREEN,      bd.YELLOW,
                bd.BLUE,       bd.PLAY,
                bd.PAUSE,      bd.REVERSE,
                bd.FOWARD,     bd.REC,
                bd.STOP,       bd.N1,
                bd.N2,         bd.N3,
                bd.N4,         bd.N5,
                bd.N6,         bd.N7,
                bd.N8,         bd.N9,
                bd.N0,         bd.DASH,
                bd.ENTER,      bd.PREVIOUS_CH

        };

        try{
            database = bd.getWritableDatabase();

            data = database.query(
                    bd.TABLE4,
                    Coluns,
                    where,
                    arg,
                    null,
                    null,
                    null);

            if(data.getCount() > 0) {
                while (data.moveToNext()) {
                    // A new object per row replaces the previous one, so with several matches only
                    // the last row read is returned.
                    controle = new ControleSTB();
                    controle.setCod(data.getInt(data.getColumnIndex(bd.COD_CONTROLE)));
                    controle.setPwron(data.getString(data.getColumnIndex(bd.PWR_ON_TV)));
                    controle.setPwroff(data.getString(data.getColumnIndex(bd.PWR_OFF_TV)));
                    controle.setActive(data.getString(data.getColumnIndex(bd.ACTIVE)));
                    controle.setGuide(data.getString(data.getColumnIndex(bd.GUIDE)));
                    controle.setMenu(data.getString(data.getColumnIndex(bd.MENU)));
                    controle.setInfo(data.getString(data.getColumnIndex(bd.INFO)));
                    controle.setExit(data.getString(data.getColumnIndex(bd.EXIT)));
                    controle.setList(data.getString(data.getColumnIndex(bd.LIST)));
                    controle.setUp(data.getString(data.getColumnIndex(bd.CURSOR_UP)));
                    controle.setDown(data.getString(data.getColumnIndex(bd.CURSOR_DOWN)));
                    controle.setLeft(data.getString(data.getColumnIndex(bd.CURSOR_LEFT)));
                    controle.setRigth(data.getString(data.getColumnIndex(bd.CURSOR_RIGTH)));
                    controle.setEnter(data.getString(data.getColumnIndex(bd.CURSOR_ENTER)));
                    controle.setChup(data.getString(data.getColumnIndex(bd.CHANEL_UP)));
                    controle.setChdown(data.getString(data.getColumnIndex(bd.CHANEL_DOWN)));
                    controle.setVolup(data.getString(data.getColumnIndex(bd.VOLUP)));
                    controle.setVoldown(data.getString(data.getColumnIndex(bd.VOLDOWN)));
                    controle.setRed(data.getString(data.getColumnIndex(bd.RED)));
                    controle.setGreen(data.getString(data.getColumnIndex(bd.GREEN)));
                    controle.setYellow(data.getString(data.getColumnIndex(bd.YELLOW)));
                    controle.setBlue(data.getString(data.getColumnIndex(bd.BLUE)));
                    controle.setPlay(data.getString(data.getColumnIndex(bd.PLAY)));
                    controle.setPause(data.getString(data.getColumnIndex(bd.PAUSE)));
                    controle.setPrevios(data.getString(data.getColumnIndex(bd.REVERSE)));
                    controle.setFoward(data.getString(data.getColumnIndex(bd.FOWARD)));
                    controle.setRec(data.getString(data.getColumnIndex(bd.REC)));
                    controle.setStop(data.getString(data.getColumnIndex(bd.STOP)));
                    controle.setN1(data.getString(data.getColumnIndex(bd.N1)));
                    controle.setN2(data.getString(data.getColumnIndex(bd.N2)));
                    controle.setN3(data.getString(data.getColumnIndex(bd.N3)));
                    controle.setN4(data.getString(data.getColumnIndex(bd.N4)));
                    controle.setN5(data.getString(data.getColumnIndex(bd.N5)));
                    controle.setN6(data.getString(data.getColumnIndex(bd.N6)));
                    controle.setN7(data.getString(data.getColumnIndex(bd.N7)));
                    controle.setN8(data.getString(data.getColumnIndex(bd.N8)));
                    controle.setN9(data.getString(data.getColumnIndex(bd.N9)));
                    controle.setN0(data.getString(data.getColumnIndex(bd.N0)));
                    controle.setDash(data.getString(data.getColumnIndex(bd.DASH)));
                    controle.setEnt(data.getString(data.getColumnIndex(bd.ENTER)));
                    controle.setChback(data.getString(data.getColumnIndex(bd.PREVIOUS_CH)));
                }
                database.close();
                data.close();
            } else{
                database.close();
                data.close();
                controle = null;
            }
        } catch(Exception e){
            controle = null;
        }
        return controle;
    }

    /**
     * Retorna um estrutura sistema com todas as informaçoes a respeito do controle sendo utilizado, se ouver.
     * @param context - Contexto da aplicaçao chamada.
     * @return - Se houver resultado retorna um objeto Sistema, caso nao existe retorna null.
     */
    public Structs.Sistema getSistema(Context context){

        // Reads every row of sistema with no filter. The one result object is overwritten on each
        // row, so it ends with the last row's values.
        Banco bd = new Banco(context);
        SQLiteDatabase database;
        Cursor data;
        Structs.Sistema sistema = null;
        String Coluns[] = {
                bd.ID, bd.COD_CONTROLE, bd.COD_MARCA, bd.DATE
        };

        try{
            // A writable handle is taken even for reading. Opening it may first create or upgrade
            // the database, and an upgrade empties sistema.
            database = bd.getWritableDatabase();

            data = database.query(
                    bd.TABLE3,
                    Coluns,
                    null,
                    null,
                    null,
                    null,
                    null);

            if(data.getCount() > 0) {
                // Created only when a row exists, so an empty table returns null.
                sistema = new Structs.Sistema();
                while (data.moveToNext()) {
                    sistema.setId(data.getInt(data.getColumnIndex(bd.ID)));
                    sistema.setCod(data.getInt(data.getColumnIndex(bd.COD_CONTROLE)));
                    sistema.setCodMarca(data.getInt(data.getColumnIndex(bd.COD_MARCA)));
                    sistema.setData(data.getString(data.getColumnIndex(bd.DATE)));
                }
            }
            database.close();
            data.close();
        } catch(Exception e){
            sistema = null; //Em caso de falha envia nulo.
        }

        return sistema;
    }

}
