/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

public class AtualizaBD {
}
