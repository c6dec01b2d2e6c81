package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Widget da tela inicial: cada botão envia a sua ação a MyWidgetIntentReceiver, que transmite o
 * código do receptor ou da TV.
 */
public class MyWidgetProvider extends AppWidgetProvider {

    private static final int[] BOTOES = {
            R.id.widget_pwron, R.id.widget_pwroff, R.id.widget_chup, R.id.widget_chdown,
            R.id.widget_volup, R.id.widget_voldown, R.id.widget_mute, R.id.widget_chback,
            R.id.widget_input
    };
    private static final String[] ACOES = {
            "PWRON", "PWROFF", "CHUP", "CHDOWN", "VOLUP", "VOLDOWN", "MUTE", "CHBACK", "INPUT"
    };

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        for (int i = 0; i < BOTOES.length; i++) {
            Intent intent = new Intent(context, MyWidgetIntentReceiver.class);
            intent.setAction("remote.control.intent.action." + ACOES[i]);
            // Cada botão tem o seu request code, para que os PendingIntents não se substituam.
            views.setOnClickPendingIntent(BOTOES[i],
                    PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
