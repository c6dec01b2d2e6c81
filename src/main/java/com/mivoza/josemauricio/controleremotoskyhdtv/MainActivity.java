/*
 * Turns the phone's infrared emitter into a remote for a set-top box and a TV. The key listeners
 * take a code string from the set-top box control or the TV control and pass it to SendIRTV, which
 * parses it into a carrier frequency and a pulse pattern and sends it through ConsumerIrManager.
 * Startup loads the IR manager, the pulse scaling formula and both saved controls from
 * SHFunctions.InicializaControle, and opens the TV brand dialog when no TV control is saved.
 * Picking a brand loads its candidate controls into controles, and while that vector is non-null
 * the volume keys and OK run a brand test. Setup dialogs choose the set-top box code table or a TV
 * brand, and salvaConfTV writes the chosen pair to the sistema table.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class MainActivity extends Activity {
	/**
	 * Code table for the set-top box keys, loaded at startup and replaced from ManipulaBD when an
	 * entry is picked in configuraSetTopBox; its getCod() is the value salvaConfTV stores.
	 */
	private ControleSTB controleSTB;
    /**
     * True when the locale's display language is "português"; each p_/e_ pair of messages picks
     * its resource from this flag, and any other language gets the e_ strings.
     */
    private boolean linguaPortuguesa;
    
    /**
     * TV control used by the power, volume, mute and input keys, or null when none is saved. The
     * initial object is replaced in irInit4KitKat, and during a brand test its id counts the
     * volume-up tries, starting from 0 in carregaControleTV.
     */
    private Structs.ControleTV controle = new Structs.ControleTV();
    /**
     * Candidate controls of the chosen brand; it is non-null only while a brand test runs, and
     * that alone switches OK and both volume keys into test mode.
     */
    private Vector<Structs.ControleTV> controles = null;
    
	/**
	 * Infrared manager obtained in irInit4KitKat; SendIRTV transmits through it, so it must be set
	 * before any key can send.
	 */
	ConsumerIrManager mCIR;
	/**
	 * Pulse scaling mode read at startup: 0 sends the parsed values unchanged, while 1 and 2 scale
	 * them in SendIRTV.
	 */
	private int formula = 0;
	private int contador = 0;
	
	/**
	 * Power sends the set-top box code first and then, when a TV control exists, the TV code, so
	 * one press switches both devices.
	 */
	View.OnClickListener mSendClickListener_power_on = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getPwron());
                if (controle != null)
                    SendIRTV(controle.getPW_ON());
		}
	};

	View.OnClickListener mSendClickListener_power_off = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getPwroff());
                if (controle != null)
                    SendIRTV(controle.getPW_OFF());
		}
	};

	/**
	 * The set-top box keys from here on each send one code from controleSTB and do not check it
	 * for null, so it must be loaded before they fire.
	 */
	View.OnClickListener mSendClickListener_sky = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getActive());
		}
	};

	View.OnClickListener mSendClickListener_guia = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getGuide());
		}
	};

	View.OnClickListener mSendClickListener_lista = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getList());
		}
	};

	View.OnClickListener mSendClickListener_info = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getInfo());
		}
	};

	View.OnClickListener mSendClickListener_sair = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getExit());
		}
	};

	View.OnClickListener mSendClickListener_menu = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getMenu());
		}
	};

	View.OnClickListener mSendClickListener_up = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getUp());
		}
	};

	View.OnClickListener mSendClickListener_down = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getDown());
		}
	};

	View.OnClickListener mSendClickListener_left = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getLeft());
		}
	};

	View.OnClickListener mSendClickListener_rigth = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getRigth());
		}
	};

    View.OnClickListener mSendClickListener_ok = new View.OnClickListener() {
		public void onClick(View v) {
            if (controles != null) {
                // Before the first volume-up press no candidate has been sent, so the test goes on.
                if (controle.getId() == 0) return;
                // escolhe o último controle testado
                controle = controles.get((controle.getId() - 1) % controles.size());
                // Clearing and nulling controles ends test mode before salvaConfTV runs, so the
                // save stores the id of the picked control instead of the previously saved one.
                controles.clear();
                controles = null;
                salvaConfTV();
            } else SendIRTV(controleSTB.getEnter());
		}
	};

	View.OnClickListener mSendClickListener_ch_up = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getChup());
		}
	};

	View.OnClickListener mSendClickListener_ch_down = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getChdown());
		}
	};

	View.OnClickListener mSendClickListener_vol_up = new View.OnClickListener() {
		public void onClick(View v) {
            if (controles != null) {
                // The try number is shown 1-based: with id 5 and 3 candidates the toast reads 3/3,
                // and the next press wraps to 1/3 because the index is id % size.
                ToastMensage((linguaPortuguesa ? getString(R.string.p_tentativa) : getString(R.string.e_tentativa)) + (controle.getId() % controles.size() + 1) +"/"+ controles.size());
                // The candidate sent is the one at the index just shown, read before the counter
                // moves on.
                SendIRTV(controles.get(controle.getId() % controles.size()).getVol_UP());
                // Incrementing after the send keeps id one past the last candidate sent, which the
                // OK key depends on to pick it.
                controle.setId(controle.getId() + 1);
            } else if (controle != null)
                SendIRTV(controle.getVol_UP());
		}
	};
	
	
	View.OnClickListener mSendClickListener_vol_down = new View.OnClickListener() {
		public void onClick(View v) {
            // During a brand test this aborts it, drops the candidates without saving and goes back
            // to the saved TV control, or to none; outside a test it sends volume down.
            if (controles != null) {
                controles.clear();
                controles = null;
                controle = SHFunctions.InicializaControle.getInstance().getControle(getApplicationContext());
                ToastMensage(linguaPortuguesa ? getString(R.string.p_toask4) : getString(R.string.e_toask4));
            } else if (controle != null)
                SendIRTV(controle.getVol_DOWN());
		}
	};

	View.OnClickListener mSendClickListener_red = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getRed());
		}
	};

	View.OnClickListener mSendClickListener_green = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getGreen());
		}
	};

	View.OnClickListener mSendClickListener_yellow = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getYellow());
		}
	};

	View.OnClickListener mSendClickListener_blue = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getBlue());
		}
	};

	View.OnClickListener mSendClickListener_play = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getPlay());
		}
	};

	View.OnClickListener mSendClickListener_pause = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getPause());
		}
	};

	View.OnClickListener mSendClickListener_volta = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getPrevios());
		}
	};
	
	View.OnClickListener mSendClickListener_adianta = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getFoward());
		}
	};

	View.OnClickListener mSendClickListener_rec = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getRec());
		}
	};

	View.OnClickListener mSendClickListener_stop = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getStop());
		}
	};

	View.OnClickListener mSendClickListener_1 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN1());
		}
	};

	View.OnClickListener mSendClickListener_2 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN2());
		}
	};

	View.OnClickListener mSendClickListener_3 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN3());
		}
	};

	View.OnClickListener mSendClickListener_4 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN4());
		}
	};

	View.OnClickListener mSendClickListener_5 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN5());
		}
	};

	View.OnClickListener mSendClickListener_6 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN6());
		}
	};

	View.OnClickListener mSendClickListener_7 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN7());
		}
	};

	View.OnClickListener mSendClickListener_8 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN8());
		}
	};

	View.OnClickListener mSendClickListener_9 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN9());
		}
	};

	View.OnClickListener mSendClickListener_0 = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getN0());
		}
	};

	View.OnClickListener mSendClickListener_dash = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getDash());
		}
	};

	View.OnClickListener mSendClickListener_enter = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getEnt());
		}
	};

	View.OnClickListener mSendClickListener_return = new View.OnClickListener() {
		public void onClick(View v) {
			SendIRTV(controleSTB.getChback());
		}
	};
	
	/**
	 * Mute exists only on the TV, so nothing is sent while no TV control is loaded.
	 */
	View.OnClickListener mSendClickListener_mute = new View.OnClickListener() {
		public void onClick(View v) {
            if (controle != null)
                SendIRTV(controle.getMute());
		}
	};


	/**
	 * The info image shows the help text on click; its long press only vibrates.
	 */
	View.OnClickListener mSendClickListener_info2 = new View.OnClickListener() {
		public void onClick(View v) {
            AlertaDialog(linguaPortuguesa ? getString(R.string.p_instrucao5) : getString(R.string.e_instrucao5));
		}
	};

	View.OnClickListener mSendClickListener_tv = new View.OnClickListener() {
		public void onClick(View v) {
            // switchEntrada reads the saved TV control, so the key does nothing while none is saved.
            if (SHFunctions.InicializaControle.getInstance().getControle(getApplicationContext()) != null) {
                // The counter is held by SHFunctions, not by this activity; counter 0 asks for
                // input 1, counter 5 for input 6, and counter 6 wraps back to input 1.
                String comando = SHFunctions.switchEntrada(getApplicationContext(), SHFunctions.getContador() % 6 + 1);

                // The counter advances even when no command comes back, so the next press moves on
                // to the next input.
                SHFunctions.setContador(SHFunctions.getContador() + 1);

                if (comando != null)
                    SendIRTV(comando);
                else
                    ToastMensage(linguaPortuguesa ? getString(R.string.p_toask5) : getString(R.string.e_toask5));
            }
		}
	};
	
	/**
	 * Long press on the input key opens the list of configured inputs. Returning false does not
	 * consume the long press, so the click listener still runs when the finger lifts.
	 */
	View.OnLongClickListener mSendClickListener_long_tv = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			configuraEntradas();
			return false;
		}
	};

	/**
	 * Long press on the menu key opens setup; since false is returned, the menu code is also sent
	 * on release.
	 */
	View.OnLongClickListener mSendClickListener_lock = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			setup();
			return false;
		}
	};

	View.OnLongClickListener mSendClickListener_image = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			vibrar(100);
			return false;
		}
	};



    /**
     * irInit4KitKat runs before the layout so the language flag, IR manager and both controls are
     * loaded before any listener can fire; finish() inside it does not stop the rest of onCreate.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		irInit4KitKat();
		setContentView(R.layout.activity_main2);
		findViewById(R.id.power_on).setOnClickListener(mSendClickListener_power_on);
		findViewById(R.id.power_off).setOnClickListener(mSendClickListener_power_off);
		findViewById(R.id.button20).setOnClickListener(mSendClickListener_sky);
		findViewById(R.id.button24).setOnClickListener(mSendClickListener_guia);
		findViewById(R.id.button21).setOnClickListener(mSendClickListener_menu);
		findViewById(R.id.button22).setOnClickListener(mSendClickListener_info);
		findViewById(R.id.button26).setOnClickListener(mSendClickListener_sair);
		findViewById(R.id.button25).setOnClickListener(mSendClickListener_lista);
		findViewById(R.id.up).setOnClickListener(mSendClickListener_up);
		// The listener bound, not the view id, decides the code sent: R.id.rigth sends down,
		// R.id.down sends left, and R.id.left sends right.
		findViewById(R.id.rigth).setOnClickListener(mSendClickListener_down);
		findViewById(R.id.down).setOnClickListener(mSendClickListener_left);
		findViewById(R.id.left).setOnClickListener(mSendClickListener_rigth);
		findViewById(R.id.enter).setOnClickListener(mSendClickListener_ok);
		findViewById(R.id.button18).setOnClickListener(mSendClickListener_ch_up);
		findViewById(R.id.button19).setOnClickListener(mSendClickListener_ch_down);
		findViewById(R.id.button23).setOnClickListener(mSendClickListener_vol_up);
		findViewById(R.id.button27).setOnClickListener(mSendClickListener_vol_down);
		// R.id.blue is bound to the red code, while the blue code goes out from button9.
		findViewById(R.id.blue).setOnClickListener(mSendClickListener_red);
		findViewById(R.id.green).setOnClickListener(mSendClickListener_green);
		findViewById(R.id.button8).setOnClickListener(mSendClickListener_yellow);
		findViewById(R.id.button9).setOnClickListener(mSendClickListener_blue);
		findViewById(R.id.play).setOnClickListener(mSendClickListener_play);
		findViewById(R.id.pause).setOnClickListener(mSendClickListener_pause);
		// R.id.stop is bound to the forward code and R.id.rf to previous; the stop code goes out
		// from button14.
		findViewById(R.id.stop).setOnClickListener(mSendClickListener_adianta);
		findViewById(R.id.rf).setOnClickListener(mSendClickListener_volta);
		findViewById(R.id.button13).setOnClickListener(mSendClickListener_rec);
		findViewById(R.id.button14).setOnClickListener(mSendClickListener_stop);
		findViewById(R.id.button5).setOnClickListener(mSendClickListener_1);
		findViewById(R.id.button6).setOnClickListener(mSendClickListener_2);
		findViewById(R.id.button7).setOnClickListener(mSendClickListener_3);
		findViewById(R.id.button4).setOnClickListener(mSendClickListener_4);
		findViewById(R.id.button2).setOnClickListener(mSendClickListener_5);
		findViewById(R.id.button3).setOnClickListener(mSendClickListener_6);
		findViewById(R.id.number1).setOnClickListener(mSendClickListener_7);
		findViewById(R.id.button10).setOnClickListener(mSendClickListener_8);
		findViewById(R.id.button).setOnClickListener(mSendClickListener_9);
		findViewById(R.id.number2).setOnClickListener(mSendClickListener_0);
		findViewById(R.id.button12).setOnClickListener(mSendClickListener_dash);
		findViewById(R.id.button11).setOnClickListener(mSendClickListener_enter);
		findViewById(R.id.button15).setOnClickListener(mSendClickListener_return);
		findViewById(R.id.button17).setOnClickListener(mSendClickListener_mute);
		// The input key has both a click, which cycles to the next input, and a long click, which
		// picks one from a list.
		findViewById(R.id.source).setOnClickListener(mSendClickListener_tv);
		findViewById(R.id.source).setOnLongClickListener(mSendClickListener_long_tv);
		findViewById(R.id.button21).setOnLongClickListener(mSendClickListener_lock);
		findViewById(R.id.imageButton9).setOnLongClickListener(mSendClickListener_image);
		findViewById(R.id.imageButton9).setOnClickListener(mSendClickListener_info2);
	}

	/**
	 * ConsumerIrManager exists from API level 19, which the annotation declares for this method.
	 */
	@TargetApi(19)
	public void irInit4KitKat() {
		try{
            // Must run first: the messages shown below on failure already depend on this flag.
            linguaPortuguesa = getResources().getConfiguration().locale.getDisplayLanguage().equalsIgnoreCase("portugu\u00eas");

			// The IR manager comes from the shared InicializaControle instance; hasIrEmitter is
			// false on phones without an infrared transmitter.
			mCIR = SHFunctions.InicializaControle.getInstance().getmCIR(this);
			//CASO O APARELHO NÃO TENHA SAÌDA DE INFRAVERMELHO
			if (!mCIR.hasIrEmitter()) {
                ToastMensage(linguaPortuguesa ? getString(R.string.p_toask1) : getString(R.string.e_toask1));

				// The return skips loading the formula and controls once the activity is closing.
				finish();
				return;
			}

			formula = SHFunctions.InicializaControle.getInstance().getFormula();
            controleSTB = SHFunctions.InicializaControle.getInstance().getControleSTB(this);
            controle = SHFunctions.InicializaControle.getInstance().getControle(this);
            // No saved TV control means the brand dialog opens at once, together with an
            // instruction alert explaining the test.
            if (controle == null) {
                    configuraControleTV();
                    AlertaDialog(linguaPortuguesa ? getString(R.string.p_instrucao1) : getString(R.string.e_instrucao1));
            }
		}catch (Exception e) {
            ToastMensage(linguaPortuguesa ? getString(R.string.p_toask2) : getString(R.string.e_toask2));
            finish();
		}

	}

    /**
     * Opens a two-option list: TV brand setup or set-top box setup.
     */
    protected void setup() {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setIcon(R.drawable.engrenagem);
        builderSingle.setTitle("Setup options");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(linguaPortuguesa ? getString(R.string.p_instrucao7) : getString(R.string.e_instrucao7));
        arrayAdapter.add(linguaPortuguesa ? getString(R.string.p_instrucao8) : getString(R.string.e_instrucao8));

        builderSingle.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its text, so the compare must use the same resource as
                // the first item added; any other item opens the set-top box list.
                if(arrayAdapter.getItem(which).equalsIgnoreCase(linguaPortuguesa ? getString(R.string.p_instrucao7) : getString(R.string.e_instrucao7)))
                    configuraControleTV();
                else
                    configuraSetTopBox();
            }
        });
        builderSingle.show();
    }

    protected void configuraSetTopBox() {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setIcon(R.drawable.engrenagem);
        builderSingle.setTitle(linguaPortuguesa ? getString(R.string.p_instrucao01) : getString(R.string.e_instrucao01));

        // The list order matches the codes mapped below, so position equals code: the default is
        // 0, DirecTv 01 to 12 are 1 to 12, and Sky 01 to 04 are 13 to 16. That is why getCod() can
        // be used directly as the checked position.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Sky/DirecTv (Default)");
        arrayAdapter.add("DirecTv Cod 01");
        arrayAdapter.add("DirecTv Cod 02");
        arrayAdapter.add("DirecTv Cod 03");
        arrayAdapter.add("DirecTv Cod 04");
        arrayAdapter.add("DirecTv Cod 05");
        arrayAdapter.add("DirecTv Cod 06");
        arrayAdapter.add("DirecTv Cod 07");
        arrayAdapter.add("DirecTv Cod 08");
        arrayAdapter.add("DirecTv Cod 09");
        arrayAdapter.add("DirecTv Cod 10");
        arrayAdapter.add("DirecTv Cod 11");
        arrayAdapter.add("DirecTv Cod 12");
        arrayAdapter.add("Sky Cod 01");
        arrayAdapter.add("Sky Cod 02");
        arrayAdapter.add("Sky Cod 03");
        arrayAdapter.add("Sky Cod 04");


        //verifica qual o checkedItem
        if (controleSTB != null) {
            int selected = controleSTB.getCod();
            // The later setAdapter call replaces this click listener, so taps reach the handler
            // further down, while the radio list and its checked item set here remain.
            builderSingle.setSingleChoiceItems(arrayAdapter, selected, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builderSingle.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //abre uma caixa de dialogo listando as operadoras
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each branch maps the tapped text to its code with the where clause
                // cod_controle=?; text with no matching branch leaves controleSTB unchanged but is
                // still saved.
                ManipulaBD bd = new ManipulaBD();
                String where = "cod_controle=?";
                if (arrayAdapter.getItem(which).equalsIgnoreCase("Sky/DirecTv (Default)"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 0);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 01"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 1);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 02"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 2);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 03"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 3);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 04"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 4);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 05"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 5);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 06"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 6);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 07"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 7);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 08"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 8);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 09"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 9);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 10"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 10);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 11"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 11);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("DirecTv Cod 12"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 12);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("Sky Cod 01"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 13);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("Sky Cod 02"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 14);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("Sky Cod 03"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 15);
                else if (arrayAdapter.getItem(which).equalsIgnoreCase("Sky Cod 04"))
                    controleSTB = bd.getControleSTB(getApplicationContext(), where, 16);

                // Saving here also writes the TV control id, so one row keeps both choices.
                salvaConfTV();
                dialog.dismiss();
            }
        });
        builderSingle.show();
    }

/* FUNÇÕES PARA FAZER A VIBRAÇÃO FUNCIONAR */
	protected void vibrar(int t) {
		// Vibrates for t milliseconds: SendIRTV uses 50 as feedback for each send, and the info
		// image's long press uses 100.
		Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		v.vibrate(t);
	}
	
	/**
	 * Reads a space-separated hex code string: the first token is skipped, the second sets the
	 * carrier, the third and fourth are skipped, and every remaining token is one pulse value. A
	 * null string, fewer than four tokens or a non-hex token makes it throw.
	 */
	public void SendIRTV(String irData){
		List<String> list = new ArrayList<String>(Arrays.asList(irData.split(" ")));
	    list.remove(0);// protocol
		String stringhex = list.remove(0);
		// Example: a second token of 006D is 109; 109 * 0.241246 = 26.2958, and 1000000 / 26.2958
		// truncates to 38028.
		int frequency = (int) (1000000/(Integer.parseInt(stringhex,16)*0.241246));
		list.remove(0);// numero de impuldos
		list.remove(0);// numero de sequencia numero de impuldos

		// Each pulse token is parsed as base 16 and stored back as a decimal string, so 0060
		// becomes "96".
		for(int i=0; i<list.size(); i++){//Convertendo hexadecimal para decimal
			list.set(i, Integer.toString(Integer.parseInt(list.get(i),16)));
		}
		
		// The frequency is put in front only to be skipped again: it lands in sArray[0], and
		// freq_impuls is filled from sArray[1] on.
		list.add(0, Integer.toString(frequency));// insere no inicio da array frequencia
		
		//GRAVA STRING COM VALORES EM DECIMAL IGUAL PRONTOS PARA SEREM CONVERTIDOS E ENTAO TRANSMITIDOS
		String s="";
		for(String e : list){
			s+=e+",";
		}
		
		//CONVERTE EM ARRAY DE INTERO
		// split drops the trailing empty string left by the final comma, so sArray has exactly
		// list.size() entries.
		String[] sArray = s.split(",");
		// Trace of "0000 006D 0001 0000 0060 0018": the list becomes [38028, 96, 24], s is
		// "38028,96,24," and freq_impuls ends up as {96, 24}.
		int[] freq_impuls = new int[sArray.length-1];
		for(int i = 0; i < freq_impuls.length; i++){
			freq_impuls[i] = Integer.parseInt(sArray[i+1]);
		}

		// Formula 1 multiplies by the integer 1000000 / frequency, which is 26 for 38028, so 96
		// becomes 2496. Formula 2 multiplies by a fixed factor and rounds up, so 96 becomes
		// ceil(2522.18) = 2523. Any other nonzero value leaves the pulses as parsed.
		if(formula != 0){
			for(int i = 0; i < freq_impuls.length; i++){
				if(formula == 1){
					freq_impuls[i] = freq_impuls[i] * (1000000/frequency);
				}else if(formula == 2){
					freq_impuls[i]= (int) Math.ceil(freq_impuls[i] * 26.27272727272727);
				}
			}
		}

		// transmit takes the carrier in hertz and a pattern of alternating on and off durations.
		mCIR.transmit(frequency, freq_impuls); // Transmit with the ConsumerIrManager
		vibrar(50);
	}


	protected void configuraControleTV() {
        /* NESTE MÉTODO É PREENCHIDO A VARIAVEL DA CLASSE CONTROLE COM A TABELA CRIADA
         * PELOS COMANDOS ALINHADOS PARA UM DETERMINADA MARCA DE TV
         */
        ManipulaBD bd = new ManipulaBD();
        // The brand list comes from the database each time the dialog opens, and positions in v
        // match positions in the adapter.
        final Vector<Structs.MarcaTV> v  = bd.getMarcas(this);
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setIcon(R.drawable.icon8);
        builderSingle.setTitle(linguaPortuguesa ? getString(R.string.p_instrucao2) : getString(R.string.e_instrucao2));

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for(int i=0; i<v.size(); i++)
            arrayAdapter.add(v.get(i).getMarca());
             //verifica posição da marca atualmente conectada
        int selected = 0;
        // Preselects the brand of the current TV control, the last match if several share its
        // code; with no control or no match the first brand stays checked.
        if (controle != null)
            for (int i=0; i<v.size(); i++)
                if (v.get(i).getCodMarca() == controle.getCodMarca())
                    selected = i;

        // As in configuraSetTopBox, setAdapter below takes over the click handling while this call
        // supplies the checked radio item.
        builderSingle.setSingleChoiceItems(arrayAdapter, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //abre uma caixa de dialogo listando as marcas
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String strName = arrayAdapter.getItem(which);
                // A blank control is created when none exists so the brand code has a place to
                // live, since carregaControleTV reads it from there.
                if (controle == null) controle = new Structs.ControleTV();
                controle.setCodMarca(v.get(which).getCodMarca());

                AlertDialog.Builder builderInner = new AlertDialog.Builder(MainActivity.this);
                builderInner.setMessage(strName);
                builderInner.setTitle(linguaPortuguesa ? getString(R.string.p_instrucao3) : getString(R.string.e_instrucao3));
                // YES shows the test instructions and starts the test by loading the brand's
                // candidates; NO reopens the brand list so another brand can be chosen.
                builderInner.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        AlertaDialog(linguaPortuguesa ? getString(R.string.p_instrucao4) : getString(R.string.e_instrucao4));
                        carregaControleTV();
                        dialog.dismiss();
                    }
                });
                builderInner.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        configuraControleTV();
                    }
                });
                builderInner.show();
                dialog.dismiss();
            }
        });
        builderSingle.show();
	}

    /**
     * Shows a message under the localized instruction title with a single Close button that only
     * dismisses it.
     */
    private void AlertaDialog(String mensagem) {
        new AlertDialog.Builder(this)
                .setTitle(linguaPortuguesa ? getString(R.string.p_instrucao) : getString(R.string.e_instrucao))
                .setMessage(mensagem)
                .setNeutralButton("Close", null).show();
    }


    /**
     * Loads every control of the chosen brand into controles and resets the try counter to 0,
     * which puts OK and the volume keys into test mode.
     */
    private void carregaControleTV() {
        final String where = "cod_marca=?";
        ManipulaBD bd = new ManipulaBD();
        controles  = bd.getControles(this, where, controle.getCodMarca());
        controle.setId(0);
    }


    private void salvaConfTV() {
        ManipulaBD bd = new ManipulaBD();
        ContentValues values = new ContentValues();

        // 1000 is written when no TV control exists. During a brand test controle's id counts the
        // tries, so the saved control's id is kept.
        Structs.ControleTV tv = controles == null ? controle : SHFunctions.InicializaControle.getInstance().getControle(this);
        if(tv != null)
            values.put("cod_controle", tv.getId());
        else
            values.put("cod_controle", 1000);
        // The set-top box code goes into the cod_marca column and the TV control id into
        // cod_controle; the date column always gets the same constant.
        values.put("cod_marca", controleSTB.getCod());
        values.put("date", "19/12/1976 00:00:00");
        // The first save inserts the row; later saves update row 1 in place.
        if (bd.getSistema(this) == null)
            bd.InsertTable(this, "sistema", values);
        else
            bd.alterTable(this, "sistema", values, 1);
        // Confirms the save with a short localized toast.
        ToastMensage(linguaPortuguesa ? getString(R.string.p_toask3) : getString(R.string.e_toask3));
    }

    private void ToastMensage(String mensagem) {
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lists only the inputs whose code is not empty, in a fixed order, and fills valores in step
     * so that a list position indexes its code. There are six inputs at most, matching the array
     * size, and with no TV control the list is empty.
     */
    protected void configuraEntradas() {
        int pos = 0;
        final String valores []= new String[6];
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setIcon(R.drawable.entradas);
        builderSingle.setTitle(linguaPortuguesa ?
                getString(R.string.p_instrucao6) : getString(R.string.e_instrucao6));

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        if (controle != null) {
            // Example: if only HDMI 2 and Antena have codes, the list shows them at positions 0
            // and 1 and valores holds their codes at 0 and 1, leaving the rest null.
            if (!controle.getHdmi1().equals("")) {
                arrayAdapter.add("HDMI 1");
                valores[pos++] = controle.getHdmi1();
            }
            if (!controle.getHdmi2().equals("")) {
                arrayAdapter.add("HDMI 2");
                valores[pos++] = controle.getHdmi2();
            }
            if (!controle.getHdmi3().equals("")) {
                arrayAdapter.add("HDMI 3");
                valores[pos++] = controle.getHdmi3();
            }
            if (!controle.getVga().equals("")) {
                arrayAdapter.add("VGA-PC");
                valores[pos++] = controle.getVga();
            }
            if (!controle.getCabo().equals("")) {
                arrayAdapter.add("Antena");
                valores[pos++] = controle.getCabo();
            }
            if (!controle.getRca().equals("")) {
                arrayAdapter.add("AV1");
                valores[pos++] = controle.getRca();
            }
        }

        builderSingle.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped list position, so valores[which] is always one of the filled
                // entries.
                SendIRTV(valores[which]);
            }
        });
        builderSingle.show();
    }

}
