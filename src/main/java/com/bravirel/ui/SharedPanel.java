/*
 * Supplies one lazily created SyncState instance, built with a decoded title.
 */
package com.bravirel.ui;

import com.bravirel.core.SyncState;

public class SharedPanel extends SyncState {

	/**
	 * Because the method is synchronized, concurrent first calls create only one instance, and
	 * every later call returns that same object.
	 */
	public static synchronized SharedPanel getInstance() {
		if (instance == null) {
			instance = new SharedPanel();
		}
		return instance;
	}
	
	private SharedPanel() {
		super(title);
	}
	
	private static SharedPanel instance;
	
	private static final String title = decode("");
	private static final String key = decode("");
	
	// Strings are stored XOR-encoded
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0: mask = 69; break;
			case 1: mask = 104; break;
			case 2: mask = 50; break;
			case 3: mask = 72; break;
			default: mask = 69; break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
}
