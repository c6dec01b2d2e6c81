/*
 * Data holders for the stored selection, a TV brand and a TV control's IR code strings. Each
 * exposes public fields along with getters and setters, plus a lazily created shared instance.
 * SHFunctions uses Sistema's cod to look up the TV control by id and its codMarca as the argument
 * for the set-top box lookup. It reads ControleTV's code strings for sending, and switchEntrada
 * reads the six input codes.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

public class Structs {

    /**
     * getControle uses cod as the TV control id. getControleSTB passes codMarca as the
     * cod_controle value.
     */
    public static class Sistema {
        private static Sistema instance = null;

        public int cod;
        public int id;
        public String data;
        public int codMarca;

        public int getCodMarca() {
            return codMarca;
        }

        public void setCodMarca(int codMarca) {
            this.codMarca = codMarca;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public int getCod() {
            return cod;
        }

        public void setCod(int cod) {
            this.cod = cod;
        }


        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * Not synchronized. It creates one object on the first call and returns it on later calls.
         */
        public static Sistema getInstance() {
            if (instance == null)
                instance = new Sistema();
            return instance;
        }
    }

    public static class MarcaTV {

        private static MarcaTV instance = null;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int id;
        public int cod;
        public String marca;

        /**
         * The brand-code accessors read and write the field cod; this class has no codMarca field.
         */
        public int getCodMarca() {
            return cod;
        }

        public void setCodMarca(int cod) {
            this.cod = cod;
        }

        public String getMarca() {
            return this.marca;
        }

        public void setMarca(String marca) {
            this.marca = marca;
        }

        public static MarcaTV getInstance() {
            if (instance == null)
                instance = new MarcaTV();
            return instance;
        }

    }

    /**
     * Each code string is one space-separated hexadecimal sequence in the format SendIRTV parses.
     */
    public static class ControleTV {
        private static ControleTV instance = null;

        public int id = 0;
        public int codMarca;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public int getCodMarca() {
            return codMarca;
        }

        public void setCodMarca(int cod) {
            this.codMarca = cod;
        }





        /**
         * The default has exactly four words, so SendIRTV strips every word and transmits an empty
         * duration array.
         */
        public String power_on_tv = "0000 122 122 122";
        public String power_off_tv = "0000 122 122 122";

        public String getPW_ON() {
            return this.power_on_tv;
        }

        public void setPW_ON(String pw_on) {
            this.power_on_tv = pw_on;
        }

        public String getPW_OFF() {
            return this.power_off_tv;
        }

        public void setPW_OFF(String pw_off) {
            this.power_off_tv = pw_off;
        }



        public String vol_up = "0000 122 122 122";
        public String vol_down = "0000 122 122 122";
        public String mute = "0000 122 122 122";


        public String getVol_UP() {
            return this.vol_up;
        }

        public void setVol_UP(String vol_up) {
            this.vol_up = vol_up;
        }

        public String getVol_DOWN() {
            return this.vol_down;
        }

        public void setVol_DOWN(String vol_down) {
            this.vol_down = vol_down;
        }

        public String getMute() {
            return this.mute;
        }

        public void setMute(String mute) {
            this.mute = mute;
        }



        /**
         * switchEntrada checks these in the order hdmi1, hdmi2, hdmi3, vga, cabo, rca. Only an
         * empty string counts as missing, so the four-word default is treated as present.
         */
        public String hdmi1 = "0000 122 122 122";
        public String hdmi2 = "0000 122 122 122";
        public String hdmi3 = "0000 122 122 122";
        public String cabo = "0000 122 122 122";
        public String vga = "0000 122 122 122";
        public String rca = "0000 122 122 122";

        public String getHdmi1() {
            return this.hdmi1;
        }

        public void setHdmi1(String hdmi1) {
            this.hdmi1 = hdmi1;
        }

        public String getHdmi2() {
            return this.hdmi2;
        }

        public void setHdmi2(String hdmi2) {
            this.hdmi2 = hdmi2;
        }

        public String getHdmi3() {
            return this.hdmi3;
        }

        public void setHdmi3(String hdmi3) {
            this.hdmi3 = hdmi3;
        }

        public String getVga() {
            return this.vga;
        }

        public void setVga(String vga) {
            this.vga = vga;
        }

        public String getCabo() {
            return this.cabo;
        }

        public void setCabo(String cabo) {
            this.cabo = cabo;
        }

        public String getRca() {
            return this.rca;
        }

        public void setRca(String rca) {
            this.rca = rca;
        }

        /**
         * Not synchronized. It creates one object on the first call and returns it on later calls.
         */
        public static ControleTV getInstance() {
            if (instance == null)
                instance = new ControleTV();
            return instance;
        }
    }
}
