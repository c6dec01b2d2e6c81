/*
 * Plain holder for one row of the controleSTB table: a String per receiver button column plus the
 * integer cod. ManipulaBD.getControleSTB creates it and calls each setter with the matching
 * column, for example Banco.REVERSE (previos) into setPrevios and Banco.COD_CONTROLE into setCod.
 * Callers then read the strings back through the getters. No setter checks its input, so a column
 * that is null in the row stays null here, and an object built with new has every String null and
 * cod 0. The table's id column has no field here.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

/**
 * Classe que representa o controle do receptor. Serve como objeto para passar pelo Banco de Dados.
 */

public class ControleSTB {

    /**
     * One field per controleSTB button column. Each stays null until its setter is called, and
     * ManipulaBD.getControleSTB sets every one from the row.
     */
    private String pwron;
    private String pwroff;
    private String active;
    private String guide;
    private String menu;
    private String info;
    private String exit;
    private String list;
    private String up;
    private String down;
    private String left;
    /**
     * rigth matches the column name in Banco.CURSOR_RIGTH and is read and written through getRigth
     * and setRigth.
     */
    private String rigth;
    private String enter;
    private String chup;
    private String chdown;
    private String volup;
    private String voldown;

    /**
     * Colour keys, filled from the red, green, yellow and blue columns.
     */
    private String red;
    private String green;
    private String yellow;
    private String blue;

    private String play;
    private String pause;
    /**
     * previos is filled from the column named by Banco.REVERSE, whose string is also previos.
     */
    private String previos;
    private String foward;
    private String rec;
    private String stop;

    /**
     * Digit keys n1 to n0, each taken from the column of the same name.
     */
    private String n1;
    private String n2;
    private String n3;
    private String n4;
    private String n5;
    private String n6;
    private String n7;
    private String n8;
    private String n9;
    private String n0;

    private String dash;
    /**
     * ent holds the column Banco.ENTER (ent). It is separate from enter, which holds the
     * cursor-enter column Banco.CURSOR_ENTER (enter).
     */
    private String ent;
    private String chback;

    /**
     * Filled from cod_controle, not from the row's id. It stays 0 on a new object until setCod is
     * called.
     */
    private int cod;

    public String getPwron() {
        return pwron;
    }

    public void setPwron(String pwron) {
        this.pwron = pwron;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getPwroff() {
        return pwroff;
    }

    public void setPwroff(String pwroff) {
        this.pwroff = pwroff;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getRigth() {
        return rigth;
    }

    public void setRigth(String rigth) {
        this.rigth = rigth;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public String getChup() {
        return chup;
    }

    public void setChup(String chup) {
        this.chup = chup;
    }

    public String getChdown() {
        return chdown;
    }

    public void setChdown(String chdown) {
        this.chdown = chdown;
    }

    public String getVolup() {
        return volup;
    }

    public void setVolup(String volup) {
        this.volup = volup;
    }

    public String getVoldown() {
        return voldown;
    }

    public void setVoldown(String voldown) {
        this.voldown = voldown;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getGreen() {
        return green;
    }

    public void setGreen(String green) {
        this.green = green;
    }

    public String getYellow() {
        return yellow;
    }

    public void setYellow(String yellow) {
        this.yellow = yellow;
    }

    public String getBlue() {
        return blue;
    }

    public void setBlue(String blue) {
        this.blue = blue;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getPrevios() {
        return previos;
    }

    public void setPrevios(String previos) {
        this.previos = previos;
    }

    public String getFoward() {
        return foward;
    }

    public void setFoward(String foward) {
        this.foward = foward;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    /**
     * Getter and setter order does not follow field order (n5 before n4, n8 before n7), and
     * nothing depends on it.
     */
    public String getN5() {
        return n5;
    }

    public void setN5(String n5) {
        this.n5 = n5;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getN6() {
        return n6;
    }

    public void setN6(String n6) {
        this.n6 = n6;
    }

    public String getN8() {
        return n8;
    }

    public void setN8(String n8) {
        this.n8 = n8;
    }

    public String getN7() {
        return n7;
    }

    public void setN7(String n7) {
        this.n7 = n7;
    }

    public String getN9() {
        return n9;
    }

    public void setN9(String n9) {
        this.n9 = n9;
    }

    public String getN0() {
        return n0;
    }

    public void setN0(String n0) {
        this.n0 = n0;
    }

    public String getChback() {
        return chback;
    }

    public void setChback(String chback) {
        this.chback = chback;
    }

    public String getDash() {
        return dash;
    }

    public void setDash(String dash) {
        this.dash = dash;
    }

    public String getEnt() {
        return ent;
    }

    public void setEnt(String ent) {
        this.ent = ent;
    }

    /**
     * If several rows match, getControleSTB builds one object per row and returns the last, so
     * this is that row's cod_controle.
     */
    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }
}
