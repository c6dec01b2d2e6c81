/*
 * Covers first-run setup and the settings flows. It checks the seeded tables, the brand test that
 * cycles candidates with volume up, saves with enter and cancels with volume down, the setup
 * menu's brand and receiver lists, and the input key and input list. Expected codes are read from
 * the database, so the tests check which code is sent, not its value.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SetupTest extends RemoteTestBase {

    @Test
    public void firstOpenSeedsDistinctProntoCodesAndAnUpgradeRebuildsTheTables() {
        start();
        assertEquals(14, new ManipulaBD().getMarcas(context).size());
        for (int marca = Banco.LG; marca <= Banco.ZENITH; marca++)
            assertTrue(new ManipulaBD().getControles(context, "cod_marca=?", marca).size() >= 2);
        SQLiteDatabase db = new Banco(context).getWritableDatabase();
        assertEquals(17, DatabaseUtils.queryNumEntries(db, Banco.TABLE4));
        Set<String> codes = new HashSet<>();
        int filled = 0;
        // Columns past the first two are checked, and empty ones are skipped. Each filled code
        // must be a Pronto frame of 68 words after the header: the leader pair, 32 bit pairs and
        // the final pair, 34 pairs, matching the 0022 word. The set proves no code repeats across
        // both tables.
        for (String table : new String[]{Banco.TABLE2, Banco.TABLE4}) {
            Cursor row = db.query(table, null, null, null, null, null, null);
            while (row.moveToNext())
                for (int column = 2; column < row.getColumnCount(); column++)
                    if (!row.getString(column).isEmpty()) {
                        assertTrue(row.getString(column).matches("0000 006D 0022 0000( [0-9A-F]{4}){68}"));
                        codes.add(row.getString(column));
                        filled++;
                    }
            row.close();
        }
        assertEquals(filled, codes.size());

        save(1, 3);
        assertEquals(1, DatabaseUtils.queryNumEntries(db, Banco.TABLE3));
        // onUpgrade clears the saved settings row and leaves the brand and receiver tables at
        // their seeded counts.
        new Banco(context).onUpgrade(db, Banco.DB_VERSION, Banco.DB_VERSION + 1);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, Banco.TABLE3));
        assertEquals(14, DatabaseUtils.queryNumEntries(db, Banco.TABLE1));
        assertEquals(17, DatabaseUtils.queryNumEntries(db, Banco.TABLE4));
        db.close();
    }

    @Test
    public void brandTestCyclesTheCandidatesAndOkSavesTheLastOneTried() {
        Structs.ControleTV first = control(Banco.SONY, 0), second = control(Banco.SONY, 1);
        start();
        pick("Sony");
        assertEquals("Sony", message());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(text(R.string.e_instrucao4), message());
        // Enter before any volume-up try saves nothing, so getSistema stays null.
        tap(R.id.enter);
        assertNull(new ManipulaBD().getSistema(context));
        String attempt = text(R.string.e_tentativa);
        tap(R.id.button23);
        // The toast counts tries out of Sony's two candidates and wraps: the third press shows 1/2
        // again and sends the first control's code.
        assertEquals(attempt + "1/2", toast());
        tap(R.id.button23);
        assertEquals(attempt + "2/2", toast());
        tap(R.id.button23);
        assertEquals(attempt + "1/2", toast());
        tap(R.id.enter);
        assertSent(first.getVol_UP(), second.getVol_UP(), first.getVol_UP());
        assertEquals(text(R.string.e_toask3), toast());
        assertEquals(first.getId(), new ManipulaBD().getSistema(context).getCod());
        tap(R.id.button23);
        assertSent(first.getVol_UP());
    }

    @Test
    public void volumeDownCancelsTheBrandTestWithoutSaving() {
        start();
        pick("LG");
        press(AlertDialog.BUTTON_POSITIVE);
        // Volume down ends the test with e_toask4. With no control saved, volume up then sends
        // nothing and enter sends the receiver's cursor enter for code 0.
        tap(R.id.button23);
        tap(R.id.button27);
        assertEquals(text(R.string.e_toask4), toast());
        assertNull(new ManipulaBD().getSistema(context));
        tap(R.id.button23);
        tap(R.id.enter);
        assertSent(control(Banco.LG, 0).getVol_UP(), stb(0, Banco.CURSOR_ENTER));
    }

    @Test
    public void afterACancelledTestTheKeysTheWidgetAndTheNextSaveUseTheSavedControl() {
        Structs.ControleTV saved = control(Banco.PHILIPS, 1);
        save(saved.getId(), 0);
        start();
        longPress(R.id.button21);
        pick(text(R.string.e_instrucao7));
        pick("Samsung");
        press(AlertDialog.BUTTON_POSITIVE);
        // A receiver change and a cancel during the Samsung test must leave the saved Philips
        // control in use by the key, the widget receiver and the next receiver save.
        tap(R.id.button23);
        chooseReceiver("Sky Cod 01");
        tap(R.id.button27);
        ShadowConsumerIrManager.getPatterns().clear();
        tap(R.id.button23);
        new MyWidgetIntentReceiver().onReceive(context, new Intent("remote.control.intent.action.VOLUP"));
        assertSent(saved.getVol_UP(), saved.getVol_UP());
        chooseReceiver("Sky Cod 02");
        assertEquals(saved.getId(), new ManipulaBD().getSistema(context).getCod());
    }

    @Test
    public void theInputKeyDuringAFirstBrandTestSendsNothing() {
        start();
        pick("LG");
        press(AlertDialog.BUTTON_POSITIVE);
        // Before any try, the input key sends nothing; only the volume-up try reaches the emitter.
        tap(R.id.source);
        tap(R.id.button23);
        assertSent(control(Banco.LG, 0).getVol_UP());
    }

    @Test
    public void noOnTheConfirmationReopensTheBrandListFromSetup() {
        save(control(Banco.PHILCO, 0).getId(), 0);
        start();
        longPress(R.id.button21);
        pick(text(R.string.e_instrucao7));
        // The brand list opened from setup checks the saved brand; after No on the confirmation,
        // it reopens with the brand just picked checked.
        assertEquals(items().indexOf("Philco"), top(true).getListView().getCheckedItemPosition());
        pick("AOC");
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(text(R.string.e_instrucao2), title());
        assertEquals(items().indexOf("AOC"), top(true).getListView().getCheckedItemPosition());
    }

    @Test
    public void receiverCodeListChecksTheCurrentCodeAndATapSwitchesEveryKey() {
        save(control(Banco.LG, 0).getId(), 2);
        start();
        longPress(R.id.button21);
        assertEquals("Setup options", title());
        pick(text(R.string.e_instrucao8));
        // There is one entry per seeded receiver code, and the checked position is the saved code,
        // 2. Picking "Sky Cod 02" saves 14, which every receiver key then uses.
        assertEquals(17, items().size());
        assertEquals(2, top(true).getListView().getCheckedItemPosition());
        pick("Sky Cod 02");
        assertEquals(text(R.string.e_toask3), toast());
        assertEquals(14, new ManipulaBD().getSistema(context).getCodMarca());
        tap(R.id.button18);
        tap(R.id.number2);
        assertSent(stb(14, Banco.CHANEL_UP), stb(14, Banco.N0));
    }

    @Test
    public void inputKeySendsTheNextInputInTurnAndToask5WhereThereIsNone() {
        // Model 1 rows have no HDMI 3, VGA or RCA code, so input taps go HDMI 1, HDMI 2, then
        // Cabo.
        Structs.ControleTV tv = control(Banco.CCE, 1);
        save(tv.getId(), 0);
        start();
        tap(R.id.source);
        tap(R.id.source);
        tap(R.id.source);
        assertSent(tv.getHdmi1(), tv.getHdmi2(), tv.getCabo());
        // With the counter at 5, the tap sends nothing and toasts e_toask5; the next tap starts
        // over at HDMI 1.
        SHFunctions.setContador(5);
        tap(R.id.source);
        assertSent();
        assertEquals(text(R.string.e_toask5), toast());
        tap(R.id.source);
        assertSent(tv.getHdmi1());
    }

    @Test
    public void inputListHoldsJustTheControlsInputsAndATapSendsOne() {
        Structs.ControleTV tv = control(Banco.CCE, 1);
        save(tv.getId(), 0);
        start();
        longPress(R.id.source);
        assertEquals(text(R.string.e_instrucao6), title());
        // Only the inputs that have a code are listed, and "Antena" sends the Cabo code.
        assertEquals(Arrays.asList("HDMI 1", "HDMI 2", "Antena"), items());
        pick("Antena");
        assertSent(tv.getCabo());
    }
}
