package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start: stands in for the phone's home screen and the user's finger, with Robolectric as the
 * host. It starts MainActivity as Android does, then performs each step of -Dsteps in turn:
 * a view id taps that view, long:id long-presses it, item:n picks entry n of the list dialog on
 * top, yes / no press that dialog's positive / negative button, widget:id taps that button of
 * the home-screen widget (added once, as a home screen would). After the start and each step it
 * prints the dialog on top and the latest toast; the emitter stand-in prints what is sent.
 *
 *   mvn -q test -Dtest=Launcher -Dsteps="no item:0 yes no button23 enter long:button21 item:1 item:13 button18"
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    private MainActivity activity;
    private View widget;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== start");
        show();
        for (String step : System.getProperty("steps", "").trim().split("[\\s,]+")) {
            if (step.isEmpty())
                continue;
            System.out.println("== " + step);
            perform(step);
            ShadowLooper.idleMainLooper();
            show();
        }
    }

    private void perform(String step) {
        String[] part = step.split(":", 2);
        switch (part[0]) {
            case "long":
                view(activity.getWindow().getDecorView(), part[1]).performLongClick();
                break;
            case "item":
                shadowOf(onTop(true)).clickOnItem(Integer.parseInt(part[1]));
                break;
            case "yes":
                onTop(false).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                break;
            case "no":
                onTop(false).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            case "widget":
                if (widget == null) {
                    ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(activity));
                    widget = home.getViewFor(home.createWidget(MyWidgetProvider.class, R.layout.widget));
                }
                view(widget, part[1]).performClick();
                break;
            default:
                view(activity.getWindow().getDecorView(), step).performClick();
        }
    }

    private static View view(View base, String name) {
        int id = base.getResources().getIdentifier(name, "id", base.getContext().getPackageName());
        View view = base.findViewById(id);
        if (view == null)
            throw new IllegalArgumentException("no view " + name);
        return view;
    }

    /** The last shown dialog still showing; with list, the last one that holds a list; or null. */
    static AlertDialog top(boolean list) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog
                    && (!list || ((AlertDialog) shown.get(i)).getListView() != null))
                return (AlertDialog) shown.get(i);
        return null;
    }

    private static AlertDialog onTop(boolean list) {
        AlertDialog dialog = top(list);
        if (dialog == null)
            throw new IllegalStateException("no dialog on top");
        return dialog;
    }

    private void show() {
        if (activity.isFinishing())
            System.out.println("activity: finished");
        AlertDialog dialog = top(false);
        if (dialog == null) {
            System.out.println("dialog: none");
        } else {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("dialog: " + shadow.getTitle() + (TextUtils.isEmpty(shadow.getMessage()) ? "" : " / " + shadow.getMessage()));
            ListView list = dialog.getListView();
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++)
                System.out.println((list.isItemChecked(i) ? " * " : "   ") + i + " " + list.getAdapter().getItem(i));
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
