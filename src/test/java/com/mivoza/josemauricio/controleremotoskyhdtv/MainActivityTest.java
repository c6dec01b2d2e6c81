/*
 * Checks MainActivity from a cold start. With no saved settings it shows the instruction message
 * over the brand list. Without an emitter it toasts and finishes. With a settings row in TABLE3,
 * each key sends the chosen receiver's code, the chosen TV control's code, or both.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class MainActivityTest extends RemoteTestBase {

    @Test
    public void firstStartOpensTheRemoteWithTheBrandListAndInstructions() {
        start();
        assertFalse(activity.isFinishing());
        assertEquals(text(R.string.e_instrucao1), message());
        assertEquals(text(R.string.e_instrucao2), listTitle());
        // Fourteen is the number of brands Persistencia.populaMarca seeds, and Zenith is the last
        // of them.
        assertEquals(14, items().size());
        assertTrue(items().contains("Zenith"));
    }

    @Test
    public void phoneWithoutEmitterShowsToask1AndFinishes() {
        // Set before start, because the finish is already pending when start returns.
        ShadowConsumerIrManager.setHasIrEmitter(false);
        start();
        assertEquals(text(R.string.e_toask1), toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachReceiverKeySendsItsColumnOfTheChosenCode() {
        save(control(Banco.LG, 0).getId(), 7);
        start();
        // Each pair is a view id and the TABLE4 column that key must send for receiver code 7; the
        // pairs follow this table, not the ids' names.
        Object[][] keys = {
                {R.id.button20, Banco.ACTIVE}, {R.id.button24, Banco.GUIDE},
                {R.id.button21, Banco.MENU}, {R.id.button22, Banco.INFO},
                {R.id.button26, Banco.EXIT}, {R.id.button25, Banco.LIST},
                {R.id.up, Banco.CURSOR_UP}, {R.id.rigth, Banco.CURSOR_DOWN},
                {R.id.down, Banco.CURSOR_LEFT}, {R.id.left, Banco.CURSOR_RIGTH},
                {R.id.enter, Banco.CURSOR_ENTER}, {R.id.button18, Banco.CHANEL_UP},
                {R.id.button19, Banco.CHANEL_DOWN}, {R.id.blue, Banco.RED},
                {R.id.green, Banco.GREEN}, {R.id.button8, Banco.YELLOW},
                {R.id.button9, Banco.BLUE}, {R.id.play, Banco.PLAY}, {R.id.pause, Banco.PAUSE},
                {R.id.rf, Banco.REVERSE}, {R.id.stop, Banco.FOWARD}, {R.id.button13, Banco.REC},
                {R.id.button14, Banco.STOP}, {R.id.button5, Banco.N1}, {R.id.button6, Banco.N2},
                {R.id.button7, Banco.N3}, {R.id.button4, Banco.N4}, {R.id.button2, Banco.N5},
                {R.id.button3, Banco.N6}, {R.id.number1, Banco.N7}, {R.id.button10, Banco.N8},
                {R.id.button, Banco.N9}, {R.id.number2, Banco.N0}, {R.id.button12, Banco.DASH},
                {R.id.button11, Banco.ENTER}, {R.id.button15, Banco.PREVIOUS_CH}
        };
        // assertSent clears the record after each key, so every tap must send exactly one pattern,
        // the expected one.
        for (Object[] key : keys) {
            tap((Integer) key[0]);
            assertSent(stb(7, (String) key[1]));
        }
    }

    @Test
    public void powerSendsTheReceiverCodeThenTheTvControlsWhenOneIsSet() {
        // With no settings row, the receiver keys use code 0 and the power key sends no TV code.
        start();
        tap(R.id.power_on);
        assertSent(stb(0, Banco.PWR_ON_TV));

        Structs.ControleTV tv = control(Banco.SONY, 1);
        save(tv.getId(), 4);
        // A second start builds a new activity that reads the row just saved, since the database
        // outlives the first activity within the test.
        start();
        tap(R.id.power_on);
        assertSent(stb(4, Banco.PWR_ON_TV), tv.getPW_ON());
        tap(R.id.power_off);
        assertSent(stb(4, Banco.PWR_OFF_TV), tv.getPW_OFF());
    }

    @Test
    public void volumeAndMuteSendTheTvControlsCodes() {
        Structs.ControleTV tv = control(Banco.PHILIPS, 0);
        save(tv.getId(), 0);
        start();
        // button23, button27 and button17 are volume up, volume down and mute; with a TV control
        // saved they send only TV codes.
        tap(R.id.button23);
        tap(R.id.button27);
        tap(R.id.button17);
        assertSent(tv.getVol_UP(), tv.getVol_DOWN(), tv.getMute());
    }

    @Test
    public void helpShowsInstrucao5AndItsLongPressVibrates() {
        save(control(Banco.LG, 0).getId(), 0);
        start();
        tap(R.id.imageButton9);
        assertEquals(text(R.string.e_instrucao5), message());
        longPress(R.id.imageButton9);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator shadow records the length of the last vibration, and the long press asks
        // for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    @Config(qualifiers = "pt")
    public void portugueseDeviceGetsThePortugueseStrings() {
        start();
        assertEquals(text(R.string.p_instrucao1), message());
        assertEquals(text(R.string.p_instrucao2), listTitle());
    }
}
