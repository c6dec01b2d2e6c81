/*
 * Checks the home-screen widget path: MyWidgetIntentReceiver reads the saved settings and sends
 * the receiver code, the TV code or both for each action.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

public class WidgetTest extends RemoteTestBase {

    private void widget(String action) {
        // Calls onReceive directly with the action prefix that MyWidgetProvider puts on its
        // buttons, without a PendingIntent.
        new MyWidgetIntentReceiver().onReceive(context, new Intent("remote.control.intent.action." + action));
    }

    @Test
    public void aWidgetTapReachesTheEmitter() {
        save(control(Banco.SEMP, 0).getId(), 9);
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(context));
        // Creating the widget runs MyWidgetProvider.onUpdate, so this click goes through its
        // PendingIntent broadcast, which idling the looper delivers.
        View view = home.getViewFor(home.createWidget(MyWidgetProvider.class, R.layout.widget));
        view.findViewById(R.id.widget_chup).performClick();
        ShadowLooper.idleMainLooper();
        assertSent(stb(9, Banco.CHANEL_UP));
    }

    @Test
    public void withATvControlEachActionSendsItsCode() {
        Structs.ControleTV tv = control(Banco.ZENITH, 1);
        save(tv.getId(), 16);
        widget("PWRON");
        widget("PWROFF");
        assertSent(stb(16, Banco.PWR_ON_TV), tv.getPW_ON(), stb(16, Banco.PWR_OFF_TV), tv.getPW_OFF());
        widget("CHUP");
        widget("CHDOWN");
        widget("CHBACK");
        assertSent(stb(16, Banco.CHANEL_UP), stb(16, Banco.CHANEL_DOWN), stb(16, Banco.PREVIOUS_CH));
        widget("VOLUP");
        widget("VOLDOWN");
        widget("MUTE");
        assertSent(tv.getVol_UP(), tv.getVol_DOWN(), tv.getMute());
        // Two INPUT actions send HDMI 1 and HDMI 2; with the counter at 5, the third sends
        // nothing.
        widget("INPUT");
        widget("INPUT");
        SHFunctions.setContador(5);
        widget("INPUT");
        assertSent(tv.getHdmi1(), tv.getHdmi2());
    }

    @Test
    public void withoutATvControlOnlyTheReceiverCodesAreSent() {
        // Without a settings row, volume, mute and input send nothing, and the power actions send
        // only receiver code 0.
        widget("PWRON");
        widget("VOLUP");
        widget("VOLDOWN");
        widget("MUTE");
        widget("INPUT");
        widget("PWROFF");
        assertSent(stb(0, Banco.PWR_ON_TV), stb(0, Banco.PWR_OFF_TV));
    }
}
