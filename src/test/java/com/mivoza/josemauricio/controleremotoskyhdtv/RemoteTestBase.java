/*
 * Base for the app's Robolectric tests. It resets static state before each test, starts
 * MainActivity, and taps views and answers dialogs as a user would. It reads expected codes
 * straight from the seeded database and checks them against what the ConsumerIrManager shadow
 * recorded. Every action idles the main looper, so dialogs, toasts and transmits posted by a click
 * exist before the next assertion.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Robolectric does and answers its dialogs as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class RemoteTestBase {

    Context context;
    MainActivity activity;

    @Before
    public void freshPhone() {
        context = RuntimeEnvironment.getApplication();
        // The shadow's record and SHFunctions' counter are both static, so without these resets
        // one test's sends and input position would carry into the next.
        ShadowConsumerIrManager.reset();
        SHFunctions.setContador(0);
    }

    MainActivity start() {
        // setup() takes the activity through create, start and resume; each call builds a fresh
        // activity over the same database, which is how tests model a restart.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    void longPress(int id) {
        activity.findViewById(id).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a receiver code through the setup menu, as a user does. */
    void chooseReceiver(String code) {
        longPress(R.id.button21);
        pick(text(R.string.e_instrucao8));
        pick(code);
    }

    /**
     * With list true this returns the newest still-showing AlertDialog that holds a list,
     * otherwise the newest showing one; it returns null when there is none.
     */
    static AlertDialog top(boolean list) {
        return Launcher.top(list);
    }

    static List<String> items() {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(top(true)).getItems())
            items.add(item.toString());
        return items;
    }

    static void pick(String item) {
        // The label must be in the list, since indexOf returns -1 for a missing one.
        shadowOf(top(true)).clickOnItem(items().indexOf(item));
        ShadowLooper.idleMainLooper();
    }

    static void press(int button) {
        top(false).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String title() {
        return String.valueOf(shadowOf(top(false)).getTitle());
    }

    static String listTitle() {
        return String.valueOf(shadowOf(top(true)).getTitle());
    }

    static String message() {
        return String.valueOf(shadowOf(top(false)).getMessage());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String text(int id) {
        return context.getString(id);
    }

    /** Saves the settings row as MainActivity.salvaConfTV does. */
    void save(int controleId, int stbCod) {
        ContentValues values = new ContentValues();
        // The receiver code goes in TABLE3's COD_MARCA column, beside the TV control's id.
        values.put(Banco.COD_CONTROLE, controleId);
        values.put(Banco.COD_MARCA, stbCod);
        new ManipulaBD().InsertTable(context, Banco.TABLE3, values);
    }

    Structs.ControleTV control(int marca, int modelo) {
        // modelo is an index into the brand's rows as getControles returns them: 0 or 1 for the
        // two rows seeded per brand.
        return new ManipulaBD().getControles(context, "cod_marca=?", marca).get(modelo);
    }

    String stb(int cod, String column) {
        Banco banco = new Banco(context);
        Cursor c = banco.getReadableDatabase().query(Banco.TABLE4, new String[]{column},
                "cod_controle=?", new String[]{String.valueOf(cod)}, null, null, null);
        // cod must have a TABLE4 row, 0 to 16 as seeded.
        c.moveToFirst();
        String code = c.getString(0);
        c.close();
        banco.close();
        return code;
    }

    /** Asserts what the emitter got since the last call: each code as SendIRTV converts it. */
    static void assertSent(String... codes) {
        List<String> expected = new ArrayList<>();
        for (String code : codes) {
            // Carrier word 006D is 38028 Hz; on API 21 and up (formula 1) each count is multiplied
            // by 1000000 / 38028 = 26 microseconds.
            String[] words = code.split(" ");
            StringBuilder pattern = new StringBuilder();
            // Index 4 skips the four header words. For example, "0015" is 21 counts and is sent as
            // 546, and the leader "0156" is 342 counts and is sent as 8892.
            for (int i = 4; i < words.length; i++)
                pattern.append(Integer.parseInt(words[i], 16) * 26).append(' ');
            expected.add(pattern.toString());
        }
        List<String> sent = new ArrayList<>();
        for (int[] pattern : ShadowConsumerIrManager.getPatterns()) {
            StringBuilder s = new StringBuilder();
            for (int duration : pattern)
                s.append(duration).append(' ');
            sent.add(s.toString());
        }
        // Comparing whole lists checks count and order as well as content; with no arguments, the
        // call asserts that nothing was sent.
        assertEquals(expected, sent);
        for (int frequency : ShadowConsumerIrManager.getFrequencies())
            assertEquals(38028, frequency);
        // Clearing here makes the next call see only sends made after this one.
        ShadowConsumerIrManager.getPatterns().clear();
        ShadowConsumerIrManager.getFrequencies().clear();
    }
}
