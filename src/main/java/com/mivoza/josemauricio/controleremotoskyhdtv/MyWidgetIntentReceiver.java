/*
 * Turns widget broadcasts into infrared transmissions by matching the intent's action string and
 * passing the stored code to SHFunctions.SendIRTV. Power actions send the set-top box code first,
 * then the TV code if a TV control is stored. Channel and channel-back go only to the set-top box.
 * Volume, mute and input go only to the TV and are skipped when getControle returns null. Input
 * advances the shared counter in SHFunctions so that each press selects the next TV source.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyWidgetIntentReceiver extends BroadcastReceiver {

@Override
public void onReceive(Context context, Intent intent) {

		if(intent.getAction().equals("remote.control.intent.action.PWRON")){ // código de acção associado ao widget
			// The set-top box code is sent with no null check on getControleSTB, unlike the TV
			// calls below.
			SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControleSTB(context).getPwron());
			if (SHFunctions.InicializaControle.getInstance().getControle(context) != null) {
				SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControle(context).getPW_ON());
			}
		}
		else if (intent.getAction().equals("remote.control.intent.action.PWROFF")){
			SHFunctions.SendIRTV(context,SHFunctions.InicializaControle.getInstance().getControleSTB(context).getPwroff());
			if (SHFunctions.InicializaControle.getInstance().getControle(context) != null) {
				SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControle(context).getPW_OFF());
			}
		}else if (intent.getAction().equals("remote.control.intent.action.CHUP")){
			SHFunctions.SendIRTV(context,SHFunctions.InicializaControle.getInstance().getControleSTB(context).getChup());

		}else if (intent.getAction().equals("remote.control.intent.action.CHDOWN")){
			SHFunctions.SendIRTV(context,SHFunctions.InicializaControle.getInstance().getControleSTB(context).getChdown());

		}else if (intent.getAction().equals("remote.control.intent.action.VOLUP")){
			if (SHFunctions.InicializaControle.getInstance().getControle(context) != null) {
				SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControle(context).getVol_UP());
			}
		}else if (intent.getAction().equals("remote.control.intent.action.VOLDOWN")){
			if (SHFunctions.InicializaControle.getInstance().getControle(context)!=null) {
				SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControle(context).getVol_DOWN());
			}
		}else if (intent.getAction().equals("remote.control.intent.action.MUTE")){
			if (SHFunctions.InicializaControle.getInstance().getControle(context) != null) {
				SHFunctions.SendIRTV(context, SHFunctions.InicializaControle.getInstance().getControle(context).getMute());
			}
		}else if (intent.getAction().equals("remote.control.intent.action.CHBACK")){
			SHFunctions.SendIRTV(context,SHFunctions.InicializaControle.getInstance().getControleSTB(context).getChback());
		}else if (intent.getAction().equals("remote.control.intent.action.INPUT")){
			if (SHFunctions.InicializaControle.getInstance().getControle(context) != null) {
				// The counter modulo 6 plus 1 gives a source number from 1 to 6. For example, a
				// counter of 7 gives 2, which is HDMI2 or the next non-empty source after it.
				String entrada = SHFunctions.switchEntrada(context, SHFunctions.getContador() % 6 + 1);
				// The counter advances even when no source code is found, so the next press starts
				// one source further on.
				SHFunctions.setContador(SHFunctions.getContador() + 1);
				// This is null when every source from the chosen number up to 6 has an empty code.
				if(entrada == null)
					return;
				SHFunctions.SendIRTV(context, entrada);
			}
		}
}

			
}
