/*
 * Checks that a TV control and receiver code chosen through the dialogs are saved and used after a
 * new start, including a receiver code saved before any TV control.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import org.junit.Test;

public class SavedSelectionTest extends RemoteTestBase {

    /** Picks the brand in the open brand list, tests its controls and keeps the last one tried. */
    private void testBrand(String brand, int volumeUpPresses) {
        // Each volume-up tap tries the next candidate, so one press keeps model 0 and two keep
        // model 1; enter saves the last one tried.
        pick(brand);
        press(AlertDialog.BUTTON_POSITIVE);
        for (int i = 0; i < volumeUpPresses; i++)
            tap(R.id.button23);
        tap(R.id.enter);
    }

    @Test
    public void aNewStartAndTheInputKeyUseWhatWasSavedLast() {
        start();
        testBrand("LG", 1);
        // "Sky Cod 01" is receiver code 13, and below, "DirecTv Cod 05" is code 5, as the stb
        // lookups show.
        chooseReceiver("Sky Cod 01");
        start();
        assertNull(top(true));
        ShadowConsumerIrManager.getPatterns().clear();
        tap(R.id.button18);
        tap(R.id.source);
        assertSent(stb(13, Banco.CHANEL_UP), control(Banco.LG, 0).getHdmi1());

        longPress(R.id.button21);
        pick(text(R.string.e_instrucao7));
        testBrand("LG", 2);
        chooseReceiver("DirecTv Cod 05");
        start();
        ShadowConsumerIrManager.getPatterns().clear();
        // Reset because the earlier input tap moved the counter past HDMI 1.
        SHFunctions.setContador(0);
        tap(R.id.button18);
        tap(R.id.source);
        assertSent(stb(5, Banco.CHANEL_UP), control(Banco.LG, 1).getHdmi1());
    }

    @Test
    public void aReceiverCodeChosenBeforeAnyTvStillStartsTheRemote() {
        start();
        // Both start dialogs are left without a brand, so only the receiver code gets saved.
        press(AlertDialog.BUTTON_NEUTRAL);
        press(AlertDialog.BUTTON_NEGATIVE);
        chooseReceiver("Sky Cod 01");
        ShadowConsumerIrManager.getPatterns().clear();
        start();
        assertFalse(activity.isFinishing());
        assertEquals(text(R.string.e_instrucao1), message());
        assertEquals(text(R.string.e_instrucao2), listTitle());
        tap(R.id.button18);
        assertSent(stb(13, Banco.CHANEL_UP));
    }
}
