/*
 * Top-level reset and release functions whose bodies are empty, so calling them does nothing.
 */
package com.obraren.business.wifi

fun reset(){

}

fun release() {

}
