/*
 * An entry point whose main method does nothing when run.
 */
package com.acme.sMCVJ;

public class RESTest {

	public static void main(String[] args) {
	}

}
