/*
 * Checked exception with a fixed message asking that at least one auth type be set up.
 */
package com.velvera.smcvj.rest.exception;

public class EmptyAuthException extends Exception {
	private static final long serialVersionUID = 3171860641861158534L;

	public EmptyAuthException(){
		super("Error! At least set up one AuthType.");
	}		
}
