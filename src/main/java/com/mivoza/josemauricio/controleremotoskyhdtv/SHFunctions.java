/*
 * Converts a stored IR code string into a carrier frequency and a pulse pattern, sends it through
 * ConsumerIrManager, then vibrates briefly. Code strings are space-separated hexadecimal words:
 * the first is ignored, the second gives the frequency, the third and fourth are dropped, and the
 * rest are durations. InicializaControle is a lazily created singleton that caches the IR manager
 * and reloads the TV and set-top box controls from ManipulaBD on every call. getFormula chooses
 * how durations are scaled for the device. switchEntrada and the static counter let callers cycle
 * through TV inputs.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SHFunctions {

    /**
     * Input-cycling counter shared by every caller in the process. It starts at 0 and is read and
     * advanced only through the accessors below.
     */
    private static int contador = 0;

    /**
     * Maps 1..6 to HDMI1, HDMI2, HDMI3, VGA, Cabo and RCA. When a stored code is the empty string,
     * it recurses to the next number. For example, x=2 with HDMI2 and HDMI3 empty and VGA set
     * returns VGA. Values below 1 hit default and return null. Every case dereferences
     * getControle, so callers check it for null first.
     */
    public static String switchEntrada(Context context, int x) {

        String str = null;
        // This ends the recursion: case 6 with an empty RCA code calls with 7 and gets null back.
        if (x > 6)
            return null;

        switch (x) {

            case 1:
                if (!InicializaControle.getInstance().getControle(context).getHdmi1().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getHdmi1();
                else
                    str = switchEntrada(context, x + 1);
                break;
            case 2:
                if (!InicializaControle.getInstance().getControle(context).getHdmi2().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getHdmi2();
                else
                    str = switchEntrada(context, x + 1);
                break;
            case 3:
                if (!InicializaControle.getInstance().getControle(context).getHdmi3().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getHdmi3();
                else
                    str = switchEntrada(context, x + 1);
                break;
            case 4:
                if (!InicializaControle.getInstance().getControle(context).getVga().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getVga();
                else
                    str = switchEntrada(context, x + 1);
                break;
            case 5:
                if (!InicializaControle.getInstance().getControle(context).getCabo().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getCabo();
                else
                    str = switchEntrada(context, x + 1);
                break;
            case 6:
                if (!InicializaControle.getInstance().getControle(context).getRca().equals(""))
                    str = InicializaControle.getInstance().getControle(context).getRca();
                else
                    str = switchEntrada(context, x + 1);
                break;
            default:
                break;
        }

        return str;
    }


    /**
     * The result reaches the hardware in place of a return value: the parsed pattern goes to
     * transmit, followed by a 50 ms vibration.
     */
    public static void SendIRTV(Context context, String irData) {
        //descobrir versão
        int formula = InicializaControle.getInstance().getFormula();

        //Processo da lista
        List<String> myList = new ArrayList<>(Arrays.asList(irData.split(" ")));
        // The first word is discarded unread.
        myList.remove(0);
        int frequencyNec = Integer.parseInt(myList.remove(0), 16);

        // Worked example: a frequency word of 109 gives 109 * 0.241246 = 26.2958, and 1000000 /
        // 26.2958 truncates to 38028.
        int frequency = (int) (1000000 / (frequencyNec * 0.241246));

        // The third and fourth words are dropped, so only durations remain in the list.
        myList.remove(0);
        myList.remove(0);

        for (int i = 0; i < myList.size(); i++) {
            // Each duration is converted from hexadecimal, so "0015" becomes "21".
            myList.set(i, Integer.toString(Integer.parseInt(myList.get(i), 16))); //Converte de HEX para DEC
        }

        // The frequency is put in front and joined with commas, then skipped again at index 0
        // below, so freq_impuls holds only the durations. The trailing comma adds no element
        // because split drops trailing empty strings.
        myList.add(0, Integer.toString(frequency));

        String irDataS = "";
        for (String c : myList) {
            irDataS += c + ",";
        }

        String[] sArray = irDataS.split(",");
        int[] freq_impuls = new int[sArray.length - 1];

        for (int i = 0; i < freq_impuls.length; i++) {
            freq_impuls[i] = Integer.parseInt(sArray[i + 1]);
        }

        // Formula 0 passes durations unchanged. Formula 1 divides as integers first: 1000000 /
        // 38028 = 26, so 21 becomes 546. Formula 2 gives ceil(21 * 26.2727) = 552.
        if (formula != 0) {
            for (int i = 0; i < freq_impuls.length; i++) {
                if (formula == 1) {
                    freq_impuls[i] = (1000000 / frequency) * freq_impuls[i];
                } else if (formula == 2) {
                    freq_impuls[i] = (int) Math.ceil(freq_impuls[i] * 26.27272727272727);
                }

            }
        }

        InicializaControle.getInstance().getmCIR(context).transmit(frequency, freq_impuls);

        // A 50 ms vibration follows every transmission as feedback.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.vibrate(50);
    }

    public static int getContador() {
        return contador;
    }

    public static void setContador(int contador) {
        SHFunctions.contador = contador;
    }

    /**
     * Lazily created holder. controle and controleSTB are overwritten on each load and hold only
     * the last value read.
     */
    public static class InicializaControle {
        private static InicializaControle instance = null;
        private ConsumerIrManager mCIR;
        private Structs.ControleTV controle = null;
        private ControleSTB controleSTB = null;

        /**
         * The system service is looked up once and then reused on later calls.
         */
        public ConsumerIrManager getmCIR(Context context) {
            if (this.mCIR == null)
                this.mCIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            return this.mCIR;
        }


        /**
         * Loaded from the stored selection on every call, so a newly saved receiver code is what
         * the next call returns. Without a Sistema row it queries with 0 as the code.
         */
        public ControleSTB getControleSTB(Context context) {
            ManipulaBD myData = new ManipulaBD();
            Structs.Sistema sys = myData.getSistema(context);

            String where = "cod_controle=?";

            if (sys != null)
                this.controleSTB = myData.getControleSTB(context, where, sys.getCodMarca());

            else
                this.controleSTB = myData.getControleSTB(context, where, 0);

            return this.controleSTB;
        }

        /**
         * Loaded from the stored selection on every call. Returns null when there is no Sistema
         * row, or when the saved id matches no control (1000 is saved while no TV is set).
         */
        public Structs.ControleTV getControle(Context context) {
            ManipulaBD myData = new ManipulaBD();
            Structs.Sistema sys = myData.getSistema(context);
            List<Structs.ControleTV> list;
            if (sys != null) {
                String where = "id=?";

                list = myData.getControles(context, where, sys.getCod());

                // When several rows match the id, the first one is used.
                this.controle = list == null ? null : list.get(0);

            } else
                return null;
            return this.controle;
        }

        /**
         * HTC devices and API 21 and above get 1. Samsung devices on API 19 or 20 parse the part
         * of the release after the last dot: "4.4.2" gives 2, which returns 0, and "4.4.4" returns
         * 2. Any other device returns 1.
         */
        public int getFormula() {
            if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                return 1;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return 1;
                } else {
                    if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String version = Build.VERSION.RELEASE;

                        int lastPer = version.lastIndexOf(".");
                        // With no dot, lastIndexOf gives -1 and the whole release string is
                        // parsed. A non-numeric suffix throws NumberFormatException.
                        int get = Integer.valueOf(version.substring(lastPer + 1));
                        return get < 3 ? 0 : 2;
                    } else {
                        return 1;
                    }
                }
            }
        }

        /**
         * Not synchronized. The first call creates the instance and later calls return the same
         * one.
         */
        public static InicializaControle getInstance() {
            if (InicializaControle.instance == null)
                InicializaControle.instance = new InicializaControle();
            return InicializaControle.instance;
        }

    }
}
